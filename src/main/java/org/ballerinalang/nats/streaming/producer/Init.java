/*
 * Builds streaming options on top of the NATS connection of a Connection object, connects, and
 * stores the streaming connection under STREAMING_CONNECTION. The same connect method and key
 * serve StreamingListener, so Publish, Close and the consumer classes all find the connection
 * there.
 */
package org.ballerinalang.nats.streaming.producer;

import java.io.IOException;
import java.time.Duration;
import java.util.UUID;

import io.nats.streaming.NatsStreaming;
import io.nats.streaming.Options;
import io.nats.streaming.StreamingConnection;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.Utils;

/**
 * Connects a StreamingProducer to the streaming server over its Connection's NATS connection.
 */
public class Init {
    /**
     * Native-data key for the streaming connection, read by producers and listeners alike.
     */
    public static final String STREAMING_CONNECTION = "streaming_connection";

    public static void streamingProducerInit(ObjectValue streamingClient, ObjectValue conn, BString clusterId,
                                             Object clientId, Object streamingConfig) {
        streamingClient.addNativeData(STREAMING_CONNECTION, connect(conn, clusterId, clientId, streamingConfig));
    }

    /** Opens a streaming connection with the StreamingConfig applied (its defaults when nil); a NatsError else. */
    public static StreamingConnection connect(ObjectValue conn, BString clusterId, Object clientId,
                                              Object streamingConfig) {
        // A nil config is replaced by a new StreamingConfig record, so that record's field
        // defaults apply.
        MapValue config = streamingConfig != null ? (MapValue) streamingConfig
                : ValueCreator.getValueCreator(Utils.MODULE).createRecordValue("StreamingConfig");
        // A nil clientId becomes a random UUID string, which gives a new client identity on each
        // connect.
        String id = clientId != null ? ((BString) clientId).getValue() : UUID.randomUUID().toString();
        io.nats.client.Connection natsConnection = Utils.getConnection(conn);
        // The streaming connection runs over the NATS connection, so a closed or missing one fails
        // here, before any options are built.
        if (natsConnection == null) {
            throw Utils.createNatsError("Error while connecting to the streaming server. Connection is closed.");
        }
        // Timeouts are in seconds, so ackTimeoutInSeconds of 30 gives a 30-second wait for each
        // publish acknowledgement. maxPubAcksInFlight is narrowed to int.
        Options options = new Options.Builder()
                .natsConn(natsConnection)
                .clusterId(clusterId.getValue())
                .clientId(id)
                .pubAckWait(Duration.ofSeconds(config.getIntValue(key("ackTimeoutInSeconds"))))
                .connectWait(Duration.ofSeconds(config.getIntValue(key("connectionTimeoutInSeconds"))))
                .maxPubAcksInFlight((int) config.getIntValue(key("maxPubAcksInFlight")))
                .discoverPrefix(config.getStringValue(key("discoverPrefix")).getValue())
                .build();
        try {
            return NatsStreaming.connect(clusterId.getValue(), id, options);
        } catch (IOException e) {
            throw Utils.createNatsError("Error while connecting to the streaming server. " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw Utils.createNatsError("Error while connecting to the streaming server. " + e.getMessage());
        }
    }

    private static BString key(String name) {
        return StringUtils.fromString(name);
    }
}
