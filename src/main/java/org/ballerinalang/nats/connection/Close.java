/*
 * Returns a NatsError instead of throwing. The stored connection is removed from native data only
 * after the close or drain succeeds, so after a failed attempt the object still holds it and close
 * can be called again.
 */
package org.ballerinalang.nats.connection;

import java.time.Duration;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import io.nats.client.Connection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Closes a Connection object's NATS connection: at once when forceful, else after its pending messages are out.
 */
public class Close {

    public static Object externClose(ObjectValue connectionObject, boolean forceful) {
        Connection connection = Utils.getConnection(connectionObject);
        if (connection == null) {
            return Utils.createNatsError("Connection is already closed.");
        }
        try {
            if (forceful) {
                connection.close();
            } else {
                // The drain lets pending messages finish within 30 seconds and then closes the
                // connection; get() blocks until that is done.
                connection.drain(Duration.ofSeconds(30)).get();
            }
            connectionObject.addNativeData(Utils.NATS_CONNECTION, null);
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Utils.createNatsError("Error while closing the connection. " + e.getMessage());
        } catch (ExecutionException | TimeoutException e) {
            return Utils.createNatsError("Error while closing the connection. " + e.getMessage());
        }
    }
}
