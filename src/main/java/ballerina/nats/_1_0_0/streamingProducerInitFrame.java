/*
 * Holds the public fields used to pause and resume `streamingProducerInit`. Five slots (two
 * objects, a string and two untyped values) are each paired with a `_syn` flag. They are matched
 * by five `$_param` slots, with no `$_ret` slot.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

// Saved state of a suspended streamingProducerInit call

public class streamingProducerInitFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public BString _3;
    public boolean _syn2;
    public Object _4;
    public boolean _syn3;
    public Object _5;
    public boolean _syn4;
    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;
    public BString $_param_jobject_var2_$;
    public Object $_param_jobject_var3_$;
    public Object $_param_jobject_var4_$;
    public int state;

}
