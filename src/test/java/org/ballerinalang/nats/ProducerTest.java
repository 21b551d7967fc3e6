/*
 * Tests the Ballerina NATS Producer's publish, request and close against a new nats-server for
 * each test. A plain jnats Connection plays the other side: it subscribes, echoes or replies. The
 * tests check how each Ballerina content type turns into message bytes, how reply subjects and
 * request timeouts behave, how replies are routed to a service, and that a closed Producer answers
 * with a NatsError.
 */
package org.ballerinalang.nats;

import static org.ballerinalang.nats.TestSupport.call;
import static org.ballerinalang.nats.TestSupport.str;
import static org.ballerinalang.nats.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import ballerina.nats._1_0_0.___init;

import io.nats.client.Connection;
import io.nats.client.Message;
import io.nats.client.Nats;
import io.nats.client.Subscription;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.DecimalValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProducerTest {
    private TestSupport.NatsServer server;
    private Connection plain;
    private ObjectValue producer;

    @BeforeClass
    public static void init() {
        TestSupport.initModule();
    }

    @Before
    public void start() throws Exception {
        server = new TestSupport.NatsServer();
        plain = Nats.connect(server.url());
        producer = TestSupport.newObject("Producer", TestSupport.connect(server.port), true);
    }

    @After
    public void stop() throws Exception {
        plain.close();
        server.close();
    }

    private static boolean isNatsError(Object value) {
        return TypeChecker.checkIsType(value, ___init.$type$NatsError);
    }

    @Test
    public void publishesEveryContentKindAsBytes() throws Exception {
        // Flushing after subscribing makes the server register the subscription before the
        // Producer publishes, so no message is missed.
        Subscription sub = plain.subscribe("kinds");
        plain.flush(Duration.ofSeconds(5));
        MapValue<Object, Object> json = new MapValueImpl<>(new BMapType(BTypes.typeJSON, false));
        json.put(str("name"), str("nats"));
        json.put(str("port"), 4222L);
        MapValue<BString, Object> record = (MapValue) TestSupport.record("PendingLimits");
        record.put(str("maxMessages"), 5L);
        record.put(str("maxBytes"), 6L);
        // Each case pairs a Ballerina value with the payload it should produce. Byte arrays are
        // sent as they are; every other value is sent as the UTF-8 text of its string or JSON
        // form. For example, 42L becomes "42", and "text ü" becomes 7 bytes, because ü takes two
        // bytes.
        Object[][] cases = {
                {new ArrayValueImpl(new byte[] {1, 2, 3}), new byte[] {1, 2, 3}},
                {true, "true"}, {str("text ü"), "text ü"}, {42L, "42"}, {1.5, "1.5"},
                {new DecimalValue(new BigDecimal("12.345")), "12.345"},
                {new XMLValue("<book>Ballerina</book>"), "<book>Ballerina</book>"},
                {json, "{\"name\":\"nats\",\"port\":4222}"}, {record, "{\"maxMessages\":5,\"maxBytes\":6}"}};
        for (Object[] c : cases) {
            assertNull(call(producer, "publish", str("kinds"), true, c[0], true, null, false));
            Message message = sub.nextMessage(Duration.ofSeconds(5));
            byte[] expected = c[1] instanceof byte[] ? (byte[]) c[1]
                    : ((String) c[1]).getBytes(StandardCharsets.UTF_8);
            // The expected text doubles as the failure message, so a failing case names itself.
            assertArrayEquals(String.valueOf(c[1]), expected, message.getData());
            assertNull(message.getReplyTo());
        }
        // With a reply-to string given, it reaches the subscriber as the message's reply-to.
        assertNull(call(producer, "publish", str("kinds"), true, str("ask"), true, str("answers"), true));
        assertEquals("answers", sub.nextMessage(Duration.ofSeconds(5)).getReplyTo());
    }

    @Test
    public void requestGetsTheReplyAsMessageOrTimesOut() throws Exception {
        // The echo responder answers "re:" plus the request's data on the request's reply subject.
        plain.createDispatcher(m -> plain.publish(m.getReplyTo(), ("re:" + new String(m.getData())).getBytes()))
                .subscribe("echo");
        plain.flush(Duration.ofSeconds(5));
        ObjectValue reply = (ObjectValue) call(producer, "request", str("echo"), true, str("ping"), true, 2000L, true);
        assertEquals("re:ping", text(reply));
        // The reply comes in on an inbox subject and has no reply-to of its own.
        assertTrue(call(reply, "getSubject").toString().startsWith("_INBOX."));
        assertNull(call(reply, "getReplyTo"));
        // The int 7 is sent as the text "7". With the timeout left out (null, false) the request
        // still gets its reply.
        reply = (ObjectValue) call(producer, "request", str("echo"), true, 7L, true, null, false);
        assertEquals("re:7", text(reply));

        // Nothing subscribes to "nobody", so the request must fail with a NatsError, and not
        // before 300 ms have passed; this shows the timeout is in milliseconds.
        long started = System.nanoTime();
        assertTrue(isNatsError(call(producer, "request", str("nobody"), true, str("ping"), true, 300L, true)));
        assertTrue(System.nanoTime() - started >= Duration.ofMillis(300).toNanos());
    }

    @Test
    public void replyToServiceReceivesTheReply() throws Exception {
        plain.createDispatcher(m -> plain.publish(m.getReplyTo(), "pong".getBytes())).subscribe("ping");
        plain.flush(Duration.ofSeconds(5));
        // A service with no annotation is passed as replyTo, and the reply to the publish is
        // delivered to it. The loop runs twice to show that the reply path works for repeated
        // publishes.
        TestSupport.TestService service = new TestSupport.TestService("ReplyService", null, null);
        for (int i = 0; i < 2; i++) {
            assertNull(call(producer, "publish", str("ping"), true, str("ping"), true, service, true));
            ObjectValue reply = service.next();
            assertEquals("pong", text(reply));
            assertTrue(call(reply, "getSubject").toString().startsWith("_INBOX."));
        }
    }

    @Test
    public void closedProducerAnswersNatsErrors() throws Exception {
        Subscription sub = plain.subscribe("after");
        plain.flush(Duration.ofSeconds(5));
        // After close, publish, request and a second close each return a NatsError, and the
        // subscriber sees nothing within 300 ms.
        assertNull(call(producer, "close"));
        Object published = call(producer, "publish", str("after"), true, str("late"), true, null, false);
        assertTrue(isNatsError(published));
        assertTrue(isNatsError(call(producer, "request", str("after"), true, str("late"), true, 100L, true)));
        assertTrue(isNatsError(call(producer, "close")));
        assertNull(sub.nextMessage(Duration.ofMillis(300)));
    }
}
