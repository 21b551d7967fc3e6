// Stand-in for the Ballerina runtime (host program, written from its callers here): a map or record value.
package org.ballerinalang.jvm.values;

import java.util.Map;

import org.ballerinalang.jvm.values.api.BString;

public interface MapValue<K, V> extends RefValue, Map<K, V> {
    void populateInitialValue(K key, V value);

    default BString getStringValue(BString key) {
        return (BString) get(key);
    }

    default long getIntValue(BString key) {
        return (Long) get(key);
    }

    default boolean getBooleanValue(BString key) {
        return (Boolean) get(key);
    }

    default MapValue getMapValue(BString key) {
        return (MapValue) get(key);
    }
}
