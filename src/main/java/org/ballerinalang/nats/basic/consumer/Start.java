/*
 * Fails when the listener has no connection. Otherwise it makes a round trip to the server with a
 * 10-second limit, so the subscriptions queued on the client are confirmed before the start
 * returns.
 */
package org.ballerinalang.nats.basic.consumer;

import java.time.Duration;
import java.util.concurrent.TimeoutException;

import io.nats.client.Connection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Starts a listener: flushes its connection, so that the subscriptions of its services are in force on the server.
 */
public class Start {

    public static void basicStart(ObjectValue listenerObject) {
        Connection connection = Register.connection(listenerObject);
        if (connection == null) {
            throw Utils.createNatsError("Error while starting the listener. Connection is closed.");
        }
        try {
            connection.flush(Duration.ofSeconds(10));
        } catch (InterruptedException e) {
            // Restores the interrupt flag before raising the error, so callers up the stack still
            // see the interruption.
            Thread.currentThread().interrupt();
            throw Utils.createNatsError("Error while starting the listener. " + e.getMessage());
        } catch (TimeoutException | IllegalStateException e) {
            throw Utils.createNatsError("Error while starting the listener. " + e.getMessage());
        }
    }
}
