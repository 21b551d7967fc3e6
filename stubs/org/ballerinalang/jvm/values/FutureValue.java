// Stand-in for the Ballerina runtime (host program, written from its callers here): the result of a function scheduled on a strand.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

public class FutureValue {
    public Strand strand;
    public Object result;
    public Throwable panic;
}
