// Stand-in for the Ballerina runtime (host program, written from its callers here): a finite type, the set of its values.
package org.ballerinalang.jvm.types;

import java.util.Set;

public class BFiniteType extends BType {
    public final Set<Object> valueSpace;

    public BFiniteType(String typeName, Set<Object> values, int typeFlags) {
        super(typeName, null);
        this.valueSpace = values;
    }
}
