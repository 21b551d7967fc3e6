/*
 * Holds an int state, an untyped slot, a MapValue named $__self, three long slots and five BString
 * slots, all public and mutable.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingConfig__init_Frame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public MapValue $__self;
    /**
     * Primitive long, so it starts at 0 rather than null and can never hold null.
     */
    public long _2;
    public BString _4;
    public long _5;
    public BString _7;
    public long _8;
    public BString _10;
    public BString _11;
    public BString _13;
}
