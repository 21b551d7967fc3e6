// Stand-in for the Ballerina runtime (host program, written from its callers here): an error type, with its detail type and type ids.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {
    private BType detailType;
    private BTypeIdSet typeIdSet;

    public BErrorType(String typeName, BPackage pkg) {
        super(typeName, pkg);
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }

    public void setTypeIdSet(BTypeIdSet typeIdSet) {
        this.typeIdSet = typeIdSet;
    }

    public BTypeIdSet getTypeIdSet() {
        return typeIdSet;
    }
}
