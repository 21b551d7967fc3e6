/*
 * Represents pending-limit settings as a map with two required integer keys, maxMessages and
 * maxBytes, held in long fields, while any other key goes to the inherited MapValueImpl storage.
 * Lookups, writes, membership tests and removals switch on the BString key's value. entrySet,
 * values and getKeys place the two fields first, followed by the inherited contents. Neither key
 * can be removed, clear is refused, and the init routine assigns neither field.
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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$PendingLimits<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    long maxMessages;
    long maxBytes;

    /**
     * Supplies no defaults: case 0 only sets a null result and falls through to the return. Any
     * state beyond 3 pushes a frame holding the result, the record and the state.
     */
    public static Object PendingLimits__init_(Strand $strand, MapValue $param$rec) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $7$result = null;
        int state = 0;
        // Restores the record, result and state from the frame just below resumeIndex,
        // decrementing the index first.
        if ($strand.resumeIndex > 0) {
            PendingLimits__init_Frame frame =
                    (PendingLimits__init_Frame) $strand.frames[--$strand.resumeIndex];
            $7$result = frame._1;
            $param$rec = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $7$result = null;
            case 1:
            case 2:
            case 3:
                return $7$result;
            default:
                PendingLimits__init_Frame frame = new PendingLimits__init_Frame();
                frame._1 = $7$result;
                frame.$__self = $param$rec;
                frame.state = state;
                $strand.frames[$strand.resumeIndex++] = frame;
                return $7$result;
        }
    }

    @Override
    public V get(Object ballerinaKey) {
        switch (((BString) ballerinaKey).getValue()) {
            case "maxBytes":
                // The value is boxed from the primitive field, so reading a field that was never
                // written yields 0, not null.
                return (V) Long.valueOf(this.maxBytes);
            case "maxMessages":
                return (V) Long.valueOf(this.maxMessages);
        }
        return super.get(ballerinaKey);
    }

    @Override
    protected V putValue(K ballerinaKey, V value) {
        switch (((BString) ballerinaKey).getValue()) {
            case "maxBytes":
                Long maxBytes = this.maxBytes;
                // Example: writing 1000 when maxBytes holds 0 stores 1000 and returns the boxed
                // Long 0.
                this.maxBytes = TypeChecker.anyToInt(value);
                return (V) maxBytes;
            case "maxMessages":
                Long maxMessages = this.maxMessages;
                this.maxMessages = TypeChecker.anyToInt(value);
                return (V) maxMessages;
        }
        return super.putValue(ballerinaKey, value);
    }

    @Override
    public boolean containsKey(Object ballerinaKey) {
        // Both keys report true whatever their value, even before they are written.
        switch (((BString) ballerinaKey).getValue()) {
            case "maxBytes":
                return true;
            case "maxMessages":
                return true;
        }
        return super.containsKey(ballerinaKey);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet();
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxMessages"),
                this.maxMessages));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxBytes"),
                this.maxBytes));
        set.addAll(super.entrySet());
        return set;
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        list.add(this.maxMessages);
        list.add(this.maxBytes);
        list.addAll(super.values());
        return list;
    }

    @Override
    public int size() {
        // Example: with no extra inherited keys, the size is 0 + 2 = 2.
        int size = super.size();
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyValue = ((BString) key).getValue();
        super.validateFreezeStatus();
        // Both fixed keys throw after the freeze check, and other keys are removed by the
        // superclass.
        switch (keyValue) {
            case "maxBytes":
                throw new UnsupportedOperationException();
            case "maxMessages":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set set = new LinkedHashSet();
        set.add(StringUtils.fromString("maxMessages"));
        set.add(StringUtils.fromString("maxBytes"));
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    @Override
    protected void populateInitialValues(
            MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$PendingLimits(TypedescValue type) {
        super(type);
    }

    public $value$PendingLimits(BType type) {
        super(type);
    }

    public static void $init(Strand $strand, MapValue $param$rec) {
        PendingLimits__init_($strand, $param$rec);
    }
}
