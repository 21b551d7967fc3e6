/*
 * Holds the public fields used to pause and resume `externClose`. Slots `_1` and `_2` are each
 * followed by a `_syn` flag, and `state` records the resume point.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved state of a suspended externClose call

public class externCloseFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public boolean _2;
    public boolean _syn1;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;

}
