/*
 * Backs a record with three fixed fields, trustStore, keyStore and protocol, stored in Java fields
 * instead of the inherited map storage. Any other key falls through to MapValueImpl.
 * SecureSocket__init_ writes the defaults through populateInitialValue on the record. Reads,
 * writes, key listing, sizing and removal each check the three names first and only then defer to
 * the superclass, so the fixed fields always come first in iteration.
 */
package ballerina.nats._1_0_0;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$SecureSocket<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Typed Object, so putValue stores any value here without a cast; the initializer sets it to
     * null.
     */
    Object trustStore;

    Object keyStore;

    /**
     * Unlike the two store fields, writes here are cast to BString, so storing a non-string under
     * "protocol" throws ClassCastException.
     */
    BString protocol;

    /**
     * Sets the defaults: both store fields null and protocol "TLS". From state 0, case 0 falls
     * through into case 1 and returns null. When the strand is resuming (resumeIndex above zero),
     * the saved frame is popped and its temporaries and state restored first. A state above 3
     * takes the default branch, which saves the current values in a new frame on strand.frames and
     * returns.
     */
    public static Object SecureSocket__init_(Strand strand, MapValue $obj) {
        // A cancelled strand stops here, before any field is written.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        java.lang.Object temp2 = null;
        java.lang.Object temp3 = null;
        org.ballerinalang.jvm.values.api.BString temp5 = null;
        java.lang.Object temp6 = null;
        java.lang.Object temp7 = null;
        org.ballerinalang.jvm.values.api.BString temp9 = null;
        org.ballerinalang.jvm.values.api.BString temp10 = null;
        org.ballerinalang.jvm.values.api.BString temp12 = null;
        java.lang.Object returnValue = null;
        int state = 0;
        // restore the suspended frame when resuming
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the frame that the default branch pushed with a
            // post-increment, so pushes and pops stay paired on the same slot.
            SecureSocket__init_Frame fp = (SecureSocket__init_Frame) strand.frames[--strand.resumeIndex];
            returnValue = fp._1;
            $obj = fp.$__self;
            temp2 = fp._2;
            temp3 = fp._3;
            temp5 = fp._5;
            temp6 = fp._6;
            temp7 = fp._7;
            temp9 = fp._9;
            temp10 = fp._10;
            temp12 = fp._12;
            state = fp.state;
        }
      while (true) {
          switch (state) {
            case 0:
                $obj.populateInitialValue(new BmpStringValue("trustStore"), null);
                $obj.populateInitialValue(new BmpStringValue("keyStore"), null);
                BmpStringValue protocolDefault = new BmpStringValue("TLS");
                $obj.populateInitialValue(new BmpStringValue("protocol"), protocolDefault);
                returnValue = null;
            // No break after case 0, so a fresh run falls straight into the shared return.
            case 1:
            case 2:
            case 3:
                return returnValue;
            default:
                SecureSocket__init_Frame fr = new SecureSocket__init_Frame();
                fr._1 = returnValue;
                fr.$__self = $obj;
                fr._2 = temp2;
                fr._3 = temp3;
                fr._5 = temp5;
                fr._6 = temp6;
                fr._7 = temp7;
                fr._9 = temp9;
                fr._10 = temp10;
                fr._12 = temp12;
                fr.state = state;
                strand.frames[strand.resumeIndex++] = fr;
                return returnValue;
            } 
        } 
    }

    /**
     * Fixed names return the field directly, even when it holds null. The key must be a BString,
     * or the cast throws ClassCastException; a null key fails with NullPointerException on
     * getValue.
     */
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        switch (((BString) key).getValue()) {
            case  "trustStore" :
                return (V) trustStore;
            case  "protocol" :
                return (V) protocol;
            case  "keyStore" :
                return (V) keyStore;
            default:
                return super.get(key);
        }
    }

    /**
     * For the three fixed names, the value never reaches the inherited storage and the previous
     * field value is returned. That is null on the first write to a store field.
     */
    @SuppressWarnings("unchecked")
