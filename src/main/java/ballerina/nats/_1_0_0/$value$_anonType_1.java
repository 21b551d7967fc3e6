/*
 * Wraps MapValueImpl with no fixed keys of its own, so every read, write, removal and view passes
 * straight to the superclass, wrapped in an empty switch on the key string. It keeps the casts and
 * freeze check of the other records in this package: a key that is not a BString throws
 * ClassCastException, and remove checks the freeze status first. clear always throws, and the init
 * routine only returns null after the usual frame save and restore handling.
 */
package ballerina.nats._1_0_0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$_anonType_1<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {    
    public static Object $anonType$1__init_(Strand $ballerina_strand, MapValue $ballerina_self) {
        // Cancellation is checked before any state is restored or run.
        if (($ballerina_strand.cancel)) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object $ballerina_union_z = null;
        int $ballerina_state = 0;
        // Restore locals when resuming a yielded strand.
        if ($ballerina_strand.resumeIndex > 0) {
            // Pops the most recent frame and restores the return slot, the value and the state.
            $anonType$1__init_Frame $ballerina_frame = ($anonType$1__init_Frame) $ballerina_strand.frames[--$ballerina_strand.resumeIndex];
            $ballerina_union_z = $ballerina_frame._1;
            $ballerina_self = $ballerina_frame.$__self;
            $ballerina_state = $ballerina_frame.state;
        }
        while (true) {
            switch ($ballerina_state) {
                // State 0 falls into break, state becomes 3, and the loop returns null from case
                // 3.
                case 0:
                    $ballerina_union_z = null;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    return $ballerina_union_z;
                // Any other state saves a frame and pushes it at resumeIndex before returning.
                default:
                    $anonType$1__init_Frame $ballerina_frame = new $anonType$1__init_Frame();
                    $ballerina_frame._1 = $ballerina_union_z;
                    $ballerina_frame.$__self = $ballerina_self;
                    $ballerina_frame.state = $ballerina_state;
                    
                    $ballerina_strand.frames[$ballerina_strand.resumeIndex++] = $ballerina_frame;
                    return $ballerina_union_z;
            }
            $ballerina_state = 3;
            continue;
        }
    }
    

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        // The empty switch still calls getValue, so a null key throws NullPointerException here
        // before the superclass sees it.
        switch (fieldName.getValue()) {
        
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
        
        }
        return super.putValue(key, value);
    }

    /**
     * Holds only superclass entries, copied into a fresh LinkedHashSet in their original order.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
        
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        
        values.addAll(super.values());
        return values;
    }

    /**
     * With no fixed keys, this equals the superclass count.
     */
    @Override
    public int size() {
        int size = super.size();
        
        return size;
    }

    /**
     * Refused even though no key here is required.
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
        // The freeze check runs before the superclass removal.
        super.validateFreezeStatus();

        switch (fieldNameStringValue) {
        
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet<Object> keys = new LinkedHashSet<>();
        
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$_anonType_1(TypedescValue type) {
        super(type);
    }

    public $value$_anonType_1(BType type) {
        super(type);
    }

    /**
     * Runs the init routine on the given strand and value and ignores its null result.
     */
    public static void $init(Strand $ballerina_strand, MapValue $ballerina_self) {
        $anonType$1__init_($ballerina_strand, $ballerina_self);
    }
}
