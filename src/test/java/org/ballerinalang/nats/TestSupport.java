package org.ballerinalang.nats;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ballerina.nats._1_0_0.___init;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Does the host's part for the tests, as a Ballerina program would: module init, objects made through the value
 * creator, methods called on a strand, services with their annotations; and starts nats-server on a loopback port.
 */
public class TestSupport {
    private static boolean initialized;

    public static synchronized void initModule() {
        // Module init runs once per JVM, even when several test classes call this. The method is
        // synchronized so concurrent callers do not both run it.
        if (initialized) {
            return;
        }
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "<init>", null);
        scheduler.start();
        // The panic is read right after start, so this relies on start returning once the
        // scheduled init has run.
        if (init.panic != null) {
            // A panicking init leaves initialized false, so the next caller tries again.
            throw new IllegalStateException(init.panic);
        }
        initialized = true;
    }

    public static BString str(String s) {
        return StringUtils.fromString(s);
    }

    @SuppressWarnings("unchecked")
    public static MapValue<BString, Object> record(String typeName) {
        return (MapValue) ValueCreator.getValueCreator(Utils.MODULE).createRecordValue(typeName);
    }

    public static ObjectValue newObject(String typeName, Object... args) {
        return ValueCreator.getValueCreator(Utils.MODULE).createObjectValue(typeName, null, null, null, args);
    }

    public static ObjectValue connect(int port) {
        // The URL array is supplied; the second argument keeps its default.
        return newObject("Connection", urls("nats://127.0.0.1:" + port), true, null, false);
    }

    public static ArrayValueImpl urls(String... urls) {
        return new ArrayValueImpl(Arrays.stream(urls).map(StringUtils::fromString).toArray(),
                new org.ballerinalang.jvm.types.BArrayType(BTypes.typeString, -1, false));
    }

    public static Object call(ObjectValue object, String method, Object... args) {
        // Each call gets a fresh strand named after the method and runs on the calling thread; the
        // result is returned directly.
        return object.call(new Strand(method, null, null, null, null), method, args);
    }

    public static String text(ObjectValue message) {
        // The bytes are decoded with the platform default charset, so non-ASCII text depends on
        // it.
        return new String(((ArrayValueImpl) call(message, "getData")).getBytes());
    }

    /** A service of a test program, with its annotation, that keeps what its onMessage resource receives. */
    public static class TestService extends AbstractObjectValue {
        /**
         * onMessage fills this queue from whatever thread the listener uses; tests drain it with
         * next or poll.
         */
        public final BlockingQueue<ObjectValue> received = new LinkedBlockingQueue<>();

        public TestService(String name, String annotation, MapValue<?, ?> config) {
            super(new BServiceType(name, new BPackage("test", "app", "0.1.0"), 0));
            if (annotation != null) {
                MapValue<BString, Object> serviceAnnotations = new MapValueImpl<>(BTypes.typeAny);
                // The annotation is keyed by its module-qualified name, e.g.
                // ballerina/nats:1.0.0:StreamingSubscriptionConfig. The outer map is keyed by
                // service name and processed onto this service's type.
                serviceAnnotations.put(str("ballerina/nats:1.0.0:" + annotation), config);
                MapValue<BString, Object> annotationData = new MapValueImpl<>(BTypes.typeAny);
                annotationData.put(str(name), serviceAnnotations);
                AnnotationUtils.processAnnotations(annotationData, getType());
            }
        }

        public Object call(Strand strand, String funcName, Object... args) {
            // Only onMessage is a resource here. Any other resource call throws instead of being
            // ignored.
            if (!"onMessage".equals(funcName)) {
                throw new IllegalArgumentException("No such resource: " + funcName);
            }
            received.add((ObjectValue) args[0]);
            return null;
        }

        public ObjectValue next() throws InterruptedException {
            // Returns null if nothing arrives within 10 seconds.
            return received.poll(10, TimeUnit.SECONDS);
        }

        /**
         * The service has no fields: get always gives null, and set ignores its value.
         */
        public Object get(BString fieldName) {
            return null;
        }

        public void set(BString fieldName, Object value) {
        }
    }

    /** A nats-server of its own on a free loopback port, with the extra arguments given. */
    public static class NatsServer implements AutoCloseable {
        public final int port;
        private final Process process;

        public NatsServer(String... extraArgs) throws IOException, InterruptedException {
            // The OS picks a free port; the socket is closed before nats-server binds it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            List<String> command = new ArrayList<>(List.of("nats-server", "-a", "127.0.0.1", "-p",
                    String.valueOf(port)));
            command.addAll(Arrays.asList(extraArgs));
            // The output is discarded so that a full pipe never blocks the child.
            process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Connections are probed up to 100 times, 50 ms apart, giving the server about 5
            // seconds to listen.
            for (int i = 0; i < 100; i++) {
                try (Socket probe = new Socket("127.0.0.1", port)) {
                    return;
                } catch (IOException notYet) {
                    Thread.sleep(50);
                }
            }
            throw new IOException("nats-server did not start on port " + port);
        }

        public String url() {
            return "nats://127.0.0.1:" + port;
        }

        public void close() {
            // destroy does not wait for the process to exit.
            process.destroy();
        }
    }
}
