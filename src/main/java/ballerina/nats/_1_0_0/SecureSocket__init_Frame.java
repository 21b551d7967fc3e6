/*
 * Holds an int state, an untyped slot, a MapValue named $__self and eight more public slots split
 * between Object and BString types, with no methods to check or link them.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class SecureSocket__init_Frame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public Object _3;
    public BString _5;
    public Object _6;
    public Object _7;
    public BString _9;
    public BString _10;
    public BString _12;
}
