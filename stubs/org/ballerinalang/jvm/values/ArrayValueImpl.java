// Stand-in for the Ballerina runtime (host program, written from its callers here): an array of bytes, or of other values (strings, tuple members).
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * Holds bytes or objects; get widens a byte to an unsigned Long (-1 gives 255), and getStringArray
 * needs the object form.
 */
public class ArrayValueImpl implements ArrayValue {
    private final BType type;
    private final byte[] bytes;
    private final Object[] values;

    public ArrayValueImpl(byte[] bytes) {
        this.type = new BArrayType(BTypes.typeByte, -1, false);
        this.bytes = bytes;
        this.values = null;
    }

    public ArrayValueImpl(Object[] values, BType type) {
        this.type = type;
        this.bytes = null;
        this.values = values;
    }

    public BType getType() {
        return type;
    }

    public int size() {
        return bytes != null ? bytes.length : values.length;
    }

    public Object get(long index) {
        return bytes != null ? Long.valueOf(bytes[(int) index] & 0xff) : values[(int) index];
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String[] getStringArray() {
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            strings[i] = values[i].toString();
        }
        return strings;
    }
}
