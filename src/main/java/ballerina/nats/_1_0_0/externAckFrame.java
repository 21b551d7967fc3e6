package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved state of a suspended externAck call

public class externAckFrame {

    /**
     * _syn0 follows _1, the same argument-then-flag layout prepareErrorFrame uses.
     */
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;

}
