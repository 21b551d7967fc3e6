// Stand-in for the Ballerina runtime (host program, written from its callers here): a typedesc value that makes maps of its type.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypedescType;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class TypedescValueImpl implements TypedescValue {
    private final BType describingType;
    protected final MapValue[] closures;

    public TypedescValueImpl(BType describingType, MapValue[] closures) {
        this.describingType = describingType;
        this.closures = closures;
    }

    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        MapValueImpl<Object, Object> map = new MapValueImpl<>(describingType);
        map.populateInitialValues((MappingInitialValueEntry[]) initialValues);
        return map;
    }

    public BType getDescribingType() {
        return describingType;
    }

    public BType getType() {
        return new BTypedescType(describingType);
    }
}
