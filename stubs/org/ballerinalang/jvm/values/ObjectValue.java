// Stand-in for the Ballerina runtime (host program, written from its callers here): an object value: its fields, its methods called on a strand, and the Java data natives keep on it.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.api.BString;

public interface ObjectValue extends RefValue {
    Object call(Strand strand, String funcName, Object... args);

    Object get(BString fieldName);

    void set(BString fieldName, Object value);

    BObjectType getType();

    void addNativeData(String key, Object data);

    Object getNativeData(String key);
}
