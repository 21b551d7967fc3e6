/*
 * Drives the ballerina/nats module from plain Java against a NATS server. It runs module init and
 * start on a scheduler, then builds a Connection, Producer and Listener through the module's value
 * creator. It attaches two services, publishes three greetings and waits for them, and makes a
 * request that the echo service answers. It then repeats publish and receive with a streaming
 * producer and listener, and finally stops and closes everything, with the shared Connection last.
 * Blocking queues carry messages from the services' callbacks back to main, and the static value
 * creator must be set before the config helper runs.
 */
package example;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import ballerina.nats._1_0_0.___init;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Does what the Ballerina runtime does for a program that uses ballerina/nats: runs the module's init and start,
 * then makes its objects through the value creator, calls their methods on a strand and attaches services.
 * Arguments: the NATS server URL (default the module's DEFAULT_URL) and the streaming cluster id (test-cluster).
 */
public class NatsExample {
    /**
     * Set once in main after module init and start succeed; config() reads it, so that helper
     * can't be used before that point.
     */
    private static ValueCreator nats;

    public static void main(String[] args) throws Exception {
        Scheduler scheduler = new Scheduler(false);
        // Both module functions are only queued here and run when scheduler.start() is called.
        // Their futures are then checked for a panic, and the init panic is preferred as the cause
        // when both have one.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "init", null);
        FutureValue start = scheduler.scheduleFunction(new Object[1],
                new FPValue(___init::$lambda$$moduleStart$, null, null, false), null, BTypes.typeAny, "start", null);
        scheduler.start();
        if (init.panic != null || start.panic != null) {
            throw new IllegalStateException("module init failed", init.panic != null ? init.panic : start.panic);
        }
        nats = ValueCreator.getValueCreator("ballerina/nats:1.0.0");
        // With no arguments the URL is the module's DEFAULT_URL as it is, and the cluster id is
        // "test-cluster"; a given URL is converted to a BString.
        Object url = args.length > 0 ? str(args[0]) : ___init.DEFAULT_URL;
        BString clusterId = str(args.length > 1 ? args[1] : "test-cluster");

        // Constructor arguments follow the object's call convention: each value is followed by a
        // flag saying whether it was supplied. The config is passed as null with false, so
        // Connection.$init$ fills in its default.
        ObjectValue connection = nats.createObjectValue("Connection", null, null, null, new Object[] {
                new ArrayValueImpl(new Object[] {url}, new BArrayType(BTypes.typeString, -1, false)), true,
                null, false});
        ObjectValue producer = nats.createObjectValue("Producer", null, null, null, new Object[] {connection, true});
        System.out.println("connected to " + url);

        BlockingQueue<ObjectValue> greetings = new LinkedBlockingQueue<>();
        ObjectValue listener = nats.createObjectValue("Listener", null, null, null, new Object[] {connection, true});
        // Attach takes the service and then a name, passed as null with false so __attach uses its
        // default; the greeter's callback only queues each message on greetings.
        call(listener, "__attach", service("greeter", "SubscriptionConfig", config("SubscriptionConfigData",
                "demo.greetings"), greetings::add), true, null, false);
        // The echo service publishes "echo: " plus the received text to the message's reply-to
        // subject, which is how the request below gets its answer.
        call(listener, "__attach", service("echo", "SubscriptionConfig", config("SubscriptionConfigData",
                "demo.echo"), message -> call(producer, "publish", call(message, "getReplyTo"), true,
                str("echo: " + data(message)), true, null, false)), true, null, false);
        // The listener is started after both services are attached and before anything is
        // published.
        call(listener, "__start");
        for (String greeting : new String[] {"hello", "bonjour", "hola"}) {
            call(producer, "publish", str("demo.greetings"), true, str(greeting), true, null, false);
        }
        // Waits for exactly the three greetings published above; each poll gives up after 10
        // seconds and returns null.
        for (int i = 0; i < 3; i++) {
            ObjectValue message = greetings.poll(10, TimeUnit.SECONDS);
            System.out.println("listener received on " + call(message, "getSubject") + ": " + data(message));
        }
        // Worked example: "ping" goes to demo.echo, the echo service publishes "echo: ping" to the
        // reply-to subject, and that message comes back as the result of request.
        Object reply = call(producer, "request", str("demo.echo"), true, str("ping"), true, 5000L, true);
        System.out.println("request answered: " + data((ObjectValue) reply));

        ObjectValue streamingProducer = nats.createObjectValue("StreamingProducer", null, null, null,
                new Object[] {connection, true, str("example-publisher"), true, clusterId, true, null, false});
        // The returned value is printed as the NUID acknowledging the stored message.
        Object nuid = call(streamingProducer, "publish", str("demo.stream"), true, str("stored message"), true);
        System.out.println("streaming publish acknowledged, NUID " + nuid);
        BlockingQueue<ObjectValue> stored = new LinkedBlockingQueue<>();
        MapValue<BString, Object> streamConfig = config("StreamingSubscriptionConfigData", "demo.stream");
        // Starting at the module's FIRST position lets the subscription receive the message
        // published above, even though the listener attaches after that publish.
        streamConfig.put(str("startPosition"), ___init.FIRST);
        ObjectValue streamingListener = nats.createObjectValue("StreamingListener", null, null, null,
                new Object[] {connection, true, str("example-subscriber"), true, clusterId, true, null, false});
        call(streamingListener, "__attach", service("stream", "StreamingSubscriptionConfig", streamConfig,
                stored::add), true, null, false);
        call(streamingListener, "__start");
        ObjectValue message = stored.poll(10, TimeUnit.SECONDS);
        System.out.println("streaming listener received on " + call(message, "getSubject") + ": " + data(message));

        // Shutdown runs in the reverse order of setup: each listener stops before its producer
        // closes, and the shared connection closes last, with forceful false marked as supplied.
        call(streamingListener, "__gracefulStop");
        call(streamingProducer, "close");
        call(listener, "__gracefulStop");
        call(producer, "close");
        call(connection, "close", false, true);
        System.out.println("done");
    }

    private static BString str(String s) {
        return StringUtils.fromString(s);
    }

    /**
     * Each call gets a fresh Strand named after the method and runs it on the calling thread. The
     * arguments must match the target's call dispatch, each value followed by its supplied flag.
     */
    private static Object call(ObjectValue object, String method, Object... args) {
        return object.call(new Strand(method, null, null, null, null), method, args);
    }

    /**
     * Decodes the content byte array returned by getData as UTF-8 text.
     */
    private static String data(ObjectValue message) {
        return new String(((ArrayValue) call(message, "getData")).getBytes(), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static MapValue<BString, Object> config(String recordType, String subject) {
        // Creates an instance of the named nats record type and sets its subject field; the cast
        // to a typed map is unchecked, so the warning is suppressed.
        MapValue<BString, Object> config = (MapValue) nats.createRecordValue(recordType);
        config.put(str("subject"), str(subject));
        return config;
    }

    /** A service of this program, its annotation put on its type as module init puts it, calling back on onMessage. */
    private static ObjectValue service(String name, String annotation, MapValue<?, ?> config,
                                       Consumer<ObjectValue> onMessage) {
        BServiceType type = new BServiceType(name, new BPackage("example", "app", "0.1.0"), 0);
        MapValue<BString, Object> annotations = new MapValueImpl<>(BTypes.typeAny);
        // The annotation key is module-qualified, for example
        // "ballerina/nats:1.0.0:SubscriptionConfig". The outer map is keyed by the service name,
        // which processAnnotations uses to attach the config to this service type.
        annotations.put(str("ballerina/nats:1.0.0:" + annotation), config);
        MapValue<BString, Object> annotationData = new MapValueImpl<>(BTypes.typeAny);
        annotationData.put(str(name), annotations);
        AnnotationUtils.processAnnotations(annotationData, type);
        // Every call, whatever its function name, hands args[0] to onMessage as the message and
        // returns nil. The object has no fields, so get returns null and set ignores its value.
        return new AbstractObjectValue(type) {
            public Object call(Strand strand, String funcName, Object... args) {
                onMessage.accept((ObjectValue) args[0]);
                return null;
            }

            public Object get(BString fieldName) {
                return null;
            }

            public void set(BString fieldName, Object value) {
            }
        };
    }
}
