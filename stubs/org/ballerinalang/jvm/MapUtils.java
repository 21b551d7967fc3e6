// Stand-in for the Ballerina runtime (host program, written from its callers here): map stores.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class MapUtils {
    public static void handleMapStore(MapValue<BString, Object> map, BString key, Object value) {
        map.put(key, value);
    }
}
