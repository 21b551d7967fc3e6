/*
 * Starting a listener first stores its streaming connection, so a service attached afterwards is
 * subscribed directly by Attach. It then subscribes every service already in the services map.
 * Each subscription is built from the service's record and kept in the subscriptions map under
 * that service. Its messages go to dispatch, which wraps each one and calls onMessage.
 */
package org.ballerinalang.nats.streaming.consumer;

import static org.ballerinalang.nats.streaming.producer.Init.STREAMING_CONNECTION;
import static org.ballerinalang.nats.streaming.producer.Init.connect;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import io.nats.streaming.Message;
import io.nats.streaming.StreamingConnection;
import io.nats.streaming.Subscription;
import io.nats.streaming.SubscriptionOptions;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.Utils;
import org.ballerinalang.nats.streaming.message.Ack;

/**
 * Opens a StreamingListener's streaming connection and subscribes each attached service by its
 * StreamingSubscriptionConfig, handing every message to the service's onMessage as a StreamingMessage.
 */
public class Subscribe {

    public static void streamingSubscribe(ObjectValue streamingListener, ObjectValue conn, BString clusterId,
                                          Object clientId, Object streamingConfig) {
        StreamingConnection streamingConnection = connect(conn, clusterId, clientId, streamingConfig);
        streamingListener.addNativeData(STREAMING_CONNECTION, streamingConnection);
        for (Map.Entry<ObjectValue, MapValue> service : Init.services(streamingListener).entrySet()) {
            subscribe(streamingListener, streamingConnection, service.getKey(), service.getValue());
        }
    }

    static void subscribe(ObjectValue streamingListener, StreamingConnection streamingConnection,
                          ObjectValue service, MapValue config) {
        // maxInFlight is narrowed to int. ackWaitInSeconds of 30 gives a 30-second wait before an
        // unacknowledged message is redelivered.
        SubscriptionOptions.Builder options = new SubscriptionOptions.Builder()
                .maxInFlight((int) config.getIntValue(key("maxInFlight")))
                .ackWait(Duration.ofSeconds(config.getIntValue(key("ackWaitInSeconds"))))
                .subscriptionTimeout(Duration.ofSeconds(config.getIntValue(key("subscriptionTimeoutInSeconds"))));
        BString durableName = config.getStringValue(key("durableName"));
        // A durable name lets the server keep this subscription's position across close and
        // reconnect.
        if (durableName != null) {
            options.durableName(durableName.getValue());
        }
        if (config.getBooleanValue(key("manualAck"))) {
            // With manual acks, a message is acknowledged only when the service calls ack on the
            // StreamingMessage; otherwise the library acknowledges it.
            options.manualAcks();
        }
        startPosition(options, config.get(key("startPosition")));
        BString subject = config.getStringValue(key("subject"));
        BString queueName = config.getStringValue(key("queueName"));
        try {
            // A nil queueName gives a plain subscription. A name joins a queue group, where each
            // message goes to one member.
            Subscription subscription = streamingConnection.subscribe(subject.getValue(),
                    queueName == null ? null : queueName.getValue(), message -> dispatch(service, message),
                    options.build());
            // Keyed by service so that Detach can find the subscription later; subscribing the
            // same service again replaces the entry.
            Init.subscriptions(streamingListener).put(service, subscription);
        } catch (IOException | TimeoutException e) {
            throw Utils.createNatsError("Error while subscribing to " + subject.getValue() + ". " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw Utils.createNatsError("Error while subscribing to " + subject.getValue() + ". " + e.getMessage());
        }
    }

    private static void startPosition(SubscriptionOptions.Builder options, Object startPosition) {
        // An array start position is a pair of kind and number. TIME_DELTA_START with 60 starts at
        // messages from the last 60 seconds. Any other kind reads the number as a sequence, so 42
        // starts at sequence 42.
        if (startPosition instanceof ArrayValue) {
            ArrayValue position = (ArrayValue) startPosition;
            long value = (Long) position.get(1);
            if ("TIME_DELTA_START".equals(((BString) position.get(0)).getValue())) {
                options.startAtTimeDelta(Duration.ofSeconds(value));
            } else {
                options.startAtSequence(value);
            }
            return;
        }
        // A string start position selects either the last received message or all available
        // messages; any other string leaves the builder's default start.
        switch (((BString) startPosition).getValue()) {
            case "LAST_RECEIVED":
                options.startWithLastReceived();
                return;
            case "FIRST":
                options.deliverAllAvailable();
                return;
            default:
                return;
        }
    }

    private static void dispatch(ObjectValue service, Message message) {
        // The StreamingMessage gets the subject and the data as a byte array. It keeps the library
        // message in native data so that Ack can acknowledge it later.
        ObjectValue streamingMessage = Utils.createObject("StreamingMessage",
                StringUtils.fromString(message.getSubject()), true, new ArrayValueImpl(message.getData()), true);
        streamingMessage.addNativeData(Ack.STREAMING_MESSAGE, message);
        service.call(new Strand("onMessage", null, null, null, null), "onMessage", streamingMessage, true);
    }

    private static BString key(String name) {
        return StringUtils.fromString(name);
    }
}
