// Stand-in for the Ballerina runtime (host program, written from its callers here): a handle to a Java object.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class HandleValue implements RefValue {
    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public BType getType() {
        return BTypes.typeHandle;
    }
}
