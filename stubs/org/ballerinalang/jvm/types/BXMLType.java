// Stand-in for the Ballerina runtime (host program, written from its callers here): an xml type.
package org.ballerinalang.jvm.types;

public class BXMLType extends BType {
    public BXMLType(BType constraint, boolean readonly) {
        super("xml", null);
    }
}
