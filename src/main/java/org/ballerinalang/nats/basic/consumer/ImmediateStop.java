package org.ballerinalang.nats.basic.consumer;

import java.util.Map;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Stops a listener at once: each service's subscriptions are closed, dropping messages not yet handled.
 */
public class ImmediateStop {

    public static void basicImmediateStop(ObjectValue listenerObject) {
        Map<ObjectValue, Dispatcher> dispatchers = Register.dispatchers(listenerObject);
        Connection connection = Register.connection(listenerObject);
        if (connection != null && connection.getStatus() != Connection.Status.CLOSED) {
            for (Dispatcher dispatcher : dispatchers.values()) {
                connection.closeDispatcher(dispatcher);
            }
        }
        dispatchers.clear();
    }
}
