// Stand-in for the Ballerina runtime (host program, written from its callers here): an xml value, kept as its text.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class XMLValue implements RefValue {
    private final String text;

    public XMLValue(String text) {
        this.text = text;
    }

    public BType getType() {
        return BTypes.typeElement;
    }

    @Override
    public String toString() {
        return text;
    }
}
