/*
 * Holds the locals of `prepareError` while its strand is paused. `prepareError` copies every field
 * in on a yield and reads every field back on resume, so `_N` matches a fixed local. `state` holds
 * the value set just before the yielding clone call: 5 for the cause path, 7 for the no-cause
 * path.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

// Saved state of a suspended prepareError call
public class prepareErrorFrame {

    public ErrorValue _0;
    public BString _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _4;
    public ErrorValue _5;
    public boolean _6;
    public ErrorValue _10;
    public MapValue _12;
    public TypedescValue _13;
    /**
     * Typed as a map, so `prepareError` casts its `Object` detail values when saving them.
     */
    public MapValue _14;
    public Object _15;
    public ErrorValue _18;
    public Object _19;
    public MapValue _20;
    public TypedescValue _21;
    public MapValue _22;
    public Object _23;
    public int state;

}
