/*
 * Holds a boolean, an Object and an int state, false, null and 0 until set.
 */
package ballerina.nats._1_0_0;

public class $moduleInitFrame {

    public boolean _0;
    public Object _ret;
    public int state;
}
