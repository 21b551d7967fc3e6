// Stand-in for the Ballerina runtime (host program, written from its callers here): a map type.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {
    public BMapType(BType constraint, boolean readonly) {
        super("map", null);
    }
}
