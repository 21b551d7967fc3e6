// Stand-in for the Ballerina runtime (host program, written from its callers here): the errors that the runtime itself raises.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {
    public static ErrorValue createCancelledFutureError() {
        return createError("future is already cancelled");
    }

    public static ErrorValue createInteropError(Throwable cause) {
        return createError(cause.toString());
    }

    public static ErrorValue createError(String message) {
        return new ErrorValue(BTypes.typeError, StringUtils.fromString(message), null, null);
    }
}
