/*
 * Bundles an int state with an untyped slot, an ObjectValue slot and a boolean slot, all public
 * and mutable, with no methods of its own.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___detachFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
}
