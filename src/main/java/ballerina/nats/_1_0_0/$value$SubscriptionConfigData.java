/*
 * Holds a mapping value with one required key, subject, and two optional keys, queueName and
 * pendingLimits, kept in Java fields with presence flags, while other keys go to the MapValueImpl
 * storage. Reads, writes and views check these keys first and then defer to the superclass, so the
 * map lists subject first, then any present optional keys, then the rest. The init routine writes
 * no defaults and only returns null, though it keeps the same frame save and restore path as the
 * other records here.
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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$SubscriptionConfigData<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    BString subject;
    BString queueName;
    boolean queueName$isPresent;
    /**
     * Held as a MapValue; putValue casts to it, so a non-map value fails there.
     */
    MapValue pendingLimits;
    /**
     * Marks pendingLimits as set; remove resets it, and get, containsKey and the views hide the
     * field while it is false.
     */
    boolean pendingLimits$isPresent;    
    public static Object SubscriptionConfigData__init_(Strand $ballerina_strand, MapValue $ballerina_self) {
        // A cancelled strand throws before the state machine runs.
        if (($ballerina_strand.cancel)) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object $ballerina_union_x = null;
        int $ballerina_state = 0;
        // Restore locals when resuming a yielded strand.
        if ($ballerina_strand.resumeIndex > 0) {
            // Pops the last pushed frame to restore the return slot, the value and the state.
            SubscriptionConfigData__init_Frame $ballerina_frame = (SubscriptionConfigData__init_Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            $ballerina_union_x = $ballerina_frame._1;
            $ballerina_self = $ballerina_frame.$__self;
            $ballerina_state = $ballerina_frame.state;
        }
        while (true) {
            switch ($ballerina_state) {
                // State 0 falls through to break, state becomes 3, and the loop returns null from
                // case 3.
                case 0:
                    $ballerina_union_x = null;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    return $ballerina_union_x;
                // Any other state pushes a frame holding the locals so a later call resumes from
                // it.
                default:
                    SubscriptionConfigData__init_Frame $ballerina_frame = new SubscriptionConfigData__init_Frame();
                    $ballerina_frame._1 = $ballerina_union_x;
                    $ballerina_frame.$__self = $ballerina_self;
                    $ballerina_frame.state = $ballerina_state;
                    
                    $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
                    return $ballerina_union_x;
            }
            $ballerina_state = 3;
            continue;
        }
    }
    

    /**
     * Optional keys return null while absent; a key that is not a BString throws
     * ClassCastException on the cast.
     */
    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "subject":
                return (V) subject;
            case "queueName":
                return (V) (queueName$isPresent ? queueName : null);
            case "pendingLimits":
                return (V) (pendingLimits$isPresent ? pendingLimits : null);
        }
        return super.get(key);
    }

    /**
     * Returns the prior value, and for an optional key returns null if it was absent. Writing an
     * optional key marks it present even when the value is null.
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
            case "queueName":
                oldValue = (V) (queueName$isPresent ? queueName : null);
                this.queueName = (BString) value;
                this.queueName$isPresent = true;
                return oldValue;
            case "pendingLimits":
                oldValue = (V) (pendingLimits$isPresent ? pendingLimits : null);
                this.pendingLimits = (MapValue) value;
                this.pendingLimits$isPresent = true;
                return oldValue;
        }
        return super.putValue(key, value);
    }

    /**
     * Insertion order of the LinkedHashSet puts subject first, then the present optional keys,
     * then superclass entries.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("subject"), subject));
        if (queueName$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("queueName"), queueName));
        }
        if (pendingLimits$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("pendingLimits"), pendingLimits));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "subject":
                return true;
            case "queueName":
                return this.queueName$isPresent;
            case "pendingLimits":
                return this.pendingLimits$isPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) subject);
        if (queueName$isPresent) {
            values.add((V) queueName);
        }
        if (pendingLimits$isPresent) {
            values.add((V) pendingLimits);
        }
        values.addAll(super.values());
        return values;
    }

    /**
     * Superclass count plus present optional keys plus one for subject. For example, with only
     * pendingLimits set: 0 + 0 + 1 + 1 = 2.
     */
    @Override
    public int size() {
        int size = super.size();
        size += queueName$isPresent ? 1 : 0;
        size += pendingLimits$isPresent ? 1 : 0;
        size += 1;
        return size;
    }

    /**
     * Always refused, since subject must stay in the map.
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
        // Checked before the switch, so it guards every key, including ones passed to the
        // superclass.
        super.validateFreezeStatus();

        switch (fieldNameStringValue) {
            case "subject":
                throw new UnsupportedOperationException();
            // Hands back the field and marks it absent, so get and containsKey treat the key as
            // gone afterwards.
            case "queueName": {
                V value = (V) queueName;
                this.queueName$isPresent = false;
                this.queueName = null;
                return value;
            }
            case "pendingLimits": {
                V value = (V) pendingLimits;
                this.pendingLimits$isPresent = false;
                this.pendingLimits = null;
                return value;
            }
        }
        return super.remove(key);
    }

    /**
     * Same order as entrySet; the backing array is BString[].
     */
    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet<Object> keys = new LinkedHashSet<>();
        keys.add(StringUtils.fromString("subject"));
        if (queueName$isPresent) {
            keys.add(StringUtils.fromString("queueName"));
        }
        if (pendingLimits$isPresent) {
            keys.add(StringUtils.fromString("pendingLimits"));
        }
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$SubscriptionConfigData(TypedescValue type) {
        super(type);
    }

    public $value$SubscriptionConfigData(BType type) {
        super(type);
    }

    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        SubscriptionConfigData__init_($ballerina_strand, $ballerina_self);
    }
}
