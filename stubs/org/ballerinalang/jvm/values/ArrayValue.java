// Stand-in for the Ballerina runtime (host program, written from its callers here): an array or tuple value.
package org.ballerinalang.jvm.values;

public interface ArrayValue extends RefValue {
    int size();

    Object get(long index);

    byte[] getBytes();

    String[] getStringArray();
}
