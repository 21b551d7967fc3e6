/*
 * Serves both StreamingProducer and, through the listener's close, StreamingListener. When no
 * streaming connection is stored, it returns nil, so a second close returns nil as well.
 */
package org.ballerinalang.nats.streaming.producer;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import io.nats.streaming.StreamingConnection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Closes the streaming connection of a StreamingProducer or a StreamingListener; the NATS connection stays open.
 */
public class Close {

    public static Object streamingProducerClose(ObjectValue streamingClient, ObjectValue natsConnection) {
        StreamingConnection streamingConnection =
                (StreamingConnection) streamingClient.getNativeData(Init.STREAMING_CONNECTION);
        if (streamingConnection == null) {
            return null;
        }
        // The native data is cleared before closing, so the object is detached even when close
        // fails, and a repeated close returns nil.
        streamingClient.addNativeData(Init.STREAMING_CONNECTION, null);
        try {
            streamingConnection.close();
            return null;
        } catch (IOException | TimeoutException e) {
            return Utils.createNatsError("Error while closing the streaming connection. " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Utils.createNatsError("Error while closing the streaming connection. " + e.getMessage());
        }
    }
}
