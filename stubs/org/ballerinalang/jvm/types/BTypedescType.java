// Stand-in for the Ballerina runtime (host program, written from its callers here): a typedesc type.
package org.ballerinalang.jvm.types;

public class BTypedescType extends BType {
    public BTypedescType(BType constraint) {
        super("typedesc", null);
    }
}
