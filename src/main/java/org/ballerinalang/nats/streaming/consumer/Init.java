/*
 * Creates two concurrent maps in a StreamingListener's native data, both keyed by service object:
 * one holds each attached service's subscription config, the other its live subscription. Both
 * accessors return null until streamingListenerInit has run, so it must come before attach,
 * detach, subscribe and close.
 */
package org.ballerinalang.nats.streaming.consumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.nats.streaming.Subscription;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Gives a StreamingListener its attached services (with their StreamingSubscriptionConfig) and their subscriptions.
 */
public class Init {
    static final String SERVICES = "streaming_services";
    static final String SUBSCRIPTIONS = "streaming_subscriptions";

    public static void streamingListenerInit(ObjectValue streamingListener) {
        // Concurrent maps let services be added or removed while another thread iterates over them
        // or subscribes.
        streamingListener.addNativeData(SERVICES, new ConcurrentHashMap<ObjectValue, MapValue>());
        streamingListener.addNativeData(SUBSCRIPTIONS, new ConcurrentHashMap<ObjectValue, Subscription>());
    }

    @SuppressWarnings("unchecked")
    static Map<ObjectValue, MapValue> services(ObjectValue streamingListener) {
        return (Map<ObjectValue, MapValue>) streamingListener.getNativeData(SERVICES);
    }

    @SuppressWarnings("unchecked")
    static Map<ObjectValue, Subscription> subscriptions(ObjectValue streamingListener) {
        return (Map<ObjectValue, Subscription>) streamingListener.getNativeData(SUBSCRIPTIONS);
    }
}
