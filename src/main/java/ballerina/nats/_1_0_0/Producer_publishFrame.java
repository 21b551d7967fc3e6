/*
 * Holds an int state and thirteen public slots: six Object, four boolean, two BString and one
 * ErrorValue. Producer_requestFrame declares the same fields in the same order and types, but as a
 * separate class, so a change to one does not reach the other.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.api.BString;

public class Producer_publishFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public Object _6;
    public Object _7;
    public boolean _10;
    public BString _12;
    /**
     * Typed as ErrorValue rather than Object, so only a Ballerina error value or null can be
     * stored here.
     */
    public ErrorValue _13;
    public Object _18;
}
