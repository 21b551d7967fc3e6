/*
 * Declares the same eleven slots as StreamingListener_$init$Frame, in the same order and types,
 * then adds four BString fields and one Object field; all fields are public and mutable.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingListener_initFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public BString _6;
    public boolean _syn2;
    public Object _8;
    public boolean _syn3;
    public Object _5;
    public Object _10;
    public BString _13;
    public BString _16;
    public BString _19;
    public BString _22;
    public Object _24;
}
