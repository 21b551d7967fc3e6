package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ObjectValue;

// Saved state of a suspended producerInit call
public class producerInitFrame {

    public Object _0;
    public ObjectValue _1;
    /**
     * _syn0 is the flag for _1, placed right after it.
     */
    public boolean _syn0;
    public ObjectValue $_param_jobject_var0_$;
    public int state;

}
