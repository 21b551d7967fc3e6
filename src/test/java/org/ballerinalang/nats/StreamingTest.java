/*
 * Uses one nats-server, one StreamingServer on cluster "test-cluster" and one Connection for the
 * whole class. These are created in start and closed in stop, in reverse order. Each test builds
 * and closes its own producers and listeners and uses its own subject, so messages from one test
 * do not reach another. Services are TestService objects annotated with
 * StreamingSubscriptionConfig, and a test waits for a delivery through next().
 */
package org.ballerinalang.nats;

import static org.ballerinalang.nats.TestSupport.call;
import static org.ballerinalang.nats.TestSupport.newObject;
import static org.ballerinalang.nats.TestSupport.str;
import static org.ballerinalang.nats.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ballerina.nats._1_0_0.___init;

import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.TestSupport.NatsServer;
import org.ballerinalang.nats.TestSupport.TestService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stan.StreamingServer;

/**
 * StreamingProducer, StreamingListener and StreamingMessage against a real nats-server and the streaming stand-in,
 * called the way a Ballerina program calls them.
 */
public class StreamingTest {
    private static NatsServer nats;
    private static StreamingServer stan;
    private static ObjectValue conn;

    @BeforeClass
    public static void start() throws Exception {
        TestSupport.initModule();
        nats = new NatsServer();
        stan = new StreamingServer("test-cluster", nats.url());
        stan.start();
        conn = TestSupport.connect(nats.port);
    }

    @AfterClass
    public static void stop() {
        call(conn, "close", true, true);
        stan.close();
        nats.close();
    }

    private static ObjectValue producer() {
        // Client id, cluster id and config are all left out, each as null paired with false.
        return newObject("StreamingProducer", conn, true, null, false, null, false, null, false);
    }

    private static ObjectValue listener(String clientId) {
        // A client id is passed only when one is given, as the durable test does.
        return newObject("StreamingListener", conn, true, clientId == null ? null : str(clientId), true, null, false,
                null, false);
    }

    /**
     * The trailing arguments are name/value pairs added to the config. For example, ("manualAck",
     * true, "ackWaitInSeconds", 1L) sets two fields; an odd count would index past the end of the
     * array.
     */
    private static TestService service(String subject, Object... fields) {
        MapValue<BString, Object> config = TestSupport.record("StreamingSubscriptionConfigData");
        config.put(str("subject"), str(subject));
        for (int i = 0; i < fields.length; i += 2) {
            config.put(str((String) fields[i]), fields[i + 1]);
        }
        return new TestService("service_" + subject, "StreamingSubscriptionConfig", config);
    }

    private static void publish(ObjectValue producer, String subject, String... texts) {
        for (String data : texts) {
            // A successful streaming publish returns a BString id, not nil.
            assertTrue(call(producer, "publish", str(subject), true, str(data), true) instanceof BString);
        }
    }

    @Test
    public void serviceReceivesWhatTheProducerPublished() throws Exception {
        ObjectValue listener = listener(null);
        TestService service = service("orders");
        call(listener, "__attach", service, true, null, false);
        call(listener, "__start");
        ObjectValue producer = producer();

        Object nuid = call(producer, "publish", str("orders"), true, str("hello"), true);

        // The returned id is 22 characters long.
        assertEquals(22, ((BString) nuid).getValue().length());
        ObjectValue message = service.next();
        assertEquals("orders", ((BString) call(message, "getSubject")).getValue());
        assertEquals("hello", text(message));
        assertNull(call(producer, "close"));
        assertNull(call(listener, "__gracefulStop"));
    }

    @Test
    public void wrongClusterIdGivesNatsError() {
        MapValue<BString, Object> config = TestSupport.record("StreamingConfig");
        config.put(str("connectionTimeoutInSeconds"), 1L);
        try {
            // An unknown cluster id, with a 1-second connection timeout, must make the constructor
            // throw; fail() catches the case where it connects anyway.
            newObject("StreamingProducer", conn, true, null, false, str("no-such-cluster"), true, config, true);
            fail("connected to a cluster that does not exist");
        } catch (ErrorValue e) {
            assertSame(___init.$type$NatsError, e.getType());
        }
    }

    @Test
    public void publishAfterCloseGivesNatsError() {
        ObjectValue producer = producer();
        assertNull(call(producer, "close"));

        Object result = call(producer, "publish", str("closed"), true, str("late"), true);

        // assertSame requires the exact NatsError type, not just any subtype.
        assertSame(___init.$type$NatsError, ((ErrorValue) result).getType());
    }

    @Test
    public void startPositionsFirstAndSequenceNumberDeliverEarlierMessages() throws Exception {
        ObjectValue producer = producer();
        // The messages are published before the listener exists. FIRST replays from m1, and the
        // tuple [SEQUENCE_NUMBER, 2] starts at sequence 2, so that service gets m2 and then m3.
        // The tuple is typed as string and int to match the config field.
        publish(producer, "history", "m1", "m2", "m3");
        ObjectValue listener = listener(null);
        TestService first = service("history", "startPosition", ___init.FIRST);
        TestService fromSecond = service("history", "startPosition", new ArrayValueImpl(
                new Object[] {___init.SEQUENCE_NUMBER, 2L},
                new BTupleType(List.of(BTypes.typeString, BTypes.typeInt), null, 0, false)));
        call(listener, "__attach", first, true, null, false);
        call(listener, "__attach", fromSecond, true, null, false);
        call(listener, "__start");

        assertEquals("m1", text(first.next()));
        assertEquals("m2", text(fromSecond.next()));
        assertEquals("m3", text(fromSecond.next()));
        call(producer, "close");
        call(listener, "close");
    }

    @Test
    public void manualAckRedeliversUntilAcked() throws Exception {
        ObjectValue listener = listener(null);
        // With manual ack and a 1 s ack wait, the first delivery is left unacked and comes again.
        // After the ack, nothing may arrive for 2.5 s, which is more than twice the ack wait.
        TestService service = service("work", "manualAck", true, "ackWaitInSeconds", 1L);
        call(listener, "__attach", service, true, null, false);
        call(listener, "__start");
        ObjectValue producer = producer();
        publish(producer, "work", "job");

        assertEquals("job", text(service.next()));
        ObjectValue again = service.next();
        assertEquals("job", text(again));
        assertNull(call(again, "ack"));
        assertNull(service.received.poll(2500, TimeUnit.MILLISECONDS));
        call(producer, "close");
        call(listener, "close");
    }

    @Test
    public void durableSubscriptionResumesAfterDetachAndReattach() throws Exception {
        // A durable subscription uses the fixed client id and the durable name "keeper". After "a"
        // is acked, the service is detached, "b" is published while it is away, and then it is
        // reattached. Only "b" may arrive; "a" must not come back within 500 ms.
        ObjectValue listener = listener("durable-client");
        TestService service = service("ledger", "durableName", str("keeper"), "manualAck", true);
        call(listener, "__attach", service, true, null, false);
        call(listener, "__start");
        ObjectValue producer = producer();
        publish(producer, "ledger", "a");
        ObjectValue first = service.next();
        assertEquals("a", text(first));
        assertNull(call(first, "ack"));

        call(listener, "__detach", service, true);
        publish(producer, "ledger", "b");
        call(listener, "__attach", service, true, null, false);

        assertEquals("b", text(service.next()));
        assertNull(service.received.poll(500, TimeUnit.MILLISECONDS));
        call(producer, "close");
        call(listener, "__immediateStop");
    }
}
