/*
 * Removes a service from both of the listener's maps and ends its subscription if it has one.
 */
package org.ballerinalang.nats.streaming.consumer;

import java.io.IOException;

import io.nats.streaming.Subscription;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Detaches a service: its subscription is unsubscribed, or closed when durable so that it can resume later.
 */
public class Detach {

    public static void streamingDetach(ObjectValue streamingListener, ObjectValue service) {
        Init.services(streamingListener).remove(service);
        Subscription subscription = Init.subscriptions(streamingListener).remove(service);
        // A service attached before the listener started has no subscription yet, so removing it
        // from the maps is enough.
        if (subscription == null) {
            return;
        }
        try {
            // Close keeps a durable subscription's position on the server, while unsubscribe drops
            // it.
            if (subscription.getOptions().getDurableName() != null) {
                subscription.close();
            } else {
                subscription.unsubscribe();
            }
        } catch (IOException e) {
            throw Utils.createNatsError("Error while detaching the service " + service.getType().getName() + ". "
                    + e.getMessage());
        }
    }
}
