// Stand-in for the Ballerina runtime (host program, written from its callers here): a union type.
package org.ballerinalang.jvm.types;

public class BUnionType extends BType {
    private final BType[] memberTypes;

    public BUnionType(BType[] memberTypes, int typeFlags, boolean readonly) {
        super(null, null);
        this.memberTypes = memberTypes;
    }

    public BType[] getMemberTypes() {
        return memberTypes;
    }
}
