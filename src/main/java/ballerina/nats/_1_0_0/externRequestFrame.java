/*
 * Holds the public fields used to pause and resume `externRequest`, with the same field layout as
 * the publish frame. Slots `_1` through `_4` are each followed by a `_syn` flag, and `_6` plus the
 * `$_param` and `$_ret` slots hold further values.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// Saved state of a suspended externRequest call

public class externRequestFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public BString _2;
    public boolean _syn1;
    public Object _3;
    public boolean _syn2;
    public Object _4;
    public boolean _syn3;
    public Object _6;
    public ObjectValue $_param_jobject_var0_$;
    public BString $_param_jobject_var1_$;
    public Object $_param_jobject_var2_$;
    public Object $_param_jobject_var3_$;
    public Object $_ret_jobject_var_$;
    public int state;

}
