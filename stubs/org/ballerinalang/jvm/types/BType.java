// Stand-in for the Ballerina runtime (host program, written from its callers here): a type, with the annotations that module init puts on it.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

public class BType {
    protected final String typeName;
    protected final BPackage pkg;
    private MapValue annotations;

    public BType(String typeName, BPackage pkg) {
        this.typeName = typeName;
        this.pkg = pkg;
    }

    public String getName() {
        return typeName;
    }

    public BPackage getPackage() {
        return pkg;
    }

    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }

    public Object getAnnotation(BString key) {
        return annotations == null ? null : annotations.get(key);
    }

    @Override
    public String toString() {
        return pkg == null ? typeName : pkg + ":" + typeName;
    }
}
