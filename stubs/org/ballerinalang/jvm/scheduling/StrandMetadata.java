// Stand-in for the Ballerina runtime (host program, written from its callers here): what a strand runs, for its name.
package org.ballerinalang.jvm.scheduling;

public class StrandMetadata {
    public final String typeName;
    public final String functionName;

    public StrandMetadata(String orgName, String moduleName, String moduleVersion, String typeName,
                          String functionName) {
        this.typeName = typeName;
        this.functionName = functionName;
    }
}
