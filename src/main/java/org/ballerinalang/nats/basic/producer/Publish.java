/*
 * Sends bytes on the producer's stored connection in one of three ways, chosen by replyTo: with no
 * reply subject, with a service that receives the reply, or with a reply subject string. Reply
 * services share one dispatcher per producer, created on first use.
 */
package org.ballerinalang.nats.basic.producer;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.Utils;

/**
 * Publishes content as bytes; a reply-to service gets the reply on a fresh inbox, handed to its onMessage.
 */
public class Publish {
    static final String REPLY_DISPATCHER = "reply_dispatcher";

    public static Object externPublish(ObjectValue producerObject, BString subject, Object data, Object replyTo) {
        Connection connection = (Connection) producerObject.getNativeData(Utils.NATS_CONNECTION);
        if (connection == null) {
            return Utils.createNatsError("Connection is closed.");
        }
        byte[] content = Utils.convertDataIntoByteArray(data);
        try {
            if (replyTo == null) {
                connection.publish(subject.getValue(), content);
            } else if (replyTo instanceof ObjectValue && ((ObjectValue) replyTo).getType() instanceof BServiceType) {
                // Only an object whose type is a service takes this path; any other non-nil
                // replyTo is cast to BString in the last branch.
                ObjectValue service = (ObjectValue) replyTo;
                String inbox = connection.createInbox();
                Dispatcher replies = replyDispatcher(producerObject, connection);
                // The inbox subscription exists before the publish, so the reply cannot come ahead
                // of it. The subscription is also capped at one message, so it ends after that
                // single reply.
                replies.unsubscribe(replies.subscribe(inbox, reply -> service.call(new Strand("onMessage", null, null,
                        null, null), "onMessage", Utils.createMessage(reply.getSubject(), reply.getData(),
                        reply.getReplyTo()), true)), 1);
                connection.publish(subject.getValue(), inbox, content);
            } else {
                connection.publish(subject.getValue(), ((BString) replyTo).getValue(), content);
            }
            return null;
        } catch (IllegalArgumentException | IllegalStateException e) {
            return Utils.createNatsError("Error while publishing message to subject " + subject.getValue() + ". "
                    + e.getMessage());
        }
    }

    /**
     * Synchronized so that two concurrent publishes cannot each create a dispatcher for the same
     * producer. The dispatcher's own handler does nothing, because each inbox subscription carries
     * its own handler.
     */
    private static synchronized Dispatcher replyDispatcher(ObjectValue producerObject, Connection connection) {
        Dispatcher replies = (Dispatcher) producerObject.getNativeData(REPLY_DISPATCHER);
        if (replies == null) {
            replies = connection.createDispatcher(message -> { });
            producerObject.addNativeData(REPLY_DISPATCHER, replies);
        }
        return replies;
    }
}
