// Stand-in for the Ballerina runtime (host program, written from its callers here): the type of a service, an object whose resources a listener calls.
package org.ballerinalang.jvm.types;

public class BServiceType extends BObjectType {
    public BServiceType(String typeName, BPackage pkg, int flags) {
        super(typeName, pkg, flags);
    }
}
