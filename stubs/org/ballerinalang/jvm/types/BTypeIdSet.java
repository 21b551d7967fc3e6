// Stand-in for the Ballerina runtime (host program, written from its callers here): the type ids of a distinct type.
package org.ballerinalang.jvm.types;

import java.util.LinkedHashSet;
import java.util.Set;

public class BTypeIdSet {
    private final Set<String> ids = new LinkedHashSet<>();

    public void add(BPackage pkg, String typeId, boolean isPrimary) {
        ids.add(pkg + ":" + typeId);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BTypeIdSet && ids.equals(((BTypeIdSet) other).ids);
    }

    @Override
    public int hashCode() {
        return ids.hashCode();
    }
}
