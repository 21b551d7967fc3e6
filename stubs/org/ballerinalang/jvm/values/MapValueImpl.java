// Stand-in for the Ballerina runtime (host program, written from its callers here): a map value; generated records extend it and keep their fields in their own members.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final BType type;
    private boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.getDescribingType());
    }

    public BType getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    public void populateInitialValue(K key, V value) {
        putValue(key, value);
    }

    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        for (MappingInitialValueEntry entry : initialValues) {
            // Every entry is cast to a key-value pair, so a spread-field entry throws
            // ClassCastException here, while the Ballerina runtime copies a spread entry's fields
            // in.
            MappingInitialValueEntry.KeyValueEntry keyValue = (MappingInitialValueEntry.KeyValueEntry) entry;
            populateInitialValue((K) keyValue.key, (V) keyValue.value);
        }
    }

    public void freeze() {
        frozen = true;
    }

    protected void validateFreezeStatus() {
        if (frozen) {
            throw new BLangRuntimeException("modification not allowed on readonly value");
        }
    }
}
