/*
 * Type descriptor whose instantiate builds a $value$_anonType_1 tied to this descriptor, runs its
 * static $anonType$1__init_ on the given strand, then fills in the supplied entries.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$_anonType_1 extends TypedescValueImpl implements TypedescValue {

    public $typedesc$_anonType_1(BType type, MapValue[] typeAnnotMap) {
        super(type, typeAnnotMap);
    }

    public Object instantiate(Strand $ballerina$strand, BInitialValueEntry[] $ballerina$values) {
        $value$_anonType_1 $ballerina$result;
        $ballerina$result = new $value$_anonType_1(this);
        $value$_anonType_1.$anonType$1__init_($ballerina$strand, $ballerina$result);
        // Entries are applied after init; the array's runtime type must be
        // MappingInitialValueEntry[], or this cast throws ClassCastException.
        $ballerina$result.populateInitialValues((MappingInitialValueEntry[]) $ballerina$values);
        return $ballerina$result;
    }
}
