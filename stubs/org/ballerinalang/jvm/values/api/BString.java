// Stand-in for the Ballerina runtime (host program, written from its callers here): a Ballerina string.
package org.ballerinalang.jvm.values.api;

public interface BString {
    String getValue();
}
