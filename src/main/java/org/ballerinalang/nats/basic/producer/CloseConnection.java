package org.ballerinalang.nats.basic.producer;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Detaches a Producer object from its NATS connection, with the subscriptions that wait for replies to services.
 */
public class CloseConnection {

    public static void closeConnection(ObjectValue producerObject) {
        Connection connection = (Connection) producerObject.getNativeData(Utils.NATS_CONNECTION);
        Dispatcher replies = (Dispatcher) producerObject.getNativeData(Publish.REPLY_DISPATCHER);
        if (connection != null && replies != null && connection.getStatus() != Connection.Status.CLOSED) {
            connection.closeDispatcher(replies);
        }
        producerObject.addNativeData(Publish.REPLY_DISPATCHER, null);
        producerObject.addNativeData(Utils.NATS_CONNECTION, null);
    }
}
