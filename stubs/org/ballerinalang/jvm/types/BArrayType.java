// Stand-in for the Ballerina runtime (host program, written from its callers here): an array type.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {
    private final BType elementType;

    public BArrayType(BType elementType, int size, boolean readonly) {
        super(elementType.getName() + "[]", null);
        this.elementType = elementType;
    }

    public BType getElementType() {
        return elementType;
    }
}
