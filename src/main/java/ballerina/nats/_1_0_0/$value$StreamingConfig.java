/*
 * Backs a record with four fixed fields: three long settings and the string discoverPrefix. They
 * are held as Java fields, with any other key falling through to MapValueImpl.
 * StreamingConfig__init_ writes the defaults through populateInitialValue: ackTimeoutInSeconds 30,
 * connectionTimeoutInSeconds 5, maxPubAcksInFlight 16384 and discoverPrefix "_STAN.discover". The
 * long fields are stored unboxed. Each read boxes them with Long.valueOf, and each write converts
 * the incoming value with TypeChecker.anyToInt. Map operations check the four names before
 * deferring to the superclass.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

@SuppressWarnings("unchecked")
public class $value$StreamingConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Primitive long, so it starts at 0 until the initializer or a put sets it; it can never be
     * null.
     */
    long ackTimeoutInSeconds;

    long connectionTimeoutInSeconds;

    long maxPubAcksInFlight;

    /**
     * The only fixed field held as a reference; writes are cast to BString.
     */
    BString discoverPrefix;

    /**
     * Writes the four defaults and returns null. State 0 falls through case 0 into case 1 and
     * returns. When resuming (resumeIndex above zero), the saved frame is popped first and its
     * temporaries and state restored. Any state above 3 takes the default branch, which pushes a
     * new frame holding the current values onto strand.frames and returns.
     */
    public static Object StreamingConfig__init_(Strand strand, MapValue $obj) {
        // A cancelled strand throws here, before any default is written.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        long temp2 = 0L;
        org.ballerinalang.jvm.values.api.BString temp4 = null;
        long temp5 = 0L;
        org.ballerinalang.jvm.values.api.BString temp7 = null;
        long temp8 = 0L;
        org.ballerinalang.jvm.values.api.BString temp10 = null;
        org.ballerinalang.jvm.values.api.BString temp11 = null;
        org.ballerinalang.jvm.values.api.BString temp13 = null;
        java.lang.Object returnValue = null;
        int state = 0;
        // restore the suspended frame when resuming
        if (strand.resumeIndex > 0) {
            // The pre-decrement pairs with the post-increment push in the default branch, so both
            // address the same frames slot.
            StreamingConfig__init_Frame fp = (StreamingConfig__init_Frame) strand.frames[--strand.resumeIndex];
            returnValue = fp._1;
            $obj = fp.$__self;
            temp2 = fp._2;
            temp4 = fp._4;
            temp5 = fp._5;
            temp7 = fp._7;
            temp8 = fp._8;
            temp10 = fp._10;
            temp11 = fp._11;
            temp13 = fp._13;
            state = fp.state;
        }
      while (true) {
          switch (state) {
            case 0:
                $obj.populateInitialValue(new BmpStringValue("ackTimeoutInSeconds"), 30L);
                $obj.populateInitialValue(new BmpStringValue("connectionTimeoutInSeconds"), 5L);
                $obj.populateInitialValue(new BmpStringValue("maxPubAcksInFlight"), 16384L);
                BmpStringValue discoverPrefixDefault = new BmpStringValue("_STAN.discover");
                $obj.populateInitialValue(new BmpStringValue("discoverPrefix"), discoverPrefixDefault);
                returnValue = null;
            // Reached by fall-through from case 0, since that case has no break.
            case 1:
            case 2:
            case 3:
                return returnValue;
            default:
                StreamingConfig__init_Frame fr = new StreamingConfig__init_Frame();
                fr._1 = returnValue;
                fr.$__self = $obj;
                fr._2 = temp2;
                fr._4 = temp4;
                fr._5 = temp5;
                fr._7 = temp7;
                fr._8 = temp8;
                fr._10 = temp10;
                fr._11 = temp11;
                fr._13 = temp13;
                fr.state = state;
                strand.frames[strand.resumeIndex++] = fr;
                return returnValue;
            } 
        } 
    }

    /**
     * The long fields come back boxed, so after initialization get("ackTimeoutInSeconds") yields
     * Long 30. The key must be a BString, or the cast throws; a null key fails with
     * NullPointerException on getValue.
     */
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        switch (((BString) key).getValue()) {
            case  "ackTimeoutInSeconds" :
                return (V) Long.valueOf(ackTimeoutInSeconds);
            case  "maxPubAcksInFlight" :
                return (V) Long.valueOf(maxPubAcksInFlight);
            case  "connectionTimeoutInSeconds" :
                return (V) Long.valueOf(connectionTimeoutInSeconds);
            case  "discoverPrefix" :
                return (V) discoverPrefix;
            default:
                return super.get(key);
        }
    }

    /**
     * For a long field, the old value is autoboxed before the write, and the new one goes through
     * TypeChecker.anyToInt. For example, putting 60 under "ackTimeoutInSeconds" after
     * initialization stores 60 and returns Long 30. Unlike the store fields of the other record,
     * these never return null.
     */
    @SuppressWarnings("unchecked")
