/*
 * Holds an int state with one Object, one ObjectValue and one BString slot, each null until
 * assigned.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingListener_closeFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public ObjectValue _3;
    public BString _5;
}
