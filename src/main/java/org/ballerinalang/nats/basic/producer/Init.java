/*
 * Reads the producer's conn field and stores that object's NATS connection in the producer's
 * native data, where Publish and Request look it up.
 */
package org.ballerinalang.nats.basic.producer;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Attaches a Producer object to its Connection's NATS connection.
 */
public class Init {

    public static void producerInit(ObjectValue producerObject) {
        ObjectValue connectionObject = (ObjectValue) producerObject.get(StringUtils.fromString("conn"));
        producerObject.addNativeData(Utils.NATS_CONNECTION, Utils.getConnection(connectionObject));
    }
}
