/*
 * Holds an int state, an Object slot and a TypedescValue, followed by three repeated groups of
 * Object, MapValue and BString slots; all fields are public and null until set.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class ballerina_nats_1_0_0__init_Frame {

    public int state;

    // locals and temporary vars
    public Object _0;
    public TypedescValue _1;
    public Object _3;
    public MapValue _4;
    public BString _6;
    public Object _7;
    public MapValue _8;
    public BString _10;
    public Object _11;
    public MapValue _12;
    public BString _14;
}
