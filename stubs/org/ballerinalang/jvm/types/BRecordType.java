// Stand-in for the Ballerina runtime (host program, written from its callers here): a record type.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BRecordType extends BType {
    public final boolean sealed;
    public BType restFieldType;
    private Map<String, BField> fields;

    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed, int typeFlags) {
        super(typeName, pkg);
        this.sealed = sealed;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }
}
