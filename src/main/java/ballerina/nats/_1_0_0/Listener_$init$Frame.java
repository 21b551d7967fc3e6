/*
 * Frame-shaped holder with an object-value slot, a boolean, a return slot and an int state.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener_$init$Frame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public int state;
}
