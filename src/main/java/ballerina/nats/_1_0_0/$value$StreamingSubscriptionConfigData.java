/*
 * Holds a mapping value whose eight fixed keys live in Java fields, while any other key is kept in
 * the MapValueImpl storage underneath. Each lookup, write and view method checks the fixed keys
 * first and then defers to the superclass, so the two stores read as one map with the fixed keys
 * ordered first. Two of the keys are optional and carry presence flags. The other six are always
 * reported as present and cannot be removed, and clear always throws. The static init routine,
 * reached through $init, fills in defaults for five keys and can park its locals in a frame on the
 * strand.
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$StreamingSubscriptionConfigData<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Required key; containsKey reports it present even while the field is still null.
     */
    BString subject;
    BString queueName;
    /**
     * Set by putValue and cleared by remove. It decides whether queueName shows up in get,
     * containsKey, entrySet, values, size and getKeys, so a stale field value is hidden once this
     * is false.
     */
    boolean queueName$isPresent;
    BString durableName;
    boolean durableName$isPresent;
    /**
     * Primitive longs and the boolean can never be absent. That is why these keys are counted
     * unconditionally in size and are refused by remove.
     */
    long maxInFlight;
    long ackWaitInSeconds;
    long subscriptionTimeoutInSeconds;
    boolean manualAck;
    /**
     * Typed as Object because the default stored here is the result of a cast to a finite type,
     * not a plain string.
     */
    Object startPosition;    
    public static Object StreamingSubscriptionConfigData__init_(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand aborts before any default is written, so a cancelled init leaves the
        // record untouched.
        if (($ballerina_strand.cancel)) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        long $ballerina_long_x = 0;
        BString $ballerina_string_x = null;
        long $ballerina_long_y = 0;
        BString $ballerina_string_y = null;
        long $ballerina_long_z = 0;
        BString $ballerina_string_z = null;
        boolean $ballerina_boolean_x = false;
        BString $ballerina_string_p = null;
        Object $ballerina_union_x = null;
        Object $ballerina_union_y = null;
        BString $ballerina_string_i = null;
        BString $ballerina_string_j = null;
        Object $ballerina_union_z = null;

        int $ballerina_state = 0;
        // Restore locals when resuming a yielded strand.
        if ($ballerina_strand.resumeIndex > 0) {
            // The pre-decrement pops the most recently pushed frame. Saves and restores therefore
            // pair up last-in-first-out with the push in the default branch.
            StreamingSubscriptionConfigData__init_Frame $ballerina_frame = (StreamingSubscriptionConfigData__init_Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            $ballerina_union_z = $ballerina_frame._1;
            $ballerina_self = $ballerina_frame.$__self;
            $ballerina_long_x = $ballerina_frame._2;
            $ballerina_string_x = $ballerina_frame._4;
            $ballerina_long_y = $ballerina_frame._5;
            $ballerina_string_y = $ballerina_frame._7;
            $ballerina_long_z = $ballerina_frame._8;
            $ballerina_string_z = $ballerina_frame._10;
            $ballerina_boolean_x = $ballerina_frame._11;
            $ballerina_string_p = $ballerina_frame._13;
            $ballerina_union_x = $ballerina_frame._14;
            $ballerina_union_y = $ballerina_frame._15;
            $ballerina_string_i = $ballerina_frame._16;
            $ballerina_string_j = $ballerina_frame._18;
            $ballerina_state = $ballerina_frame.state;
        }
        // State machine: case 0 does all the work and falls into case 1, whose break sets state 3,
        // and the loop then returns from case 3. For example, a fresh call runs 0, then 1, then 3
        // and returns null.
        while (true) {
            switch ($ballerina_state) {
                case 0:
                    // Defaults are 1024 for maxInFlight, 30 for ackWaitInSeconds, 2 for
                    // subscriptionTimeoutInSeconds and false for manualAck, each paired below with
                    // its key string.
                    $ballerina_long_x = 1024;
                    $ballerina_string_x = new BmpStringValue("maxInFlight");
                    $ballerina_long_y = 30;
                    $ballerina_string_y = new BmpStringValue("ackWaitInSeconds");
                    $ballerina_long_z = 2;
                    $ballerina_string_z = new BmpStringValue("subscriptionTimeoutInSeconds");
                    $ballerina_boolean_x = false;
                    $ballerina_string_p = new BmpStringValue("manualAck");
                    $ballerina_union_x = new BmpStringValue("NEW_ONLY");
                    
                    $ballerina_string_i = new BmpStringValue("NEW_ONLY");
                    
                    
                    
                    Set<Object> $$type$anonType$2_anonType$_22 = new LinkedHashSet<Object>();
                    $$type$anonType$2_anonType$_22.add($ballerina_string_i);
                    // A finite type whose only member is the "NEW_ONLY" string. The checkCast
                    // below narrows the default to that singleton type, and the cast result, not
                    // the raw string, is what startPosition receives.
                    BType $type$anonType$2_anonType$_4 = new BFiniteType("$anonType$2", $$type$anonType$2_anonType$_22, (byte) 6);
                    $ballerina_union_y = TypeChecker.checkCast($ballerina_union_x, $type$anonType$2_anonType$_4);
                    $ballerina_string_j = new BmpStringValue("startPosition");
                    // Initialize default values of undefined mapfield(s.)
                    MapValue<BString, Object> $mapValue$2 = $ballerina_self;
                    // Each key/value pair goes in through populateInitialValue on the same value
                    // the routine was called with. The order of these five calls matches the order
                    // of the pairs built above.
                    $mapValue$2.populateInitialValue($ballerina_string_x, $ballerina_long_x);
                    $mapValue$2.populateInitialValue($ballerina_string_y, $ballerina_long_y);
                    $mapValue$2.populateInitialValue($ballerina_string_z, $ballerina_long_z);
                    $mapValue$2.populateInitialValue($ballerina_string_p, $ballerina_boolean_x);
                    $mapValue$2.populateInitialValue($ballerina_string_j, $ballerina_union_y);
                    // Null is the routine's normal result, returned from case 3.
                    $ballerina_union_z = null;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    return $ballerina_union_z;
                // Any other state copies every local plus the current state into a new frame and
                // pushes it at resumeIndex. A later call can then restore exactly these values in
                // the block above.
                default:
                    StreamingSubscriptionConfigData__init_Frame $ballerina_frame = new StreamingSubscriptionConfigData__init_Frame();
                    $ballerina_frame._1 = $ballerina_union_z;
                    $ballerina_frame.$__self = $ballerina_self;
                    $ballerina_frame._2 = $ballerina_long_x;
                    $ballerina_frame._4 = $ballerina_string_x;
                    
                    $ballerina_frame._5 = $ballerina_long_y;
                    
                    $ballerina_frame._7 = $ballerina_string_y;
                    
                    $ballerina_frame._8 = $ballerina_long_z;
                    $ballerina_frame._10 = $ballerina_string_z;
                    $ballerina_frame._11 = $ballerina_boolean_x;
                    $ballerina_frame._13 = $ballerina_string_p;
                    $ballerina_frame._14 = $ballerina_union_x;
                    
                    $ballerina_frame._15 = $ballerina_union_y;
                    
                    $ballerina_frame._16 = $ballerina_string_i;
                    
                    $ballerina_frame._18 = $ballerina_string_j;
                    
                    $ballerina_frame.state = $ballerina_state;
                    
                    $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
                    return $ballerina_union_z;
            }
            $ballerina_state = 3;
            continue;
        }
    }
    

    /**
     * Fixed keys come from fields, with longs and the boolean boxed on the way out. Optional keys
     * yield null when their flag is false, and any other key is looked up by the superclass. A key
     * that is not a BString fails the cast with ClassCastException.
     */
    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "subject":
                return (V) subject;
            case "maxInFlight":
                return (V) ((Long) maxInFlight);
            case "ackWaitInSeconds":
                return (V) ((Long) ackWaitInSeconds);
            case "queueName":
                return (V) (queueName$isPresent ? queueName : null);
            case "durableName":
                return (V) (durableName$isPresent ? durableName : null);
            case "subscriptionTimeoutInSeconds":
                return (V) ((Long) subscriptionTimeoutInSeconds);
            case "manualAck":
                return (V) ((Boolean) manualAck);
            case "startPosition":
                return (V) (startPosition);
        }
        return super.get(key);
    }

    /**
     * Returns the previous value, with the same boxing and absence rules as get. Int keys go
     * through TypeChecker.anyToInt, and manualAck is unboxed, so a null there throws
     * NullPointerException.
     */
    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        V oldValue;
        switch (fieldName.getValue()) {
            case "subject":
                oldValue = (V) subject;
                this.subject = (BString) value;
                return oldValue;
            case "maxInFlight":
                oldValue = (V) ((Long) maxInFlight);
                this.maxInFlight = TypeChecker.anyToInt(value);
                return oldValue;
            case "ackWaitInSeconds":
                oldValue = (V) ((Long) ackWaitInSeconds);
                this.ackWaitInSeconds = TypeChecker.anyToInt(value);
                return oldValue;
            case "queueName":
                oldValue = (V) (queueName$isPresent ? queueName : null);
                // Writing an optional key always marks it present, even when the value written is
                // null.
                this.queueName = (BString) value;
                this.queueName$isPresent = true;
                return oldValue;
            case "durableName":
                oldValue = (V) (durableName$isPresent ? durableName : null);
                this.durableName = (BString) value;
                this.durableName$isPresent = true;
                return oldValue;
            case "subscriptionTimeoutInSeconds":
                oldValue = (V) ((Long) subscriptionTimeoutInSeconds);
                this.subscriptionTimeoutInSeconds = TypeChecker.anyToInt(value);
                return oldValue;
            case "manualAck":
                oldValue = (V) ((Boolean) manualAck);
                this.manualAck = (Boolean) value;
                return oldValue;
            case "startPosition":
                oldValue = (V) (startPosition);
                this.startPosition = value;
                return oldValue;
        }
        // Keys outside the fixed set are stored by the superclass.
        return super.putValue(key, value);
    }

    /**
     * The LinkedHashSet keeps insertion order: subject, then any present optional keys, then the
     * five defaulted keys, then superclass entries. Primitive fields are autoboxed into the
     * entries.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("subject"), subject));
        if (queueName$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("queueName"), queueName));
        }
        if (durableName$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("durableName"), durableName));
        }
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxInFlight"), maxInFlight));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("ackWaitInSeconds"), ackWaitInSeconds));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("subscriptionTimeoutInSeconds"), subscriptionTimeoutInSeconds));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("manualAck"), manualAck));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("startPosition"), startPosition));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Absent optional keys report false here even though their fields still exist, which keeps
     * this in line with get and size.
     */
    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "subject":
                return true;
            case "maxInFlight":
                return true;
            case "ackWaitInSeconds":
                return true;
            case "queueName":
                return this.queueName$isPresent;
            case "durableName":
                return this.durableName$isPresent;
            case "subscriptionTimeoutInSeconds":
                return true;
            case "manualAck":
                return true;
            case "startPosition":
                return true;
        }
        return super.containsKey(key);
    }

    /**
     * Same order as entrySet, so the two views line up position by position.
     */
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) subject);
        if (queueName$isPresent) {
            values.add((V) queueName);
        }
        if (durableName$isPresent) {
            values.add((V) durableName);
        }
        values.add((V) ((Long) maxInFlight));
        values.add((V) ((Long) ackWaitInSeconds));
        values.add((V) ((Long) subscriptionTimeoutInSeconds));
        values.add((V) ((Boolean) manualAck));
        values.add((V) (startPosition));
        values.addAll(super.values());
        return values;
    }

    /**
     * Superclass entries plus one for each present optional key plus the six always-present keys.
     * For example, with queueName set, durableName absent and no extra keys, the size is 0 + 1 + 0
     * + 6 = 7.
     */
    @Override
    public int size() {
        int size = super.size();
        size += queueName$isPresent ? 1 : 0;
        size += durableName$isPresent ? 1 : 0;
        size += 6;
        return size;
    }

    /**
     * Clearing would remove required keys, so it is refused outright.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String fieldNameStringValue = fieldName.getValue();
        // Runs before the key switch, so the freeze check covers fixed keys and keys passed on to
        // the superclass alike.
        super.validateFreezeStatus();

        switch (fieldNameStringValue) {
            // Required keys cannot be removed, and removing one throws instead of leaving a gap in
            // the record.
            case "subject":
            case "maxInFlight":
            case "ackWaitInSeconds":
                throw new UnsupportedOperationException();
            // Returns the field as it stood, then clears the flag and nulls the field so later
            // reads and views treat the key as absent.
            case "queueName": {
                V value = (V) queueName;
                this.queueName$isPresent = false;
                this.queueName = null;
                return value;
            }
            case "durableName": {
                V value = (V) durableName;
                this.durableName$isPresent = false;
                this.durableName = null;
                return value;
            }
            case "subscriptionTimeoutInSeconds":
            case "manualAck":
            case "startPosition":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Builds the keys in the same order as entrySet. The array is created as BString[] and cast to
     * K[], so callers must treat K as BString.
     */
    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet<Object> keys = new LinkedHashSet<>();
        keys.add(StringUtils.fromString("subject"));
        if (queueName$isPresent) {
            keys.add(StringUtils.fromString("queueName"));
        }
        if (durableName$isPresent) {
            keys.add(StringUtils.fromString("durableName"));
        }
        keys.add(StringUtils.fromString("maxInFlight"));
        keys.add(StringUtils.fromString("ackWaitInSeconds"));
        keys.add(StringUtils.fromString("subscriptionTimeoutInSeconds"));
        keys.add(StringUtils.fromString("manualAck"));
        keys.add(StringUtils.fromString("startPosition"));
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    /**
     * Adds nothing beyond the superclass; the fixed keys receive writes through putValue.
     */
    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass the type straight to MapValueImpl; the fields start at Java defaults
     * until init or putValue sets them.
     */
    public $value$StreamingSubscriptionConfigData(TypedescValue type) {
        super(type);
    }

    public $value$StreamingSubscriptionConfigData(BType type) {
        super(type);
    }

    /**
     * Entry point that runs the init routine on the given strand and value and discards its null
     * result.
     */
    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        StreamingSubscriptionConfigData__init_($ballerina_strand, $ballerina_self);
    }
}
