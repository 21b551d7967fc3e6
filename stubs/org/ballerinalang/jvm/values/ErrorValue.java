// Stand-in for the Ballerina runtime (host program, written from its callers here): an error value: its type, message, cause and details.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;

public class ErrorValue extends BError implements RefValue {
    private final BType type;
    private final BString message;
    private final ErrorValue cause;
    private final Object details;

    public ErrorValue(BType type, BString message, ErrorValue cause, Object details) {
        super(message.getValue(), cause);
        this.type = type;
        this.message = message;
        this.cause = cause;
        this.details = details;
    }

    public BType getType() {
        return type;
    }

    public BString getErrorMessage() {
        return message;
    }

    @Override
    public ErrorValue getCause() {
        return cause;
    }

    public Object getDetails() {
        return details;
    }
}
