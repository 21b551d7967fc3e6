/*
 * Holds an int state and ten reference slots, five BString, four Object and one ObjectValue; since
 * none of them is primitive, each starts null.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingListener___startFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public ObjectValue _3;
    public BString _5;
    public BString _6;
    public BString _8;
    public Object _9;
    public BString _11;
    public Object _12;
    public BString _14;
    public Object _15;
}
