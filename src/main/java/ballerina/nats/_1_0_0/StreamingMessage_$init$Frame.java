/*
 * Holds an int state, an untyped slot, a BString, an ArrayValue and two boolean fields, all public
 * and starting at null or false.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingMessage_$init$Frame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public ArrayValue _3;
    public boolean _syn1;
}
