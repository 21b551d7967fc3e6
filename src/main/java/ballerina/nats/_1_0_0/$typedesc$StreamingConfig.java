/*
 * Type descriptor whose instantiate builds a $value$StreamingConfig tied to this descriptor, runs
 * its static init on the given strand, then fills in the supplied entries.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$StreamingConfig extends TypedescValueImpl implements TypedescValue {

    public $typedesc$StreamingConfig(BType type, MapValue[] typeAnnotMap) {
        super(type, typeAnnotMap);
    }

    public Object instantiate(Strand $ballerina$strand, BInitialValueEntry[] $ballerina$values) {
        $value$StreamingConfig $ballerina$result = new $value$StreamingConfig(this);
        $value$StreamingConfig.StreamingConfig__init_($ballerina$strand, $ballerina$result);
        // Entries are applied after init; the array's runtime type must be
        // MappingInitialValueEntry[], or this cast throws ClassCastException.
        $ballerina$result.populateInitialValues((MappingInitialValueEntry[]) $ballerina$values);
        return $ballerina$result;
    }
}
