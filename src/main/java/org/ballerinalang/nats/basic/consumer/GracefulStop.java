/*
 * Drains every dispatcher the listener has registered, then waits for each drain, so the stop
 * returns only after all of them finish or one fails. When the connection is missing or closed, no
 * drain runs, but the dispatcher map is still emptied.
 */
package org.ballerinalang.nats.basic.consumer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Stops a listener gracefully: each service's subscriptions are drained, so messages in flight are handled first.
 */
public class GracefulStop {

    public static void basicGracefulStop(ObjectValue listenerObject) {
        Map<ObjectValue, Dispatcher> dispatchers = Register.dispatchers(listenerObject);
        Connection connection = Register.connection(listenerObject);
        try {
            if (connection != null && connection.getStatus() != Connection.Status.CLOSED) {
                List<CompletableFuture<Boolean>> drained = new ArrayList<>();
                for (Dispatcher dispatcher : dispatchers.values()) {
                    // Every drain is started before any is awaited, so the 30-second limits run
                    // side by side rather than one after another.
                    drained.add(dispatcher.drain(Duration.ofSeconds(30)));
                }
                for (CompletableFuture<Boolean> done : drained) {
                    done.get();
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw Utils.createNatsError("Error while stopping the listener. " + e.getMessage());
        } catch (ExecutionException e) {
            throw Utils.createNatsError("Error while stopping the listener. " + e.getMessage());
        } finally {
            // The map is cleared even when a drain fails, so a later stop does not touch these
            // dispatchers again.
            dispatchers.clear();
        }
    }
}
