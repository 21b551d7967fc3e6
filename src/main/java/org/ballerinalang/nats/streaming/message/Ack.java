/*
 * Acknowledges through the library message stored by dispatch. A failure is returned as a
 * NatsError rather than thrown.
 */
package org.ballerinalang.nats.streaming.message;

import java.io.IOException;

import io.nats.streaming.Message;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Acknowledges the streaming message that a StreamingMessage object carries in its native data.
 */
public class Ack {
    public static final String STREAMING_MESSAGE = "streaming_message";

    public static Object externAck(ObjectValue message) {
        // The acknowledgement tells the server not to redeliver this message after the ack wait.
        try {
            ((Message) message.getNativeData(STREAMING_MESSAGE)).ack();
            return null;
        } catch (IOException | IllegalStateException e) {
            return Utils.createNatsError("Error while acknowledging the message. " + e.getMessage());
        }
    }
}
