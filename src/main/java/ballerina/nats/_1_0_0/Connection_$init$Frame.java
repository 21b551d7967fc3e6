/*
 * Public-field holder with no methods, mixing array, map, typedesc, string, long and boolean slots
 * alongside an int state, in the shape of a saved strand frame.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class Connection_$init$Frame {
    public Object _1;
    public ArrayValue _2;
    public boolean _syn0;
    public Object _6;
    public boolean _syn1;
    public long _4;
    public BString _5;
    public Object _8;
    public TypedescValue _9;
    public MapValue _10;
    public BString _12;
    public int state;
}
