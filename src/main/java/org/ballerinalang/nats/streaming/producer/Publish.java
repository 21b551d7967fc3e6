/*
 * Waits for the server's acknowledgement before returning. It does this by completing a future
 * from the asynchronous ack callback and blocking on that future.
 */
package org.ballerinalang.nats.streaming.producer;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import io.nats.streaming.StreamingConnection;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.Utils;

/**
 * Publishes content as bytes on a StreamingProducer's streaming connection and returns its NUID once acked.
 */
public class Publish {

    public static Object externStreamingPublish(ObjectValue producer, BString subject, Object data,
                                                ObjectValue connection) {
        StreamingConnection streamingConnection =
                (StreamingConnection) producer.getNativeData(Init.STREAMING_CONNECTION);
        CompletableFuture<String> acked = new CompletableFuture<>();
        String failure = "Error while publishing to subject " + subject.getValue() + ". ";
        try {
            // On error, the callback completes the future exceptionally; otherwise it completes it
            // with the message's NUID.
            streamingConnection.publish(subject.getValue(), Utils.convertDataIntoByteArray(data), (nuid, error) -> {
                if (error != null) {
                    acked.completeExceptionally(error);
                } else {
                    acked.complete(nuid);
                }
            });
            return StringUtils.fromString(acked.get());
        } catch (ExecutionException e) {
            // An error from the callback arrives wrapped, so its cause carries the message.
            return Utils.createNatsError(failure + e.getCause().getMessage());
        } catch (IOException | TimeoutException e) {
            // These exceptions come from the publish call itself, before any acknowledgement.
            return Utils.createNatsError(failure + e.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag, because get() was interrupted while it waited.
            Thread.currentThread().interrupt();
            return Utils.createNatsError(failure + e.getMessage());
        }
    }
}
