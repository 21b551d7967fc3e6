// Stand-in for the Ballerina runtime (host program, written from its callers here): a decimal value.
package org.ballerinalang.jvm.values;

import java.math.BigDecimal;

public class DecimalValue implements SimpleValue {
    private final BigDecimal value;

    public DecimalValue(BigDecimal value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
