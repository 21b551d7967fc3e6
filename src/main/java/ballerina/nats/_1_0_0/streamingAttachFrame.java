/*
 * Holds the public fields used to pause and resume `streamingAttach`. Three object slots are each
 * paired with a `_syn` flag, matched by three `$_param` object slots.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved state of a suspended streamingAttach call

public class streamingAttachFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public boolean _syn2;
    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;
    public ObjectValue $_param_jobject_var2_$;
    public int state;

}
