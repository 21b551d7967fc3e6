/*
 * Holds a MapValue, an Object and an int state, null or 0 until set.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.MapValue;

public class $anonType$1__init_Frame {

    public MapValue $__self;
    public Object _1;
    public int state;
}