protected V putValue(K key, V value) {
    String fieldName = ((BString) key).getValue();
     switch (fieldName) {
        case  "ackTimeoutInSeconds" :
            Long oldAckTimeoutInSeconds = this.ackTimeoutInSeconds;
            this.ackTimeoutInSeconds =  TypeChecker.anyToInt(value);
            return (V) oldAckTimeoutInSeconds;
        case  "maxPubAcksInFlight" :
            Long oldMaxPubAcksInFlight = this.maxPubAcksInFlight;
            this.maxPubAcksInFlight =  TypeChecker.anyToInt(value);
            return (V) oldMaxPubAcksInFlight;
        case  "connectionTimeoutInSeconds" :
            Long oldConnectionTimeoutInSeconds = this.connectionTimeoutInSeconds;
            this.connectionTimeoutInSeconds =  TypeChecker.anyToInt(value);
            return (V) oldConnectionTimeoutInSeconds;
        case  "discoverPrefix" :
            BString oldDiscoverPrefix = this.discoverPrefix;
            this.discoverPrefix =  (org.ballerinalang.jvm.values.api.BString) value;
            return (V) oldDiscoverPrefix;
        default:
            return super.putValue(key, value);
    }
}

    /**
     * Each call builds a new insertion-ordered set with the four fixed entries in declaration
     * order, then the inherited ones. The long values are boxed copies, so editing an entry does
     * not reach the fields.
     */
    @SuppressWarnings("unchecked")
public Set<Map.Entry<K, V>> entrySet() {

    Set<Map.Entry<K, V>> set = new LinkedHashSet<>();

    set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("ackTimeoutInSeconds"),  Long.valueOf(ackTimeoutInSeconds)));
    set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("connectionTimeoutInSeconds"),  Long.valueOf(connectionTimeoutInSeconds)));
    set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxPubAcksInFlight"),  Long.valueOf(maxPubAcksInFlight)));
    set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("discoverPrefix"),  discoverPrefix));
    set.addAll(super.entrySet());
    return set;
}

    /**
     * The fixed names always report true, because the fields exist on every instance whatever
     * their values.
     */
    @SuppressWarnings("unchecked")
public boolean containsKey(Object key) {
    String fieldName = ((BString) key).getValue();
     switch (fieldName) {
        case  "ackTimeoutInSeconds" :
            return true;
        case  "maxPubAcksInFlight" :
            return true;
        case  "connectionTimeoutInSeconds" :
            return true;
        case  "discoverPrefix" :
            return true;
        default:
            return super.containsKey(key);
    }
}

    /**
     * Same order as entrySet, with the long fields boxed into a fresh list.
     */
    @SuppressWarnings("unchecked")
public Collection<V> values() {
    List<V> list = new ArrayList<>();
    list.add((V) Long.valueOf(ackTimeoutInSeconds));
    list.add((V) Long.valueOf(connectionTimeoutInSeconds));
    list.add((V) Long.valueOf(maxPubAcksInFlight));
    list.add((V) discoverPrefix);
    list.addAll(super.values());
    return list;
}

    /**
     * The four fixed fields always count: no extra keys gives size 4, and three extra keys give 7.
     */
    @SuppressWarnings("unchecked")
public int size() {
    int size = 0;

    size += super.size();
    size += 4;
    return size;
}

/**
 * Refused outright, because the fixed fields cannot be removed.
 */
public void clear() {
    throw new UnsupportedOperationException();
}

    @SuppressWarnings("unchecked")
public V remove(Object key) {
    String fieldName = ((BString) key).getValue();
    // The freeze check comes before the name switch, so it covers extra keys as well as fixed
    // ones.
    super.validateFreezeStatus();
     switch (fieldName) {
        case  "ackTimeoutInSeconds" :
            throw new UnsupportedOperationException();
        case  "maxPubAcksInFlight" :
            throw new UnsupportedOperationException();
        case  "connectionTimeoutInSeconds" :
            throw new UnsupportedOperationException();
        case  "discoverPrefix" :
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
    }
}

    @SuppressWarnings("unchecked")
public K[] getKeys() {

    Set<BString> keys = new LinkedHashSet<>();

    keys.add(StringUtils.fromString("ackTimeoutInSeconds"));
    keys.add(StringUtils.fromString("connectionTimeoutInSeconds"));
    keys.add(StringUtils.fromString("maxPubAcksInFlight"));
    keys.add(StringUtils.fromString("discoverPrefix"));
    // The LinkedHashSet keeps the fixed names first and drops any inherited key equal to one
    // already added.
    keys.addAll((Set) super.keySet());
    return keys.toArray((K[])new BString[keys.size()]);
}

protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
    super.populateInitialValues(initialValues);
}

public $value$StreamingConfig(TypedescValue type) {
    super(type);
}


public $value$StreamingConfig(BType type) {
    super(type);
}

/**
 * Applies the default initializer to the given record; the Object it returns is ignored.
 */
public static void $init(org.ballerinalang.jvm.scheduling.Strand strand, MapValue record) {
                StreamingConfig__init_(strand, record);
    }

}
