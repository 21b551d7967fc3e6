/*
 * Unregisters a service by taking its dispatcher out of the listener's registry in Register and,
 * while the listener's connection is still open, closing that dispatcher on the connection.
 */
package org.ballerinalang.nats.basic.consumer;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Unsubscribes a service from the listener.
 */
public class Detach {

    public static Object basicDetach(ObjectValue listenerObject, ObjectValue service) {
        // The dispatcher leaves the map before the connection check, so detaching the same service
        // twice returns the not-attached error the second time, even if the connection was closed.
        Dispatcher dispatcher = Register.dispatchers(listenerObject).remove(service);
        if (dispatcher == null) {
            return Utils.createNatsError("Service " + service.getType().getName() + " is not attached.");
        }
        Connection connection = Register.connection(listenerObject);
        if (connection != null && connection.getStatus() != Connection.Status.CLOSED) {
            connection.closeDispatcher(dispatcher);
        }
        return null;
    }
}
