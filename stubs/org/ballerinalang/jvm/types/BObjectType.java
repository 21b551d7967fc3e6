// Stand-in for the Ballerina runtime (host program, written from its callers here): an object type: its fields, initializers and methods.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BObjectType extends BType {
    private Map<String, BField> fields;
    private AttachedFunction[] attachedFunctions = new AttachedFunction[0];
    public AttachedFunction generatedInitializer;
    public AttachedFunction initializer;

    /**
     * The flags argument is dropped here, whereas the Ballerina runtime keeps it on the object
     * type.
     */
    public BObjectType(String typeName, BPackage pkg, int flags) {
        super(typeName, pkg);
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public void setGeneratedInitializer(AttachedFunction generatedInitializer) {
        this.generatedInitializer = generatedInitializer;
    }

    public void setInitializer(AttachedFunction initializer) {
        this.initializer = initializer;
    }

    public void setAttachedFunctions(AttachedFunction[] attachedFunctions) {
        this.attachedFunctions = attachedFunctions;
    }

    public AttachedFunction[] getAttachedFunctions() {
        return attachedFunctions;
    }
}
