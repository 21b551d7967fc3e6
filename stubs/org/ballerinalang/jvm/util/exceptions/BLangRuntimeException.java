// Stand-in for the Ballerina runtime (host program, written from its callers here): an error of the runtime itself.
package org.ballerinalang.jvm.util.exceptions;

public class BLangRuntimeException extends RuntimeException {
    public BLangRuntimeException(String message) {
        super(message);
    }
}
