/*
 * Holds an int state, an Object slot, three working slots each followed by a boolean, three
 * parameter slots and an Object return slot; the third parameter is typed Object, so unlike the
 * first two it accepts any value.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

public class basicRegisterFrame {

    public int state;

    // locals and temporary vars
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public Object _3;
    public boolean _syn2;

    // parameters
    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;
    public Object $_param_jobject_var2_$;

    // return
    public Object $_ret_jobject_var_$;
}
