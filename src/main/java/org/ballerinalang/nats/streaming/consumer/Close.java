package org.ballerinalang.nats.streaming.consumer;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Closes a StreamingListener's streaming connection, which ends its subscriptions (durables keep their place).
 */
public class Close {

    public static Object streamingListenerClose(ObjectValue streamingListener, ObjectValue natsConnection) {
        Init.subscriptions(streamingListener).clear();
        return org.ballerinalang.nats.streaming.producer.Close.streamingProducerClose(streamingListener,
                natsConnection);
    }
}
