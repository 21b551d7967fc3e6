/*
 * Static helpers with no state of their own. createNatsError builds errors on a fresh Strand made
 * of nulls instead of the caller's strand, and createMessage goes through createObject and the
 * module's value creator. getConnection reads back the client connection kept as native data under
 * NATS_CONNECTION.
 */
package org.ballerinalang.nats;

import java.nio.charset.StandardCharsets;

import ballerina.nats._1_0_0.error;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * What the natives share: the native data keys, the module's errors, content as bytes and new Message objects.
 */
public class Utils {
    public static final String NATS_CONNECTION = "nats_connection";
    public static final String MODULE = "ballerina/nats:1.0.0";

    public static ErrorValue createNatsError(String message) {
        return createNatsError(message, null);
    }

    /**
     * The flag after cause is true only when a cause exists, so the one-argument overload yields
     * an error with no cause.
     */
    public static ErrorValue createNatsError(String message, ErrorValue cause) {
        return error.prepareError(new Strand(null, null, null, null, null), StringUtils.fromString(message), true,
                cause, cause != null);
    }

    /**
     * Three cases in order. An array with a byte backing returns those bytes directly, and any
     * other map or array is JSON-encoded as UTF-8. Everything else goes through String.valueOf, so
     * 42 becomes the bytes of "42" and null becomes the bytes of "null".
     */
    public static byte[] convertDataIntoByteArray(Object data) {
        if (data instanceof ArrayValue && ((ArrayValue) data).getBytes() != null) {
            return ((ArrayValue) data).getBytes();
        }
        if (data instanceof MapValue || data instanceof ArrayValue) {
            return StringUtils.getJsonString(data).getBytes(StandardCharsets.UTF_8);
        }
        return String.valueOf(data).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Each value is followed by true, marking subject, content and replyTo as supplied to the
     * Message constructor.
     */
    public static ObjectValue createMessage(String subject, byte[] data, String replyTo) {
        return createObject("Message", StringUtils.fromString(subject), true, new ArrayValueImpl(data), true,
                StringUtils.fromString(replyTo), true);
    }

    public static ObjectValue createObject(String typeName, Object... args) {
        return ValueCreator.getValueCreator(MODULE).createObjectValue(typeName, null, null, null, args);
    }

    public static io.nats.client.Connection getConnection(ObjectValue connectionObject) {
        return (io.nats.client.Connection) connectionObject.getNativeData(NATS_CONNECTION);
    }
}
