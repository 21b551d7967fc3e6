package ballerina.nats._1_0_0;

/**
 * Only state and one Object local; a new frame holds 0 and null.
 */
public class ballerina_nats_1_0_0__start_Frame {

    public int state;

    // locals and temporary vars
    public Object _0;
}
