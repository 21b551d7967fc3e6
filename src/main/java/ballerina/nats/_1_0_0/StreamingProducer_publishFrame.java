/*
 * Holds an int state and twenty-one public slots: seven Object, four BString, four boolean, two
 * ErrorValue, two MapValue, one TypedescValue and one ObjectValue. With no methods, nothing ties
 * the fields together, and each keeps its Java default of null, false or 0 until assigned.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class StreamingProducer_publishFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public BString _7;
    public boolean _8;
    public BString _11;
    /**
     * The first of two ErrorValue slots; the two are independent, so one can hold an error while
     * the other stays null.
     */
    public ErrorValue _12;
    public Object _13;
    public MapValue _14;
    /**
     * The only TypedescValue field in this class, holding a Ballerina type descriptor value or
     * null.
     */
    public TypedescValue _15;
    public MapValue _16;
    public Object _17;
    public Object _18;
    public boolean _21;
    public BString _23;
    public ErrorValue _24;
    public Object _29;
    public ObjectValue _31;
}
