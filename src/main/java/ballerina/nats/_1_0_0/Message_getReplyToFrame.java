/*
 * Pairs an int state with an untyped slot and a BString slot, both starting null.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.api.BString;

public class Message_getReplyToFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
    public BString _4;
}
