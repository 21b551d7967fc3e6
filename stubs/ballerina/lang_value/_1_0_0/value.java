// Stand-in for the Ballerina lang library function value:cloneReadOnly (host runtime): an immutable copy of a map.
package ballerina.lang_value._1_0_0;

import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class value {
    public static Object cloneReadOnly(Strand strand, Object val, boolean valSupplied) {
        if (!(val instanceof MapValue)) {
            return val;
        }
        // Only a shallow copy of a map is made, and other values come back as they are;
        // Ballerina's cloneReadOnly clones deeply.
        MapValueImpl<Object, Object> copy = new MapValueImpl<>(((MapValue) val).getType());
        copy.putAll((Map<?, ?>) val);
        copy.freeze();
        return copy;
    }
}