protected V putValue(K key, V value) {
    String fieldName = ((BString) key).getValue();
     switch (fieldName) {
        case  "trustStore" :
            Object oldTrustStore = this.trustStore;
            this.trustStore =  value;
            return (V) oldTrustStore;
        case  "protocol" :
            BString oldProtocol = this.protocol;
            this.protocol =  (org.ballerinalang.jvm.values.api.BString) value;
            return (V) oldProtocol;
        case  "keyStore" :
            Object oldKeyStore = this.keyStore;
            this.keyStore =  value;
            return (V) oldKeyStore;
        default:
            return super.putValue(key, value);
    }
}

    /**
     * Builds a new insertion-ordered set on each call. The three fixed entries come first in
     * declaration order, then the inherited ones, and changing the returned set leaves the record
     * untouched.
     */
    @SuppressWarnings("unchecked")
public Set<Map.Entry<K, V>> entrySet() {

    Set<Map.Entry<K, V>> set = new LinkedHashSet<>();

    set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("trustStore"),  trustStore));
    set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("keyStore"),  keyStore));
    set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("protocol"),  protocol));
    set.addAll(super.entrySet());
    return set;
}

    /**
     * The fixed names report true even while their fields hold null, because the fields exist for
     * every instance.
     */
    @SuppressWarnings("unchecked")
public boolean containsKey(Object key) {
    String fieldName = ((BString) key).getValue();
     switch (fieldName) {
        case  "trustStore" :
            return true;
        case  "protocol" :
            return true;
        case  "keyStore" :
            return true;
        default:
            return super.containsKey(key);
    }
}

    /**
     * Same order as entrySet: the three fields, then inherited values. The list is a fresh copy.
     */
    @SuppressWarnings("unchecked")
public Collection<V> values() {
    List<V> list = new ArrayList<>();
    list.add((V) trustStore);
    list.add((V) keyStore);
    list.add((V) protocol);
    list.addAll(super.values());
    return list;
}

    /**
     * The fixed fields are counted unconditionally: a record with no extra keys has size 3, and
     * one with two extra keys has size 5.
     */
    @SuppressWarnings("unchecked")
public int size() {
    int size = 0;

    size += super.size();
    size += 3;
    return size;
}

/**
 * Clearing is refused because the fixed fields cannot be dropped.
 */
public void clear() {
    throw new UnsupportedOperationException();
}

    @SuppressWarnings("unchecked")
public V remove(Object key) {
    String fieldName = ((BString) key).getValue();
    // The freeze check runs before the name switch, so it applies to fixed and extra keys alike.
    super.validateFreezeStatus();
     switch (fieldName) {
        case  "trustStore" :
            throw new UnsupportedOperationException();
        case  "protocol" :
            throw new UnsupportedOperationException();
        case  "keyStore" :
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
    }
}

    @SuppressWarnings("unchecked")
public K[] getKeys() {

    Set<BString> keys = new LinkedHashSet<>();

    keys.add(StringUtils.fromString("trustStore"));
    keys.add(StringUtils.fromString("keyStore"));
    keys.add(StringUtils.fromString("protocol"));
    // The LinkedHashSet keeps a name only once, so if the inherited keys repeated a fixed name the
    // array would still list it a single time.
    keys.addAll((Set) super.keySet());
    return keys.toArray((K[])new BString[keys.size()]);
}

protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
    super.populateInitialValues(initialValues);
}

public $value$SecureSocket(TypedescValue type) {
    super(type);
}


public $value$SecureSocket(BType type) {
    super(type);
}

/**
 * Runs the default initializer on the given record and discards its return value.
 */
public static void $init(org.ballerinalang.jvm.scheduling.Strand strand, MapValue record) {
                        SecureSocket__init_(strand, record);
    }

}
