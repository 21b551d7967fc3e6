/*
 * Mutable holder with only public fields and no methods: typed slots, a MapValue, and an int
 * state. It has the same shape as the frames that init routines in this package push onto and pop
 * from a strand's frames array.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class ConnectionConfig__init_Frame {
    public Object _1;
    public MapValue $__self;
    public BString _2;
    public BString _4;
    public long _5;
    public BString _7;
    public long _8;
    public BString _10;
    public long _11;
    public BString _13;
    public long _14;
    public BString _16;
    public long _17;
    public BString _19;
    public BString _20;
    public BString _22;
    public boolean _23;
    public BString _25;
    public boolean _26;
    public BString _28;
    public Object _29;
    public Object _30;
    public BString _32;
    /**
     * In frames of this shape, the int the switch resumes from.
     */
    public int state;
}
