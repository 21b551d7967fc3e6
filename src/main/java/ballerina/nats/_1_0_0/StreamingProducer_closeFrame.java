/*
 * Holds an int state and eight public slots: four untyped Object fields, two BString, one boolean
 * and one ObjectValue, starting at null or false.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingProducer_closeFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public Object _2;
    public BString _5;
    public boolean _6;
    public Object _8;
    public Object _9;
    public BString _11;
    public ObjectValue _13;
}
