/*
 * Pairs an int state with two BString slots that stay null until assigned directly.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.api.BString;

public class StreamingMessage_getSubjectFrame {

    public int state;

    // locals and temporary vars
    public BString _1;
    public BString _4;
}
