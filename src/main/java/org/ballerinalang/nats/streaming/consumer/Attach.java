/*
 * Registers a service on a StreamingListener and stores its required StreamingSubscriptionConfig
 * annotation in the listener's services map. If the listener already holds a streaming connection,
 * the service is subscribed right away. Otherwise, streamingSubscribe picks it up from the map
 * later.
 */
package org.ballerinalang.nats.streaming.consumer;

import static org.ballerinalang.nats.streaming.producer.Init.STREAMING_CONNECTION;

import io.nats.streaming.StreamingConnection;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Keeps a service with its StreamingSubscriptionConfig; one attached after the listener started is subscribed at once.
 */
public class Attach {

    public static void streamingAttach(ObjectValue streamingListener, ObjectValue service, ObjectValue conn) {
        Object config = service.getType()
                .getAnnotation(StringUtils.fromString(Utils.MODULE + ":StreamingSubscriptionConfig"));
        // A missing annotation, or one that is not a record, makes attach fail before anything is
        // stored.
        if (!(config instanceof MapValue)) {
            throw Utils.createNatsError("Cannot find the StreamingSubscriptionConfig annotation of the service "
                    + service.getType().getName() + ".");
        }
        Init.services(streamingListener).put(service, (MapValue) config);
        StreamingConnection streamingConnection =
                (StreamingConnection) streamingListener.getNativeData(STREAMING_CONNECTION);
        if (streamingConnection != null) {
            Subscribe.subscribe(streamingListener, streamingConnection, service, (MapValue) config);
        }
    }
}
