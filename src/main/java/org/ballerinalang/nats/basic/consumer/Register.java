package org.ballerinalang.nats.basic.consumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.Utils;

/**
 * Subscribes a service by its SubscriptionConfig annotation on the listener's connection, one dispatcher per service,
 * handing each message to its onMessage as a Message.
 */
public class Register {
    static final String DISPATCHERS = "dispatchers";
    private static final BString SUBSCRIPTION_CONFIG = StringUtils.fromString(Utils.MODULE + ":SubscriptionConfig");

    /**
     * Returns null once the service is subscribed, or a NATS error if the service type has no
     * SubscriptionConfig annotation, the connection is gone, or the client rejects the subject or
     * limits.
     */
    public static Object basicRegister(ObjectValue listenerObject, ObjectValue service, Object name) {
        MapValue config = (MapValue) service.getType().getAnnotation(SUBSCRIPTION_CONFIG);
        if (config == null) {
            return Utils.createNatsError("Cannot find subscription configuration for service "
                    + service.getType().getName() + ".");
        }
        Connection connection = connection(listenerObject);
        if (connection == null) {
            return Utils.createNatsError("Connection is closed.");
        }
        String subject = config.getStringValue(key("subject")).getValue();
        BString queueName = config.getStringValue(key("queueName"));
        MapValue pendingLimits = config.getMapValue(key("pendingLimits"));
        // Starts as null so the catch block can tell whether a dispatcher was already created and
        // must be closed.
        Dispatcher dispatcher = null;
        try {
            dispatcher = connection.createDispatcher(message -> service.call(
                    new Strand("onMessage", null, null, null, null), "onMessage",
                    Utils.createMessage(message.getSubject(), message.getData(), message.getReplyTo()), true));
            // Pending limits are optional; when the record is present, both maxMessages and
            // maxBytes are read from it.
            if (pendingLimits != null) {
                dispatcher.setPendingLimits(pendingLimits.getIntValue(key("maxMessages")),
                        pendingLimits.getIntValue(key("maxBytes")));
            }
            // A null queueName gives a plain subscription. A named queue makes services sharing
            // that name split the messages between them.
            if (queueName == null) {
                dispatcher.subscribe(subject);
            } else {
                dispatcher.subscribe(subject, queueName.getValue());
            }
            // The dispatcher is recorded only after subscribe succeeds, so a failed attach leaves
            // no entry keyed by this service.
            dispatchers(listenerObject).put(service, dispatcher);
            return null;
        } catch (IllegalArgumentException | IllegalStateException e) {
            // A half-built dispatcher is closed only while the connection is open, so a rejected
            // subscription leaves no dispatcher behind.
            if (dispatcher != null && connection.getStatus() != Connection.Status.CLOSED) {
                connection.closeDispatcher(dispatcher);
            }
            return Utils.createNatsError("Error while subscribing to subject " + subject + ". " + e.getMessage());
        }
    }

    static Connection connection(ObjectValue listenerObject) {
        return Utils.getConnection((ObjectValue) listenerObject.get(key("conn")));
    }

    /**
     * Synchronized so that two first-time callers on the same listener cannot each create a map
     * and lose the other's entries.
     */
    @SuppressWarnings("unchecked")
    static synchronized Map<ObjectValue, Dispatcher> dispatchers(ObjectValue listenerObject) {
        Map<ObjectValue, Dispatcher> dispatchers =
                (Map<ObjectValue, Dispatcher>) listenerObject.getNativeData(DISPATCHERS);
        if (dispatchers == null) {
            dispatchers = new ConcurrentHashMap<>();
            listenerObject.addNativeData(DISPATCHERS, dispatchers);
        }
        return dispatchers;
    }

    private static BString key(String name) {
        return StringUtils.fromString(name);
    }
}
