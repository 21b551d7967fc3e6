// Stand-in for the Ballerina runtime (host program, written from its callers here): a value that carries its type.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public interface RefValue {
    BType getType();
}
