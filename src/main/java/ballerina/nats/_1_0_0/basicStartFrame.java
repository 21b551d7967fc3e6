/*
 * Declares the same fields as basicGracefulStopFrame and basicImmediateStopFrame: an int state, an
 * Object, an ObjectValue, a boolean and one ObjectValue parameter, with no return field.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

public class basicStartFrame {

    public int state;

    // locals and temporary vars
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;

    // parameters
    public ObjectValue $_param_jobject_var0_$;
}
