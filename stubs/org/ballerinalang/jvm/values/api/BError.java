// Stand-in for the Ballerina runtime (host program, written from its callers here): a Ballerina error, thrown as a panic.
package org.ballerinalang.jvm.values.api;

public abstract class BError extends RuntimeException {
    protected BError(String message, Throwable cause) {
        super(message, cause);
    }
}
