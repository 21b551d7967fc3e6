/*
 * Drives the Ballerina NATS Listener through the calls the runtime makes on it (__attach, __start,
 * __detach, __gracefulStop and __immediateStop), with a Producer on the same Connection sending
 * the messages. Each test gets a new nats-server, Connection, Producer and Listener from start,
 * and stop shuts the server down. Services are TestSupport.TestService objects; a test waits on
 * next() or checks the received queue to see deliveries. Some tests override call so that a
 * service answers requests or handles messages slowly.
 */
package org.ballerinalang.nats;

import static org.ballerinalang.nats.TestSupport.call;
import static org.ballerinalang.nats.TestSupport.str;
import static org.ballerinalang.nats.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ballerina.nats._1_0_0.___init;

import io.nats.client.Connection;
import io.nats.client.Nats;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ListenerTest {
    private TestSupport.NatsServer server;
    private ObjectValue producer;
    private ObjectValue listener;

    @BeforeClass
    public static void init() {
        TestSupport.initModule();
    }

    @Before
    public void start() throws Exception {
        server = new TestSupport.NatsServer();
        ObjectValue connection = TestSupport.connect(server.port);
        producer = TestSupport.newObject("Producer", connection, true);
        listener = TestSupport.newObject("Listener", connection, true);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Returns a service annotated with SubscriptionConfig for the subject. A queue group is added
     * only when queueName is non-null.
     */
    private static TestSupport.TestService service(String name, String subject, String queueName) {
        MapValue<BString, Object> config = configFor(subject);
        if (queueName != null) {
            config.put(str("queueName"), str(queueName));
        }
        return new TestSupport.TestService(name, "SubscriptionConfig", config);
    }

    /**
     * Attaches with no name: the null is paired with false, so the optional name argument is
     * absent.
     */
    private Object attach(ObjectValue service) {
        return call(listener, "__attach", service, true, null, false);
    }

    /**
     * The replyTo flag is true only for a non-null replyTo, so passing null publishes with no
     * reply subject.
     */
    private void publish(String subject, String data, String replyTo) {
        assertNull(call(producer, "publish", str(subject), true, str(data), true, str(replyTo), replyTo != null));
    }

    @Test
    public void serviceReceivesMessagesUntilDetached() throws Exception {
        // The wildcard "orders.*" matches the "orders.new" published below.
        TestSupport.TestService orders = service("Orders", "orders.*", null);
        assertNull(attach(orders));
        assertNull(call(listener, "__start"));
        publish("orders.new", "o1", "confirmations");
        ObjectValue message = orders.next();
        assertEquals("orders.new", call(message, "getSubject").toString());
        assertEquals("o1", text(message));
        assertEquals("confirmations", call(message, "getReplyTo").toString());

        // After detach, a publish must not reach the service within 500 ms. Detaching the same
        // service a second time returns an error.
        assertNull(call(listener, "__detach", orders, true));
        publish("orders.new", "o2", null);
        assertNull(orders.received.poll(500, TimeUnit.MILLISECONDS));
        assertTrue(TypeChecker.checkIsType(call(listener, "__detach", orders, true), BTypes.typeError));
    }

    @Test
    public void serviceWithoutAnnotationOrWithRejectedSubjectIsRefused() throws Exception {
        // A service with no annotation is refused with a NatsError, and so is a service whose
        // subject is empty.
        Object result = attach(new TestSupport.TestService("Bare", null, null));
        assertTrue(TypeChecker.checkIsType(result, ___init.$type$NatsError));

        assertTrue(TypeChecker.checkIsType(attach(service("Blank", "", null)), ___init.$type$NatsError));
        // Reads the private dispatchers map of the jnats connection by reflection, to show that
        // refused attaches left no dispatcher behind. This depends on the field name used inside
        // jnats.
        Connection connection = Utils.getConnection((ObjectValue) listener.get(str("conn")));
        Field dispatchers = connection.getClass().getDeclaredField("dispatchers");
        dispatchers.setAccessible(true);
        assertTrue(((Map<?, ?>) dispatchers.get(connection)).isEmpty());
    }

    @Test
    public void responderServiceAnswersRequest() {
        // This override replaces recording: the service publishes "answer:" plus the question's
        // text to the question's reply subject, so the request below gets its reply.
        TestSupport.TestService responder = new TestSupport.TestService("Responder", "SubscriptionConfig",
                configFor("questions")) {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                ObjectValue question = (ObjectValue) args[0];
                return TestSupport.call(producer, "publish", TestSupport.call(question, "getReplyTo"), true,
                        str("answer:" + text(question)), true, null, false);
            }
        };
        assertNull(attach(responder));
        assertNull(call(listener, "__start"));
        // The 2000 is a timeout in milliseconds.
        ObjectValue reply = (ObjectValue) call(producer, "request", str("questions"), true, str("q"), true, 2000L,
                true);
        assertEquals("answer:q", text(reply));
    }

    @Test
    public void queueGroupMembersShareMessages() throws Exception {
        // The first member also sets pending limits, which shows that a queue subscription with
        // limits is accepted.
        MapValue<BString, Object> limits = (MapValue) TestSupport.record("PendingLimits");
        limits.put(str("maxMessages"), 1000L);
        limits.put(str("maxBytes"), 100000L);
        MapValue<BString, Object> config = configFor("jobs");
        config.put(str("queueName"), str("workers"));
        config.put(str("pendingLimits"), limits);
        TestSupport.TestService first = new TestSupport.TestService("First", "SubscriptionConfig", config);
        TestSupport.TestService second = service("Second", "jobs", "workers");
        assertNull(attach(first));
        assertNull(attach(second));
        assertNull(call(listener, "__start"));
        for (int i = 0; i < 40; i++) {
            publish("jobs", "job" + i, null);
        }
        // Polls up to 100 times at 50 ms (5 s) until the 40 messages are in. Both services are in
        // the queue group "workers", so the total must be exactly 40, with no message delivered
        // twice, and each member must have received at least one.
        for (int i = 0; i < 100 && first.received.size() + second.received.size() < 40; i++) {
            Thread.sleep(50);
        }
        assertEquals(40, first.received.size() + second.received.size());
        assertTrue(first.received.size() > 0 && second.received.size() > 0);
    }

    @Test
    public void gracefulStopFinishesInFlightMessagesAndImmediateStopDropsThem() throws Exception {
        // Each delivery sleeps 100 ms before it is recorded, so five messages take about 500 ms.
        // An interrupted sleep restores the interrupt flag and still records the message.
        TestSupport.TestService slow = new TestSupport.TestService("Slow", "SubscriptionConfig", configFor("slow")) {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.call(strand, funcName, args);
            }
        };
        assertNull(attach(slow));
        assertNull(call(listener, "__start"));
        // A plain jnats connection publishes directly. The flush makes sure the server has all
        // five messages before the graceful stop.
        try (Connection plain = Nats.connect(server.url())) {
            for (int i = 0; i < 5; i++) {
                plain.publish("slow", new byte[] {(byte) i});
            }
            plain.flush(Duration.ofSeconds(5));
            // The test expects __gracefulStop to return only after all five messages were handled,
            // so the count is checked at once, with no waiting.
            assertNull(call(listener, "__gracefulStop"));
            assertEquals(5, slow.received.size());

            TestSupport.TestService fast = service("Fast", "fast", null);
            assertNull(attach(fast));
            assertNull(call(listener, "__start"));
            // This stop comes right after __start. Messages published afterwards on either subject
            // must not be delivered, so slow stays at 5.
            assertNull(call(listener, "__immediateStop"));
            plain.publish("fast", new byte[0]);
            plain.publish("slow", new byte[0]);
            plain.flush(Duration.ofSeconds(5));
            assertNull(fast.received.poll(300, TimeUnit.MILLISECONDS));
            assertEquals(5, slow.received.size());
        }
    }

    private static MapValue<BString, Object> configFor(String subject) {
        MapValue<BString, Object> config = (MapValue) TestSupport.record("SubscriptionConfigData");
        config.put(str("subject"), str(subject));
        return config;
    }
}
