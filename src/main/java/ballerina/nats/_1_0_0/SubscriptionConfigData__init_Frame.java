/*
 * Holds an int state, an untyped slot and a MapValue named $__self, the same fields as
 * PendingLimits__init_Frame.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.MapValue;

public class SubscriptionConfigData__init_Frame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public MapValue $__self;
}
