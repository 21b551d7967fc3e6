// Stand-in for the Ballerina runtime (host program, written from its callers here): an entry of a mapping constructor.
package org.ballerinalang.jvm.values.api;

public interface BInitialValueEntry {
}
