/*
 * Bare frame-shaped holder with three value slots and an int state.
 */
package ballerina.nats._1_0_0;

public class Connection_closeFrame {
    public Object _1;
    public boolean _2;
    public boolean _syn0;
    public int state;
}
