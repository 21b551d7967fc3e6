/*
 * Holds the public fields used to pause and resume `externInit`. Slots `_1` (object), `_2` (array)
 * and `_3` (map) are each followed by a `_syn` flag. There is no `$_ret` slot here, and `state`
 * records the resume point.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

// Saved state of a suspended externInit call

public class externInitFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    public ArrayValueImpl $_param_jobject_var1_$;
    public MapValue $_param_jobject_var2_$;
    public int state;

}
