/*
 * Bundles an int state with five typed public slots; with no methods or explicit constructor, each
 * field keeps its Java default of 0, false or null until assigned.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class Listener_initFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    /**
     * Holds a Ballerina runtime string value, not a java.lang.String.
     */
    public BString _5;
    public Object _8;
}
