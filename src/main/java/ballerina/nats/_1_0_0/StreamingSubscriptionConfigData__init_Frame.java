/*
 * Holds an int state, an untyped slot, a MapValue named $__self and twelve more public slots:
 * three long, one boolean, six BString and two untyped Object fields.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingSubscriptionConfigData__init_Frame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public MapValue $__self;
    public long _2;
    public BString _4;
    public long _5;
    public BString _7;
    public long _8;
    public BString _10;
    /**
     * Primitive boolean starting at false, so an unassigned field reads the same as an explicit
     * false.
     */
    public boolean _11;
    public BString _13;
    public Object _14;
    public Object _15;
    public BString _16;
    public BString _18;
}
