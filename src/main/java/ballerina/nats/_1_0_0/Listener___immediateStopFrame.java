package ballerina.nats._1_0_0;

/**
 * Only state and one Object local; a new frame holds 0 and null.
 */
public class Listener___immediateStopFrame {

    public int state;

    // locals and temporary vars
    public Object _1;
}
