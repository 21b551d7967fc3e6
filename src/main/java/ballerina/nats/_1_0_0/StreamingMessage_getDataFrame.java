/*
 * Pairs an int state with an ArrayValue slot and a BString slot; there is no constructor or
 * setter, so values arrive only by direct field assignment.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingMessage_getDataFrame {

    public int state;

    // locals and temporary vars
    public ArrayValue _1;
    public BString _4;
}
