/*
 * Errors, including a missing connection, are returned as a NatsError rather than thrown.
 */
package org.ballerinalang.nats.basic.producer;

import java.time.Duration;
import java.util.concurrent.ExecutionException;

import io.nats.client.Connection;
import io.nats.client.Message;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.Utils;

/**
 * Sends content as a request and returns the reply as a Message: within duration milliseconds, or unlimited when nil.
 */
public class Request {

    public static Object externRequest(ObjectValue producerObject, BString subject, Object data, Object duration) {
        Connection connection = (Connection) producerObject.getNativeData(Utils.NATS_CONNECTION);
        if (connection == null) {
            return Utils.createNatsError("Connection is closed.");
        }
        byte[] content = Utils.convertDataIntoByteArray(data);
        try {
            // With a nil duration, the future from the request is awaited without a limit.
            // Otherwise duration is a Long of milliseconds: 500 gives Duration.ofMillis(500), and
            // the call returns null when no reply comes within that time.
            Message reply = duration == null ? connection.request(subject.getValue(), content).get()
                    : connection.request(subject.getValue(), content, Duration.ofMillis((Long) duration));
            // A null reply means the timed request ran out of time, and it is reported as a
            // timeout rather than as a failure.
            if (reply == null) {
                return Utils.createNatsError("Request to subject " + subject.getValue()
                        + " timed out while waiting for a reply.");
            }
            return Utils.createMessage(reply.getSubject(), reply.getData(), reply.getReplyTo());
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
            return Utils.createNatsError("Error while requesting message to subject " + subject.getValue() + ". "
                    + e.getMessage());
        } catch (ExecutionException | IllegalArgumentException | IllegalStateException e) {
            return Utils.createNatsError("Error while requesting message to subject " + subject.getValue() + ". "
                    + e.getMessage());
        }
    }
}
