// Stand-in for the Ballerina runtime (host program, written from its callers here): a tuple type.
package org.ballerinalang.jvm.types;

import java.util.List;

public class BTupleType extends BType {
    private final List<BType> tupleTypes;

    public BTupleType(List<BType> tupleTypes, BType restType, int typeFlags, boolean readonly) {
        super(null, null);
        this.tupleTypes = tupleTypes;
    }

    public List<BType> getTupleTypes() {
        return tupleTypes;
    }
}
