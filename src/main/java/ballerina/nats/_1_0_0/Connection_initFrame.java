/*
 * Public-field holder with no behavior: many typed slots, several of them maps, arrays and
 * strings, plus an int state, in the same shape as the frames the init routines in this package
 * save and restore on a strand.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class Connection_initFrame {
    public Object _1;
    public ArrayValue _2;
    public boolean _syn0;
    public Object _6;
    public boolean _syn1;
    public long _4;
    public BString _5;
    public Object _8;
    public MapValue _9;
    public Object _10;
    public Object _13;
    public boolean _14;
    public TypedescValue _15;
    public boolean _17;
    public MapValue _19;
    public BString _25;
    public BString _28;
    public ArrayValue _30;
    public BString _32;
    public MapValue _33;
    public BString _35;
    public Object _36;
    public int state;
}
