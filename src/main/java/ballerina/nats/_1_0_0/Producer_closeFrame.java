/*
 * Bundles an int state with eleven public slots: seven untyped Object fields, three BString fields
 * and one boolean, starting at null or false; with no methods, values arrive only by direct field
 * assignment.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.api.BString;

public class Producer_closeFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public Object _3;
    public boolean _4;
    public Object _5;
    public BString _7;
    public Object _8;
    public Object _9;
    public BString _11;
    public Object _12;
    public BString _13;
    public Object _14;
}
