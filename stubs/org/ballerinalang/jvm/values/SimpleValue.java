// Stand-in for the Ballerina runtime (host program, written from its callers here): a value of a simple basic type.
package org.ballerinalang.jvm.values;

public interface SimpleValue {
}
