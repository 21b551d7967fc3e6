// Stand-in for the Ballerina runtime (host program, written from its callers here): type tests and casts of values against the types that modules build.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.types.BXMLType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.DecimalValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

public class TypeChecker {
    public static boolean checkIsType(Object value, BType type) {
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BFiniteType) {
            return ((BFiniteType) type).valueSpace.contains(value);
        }
        // Readonly is treated here exactly like any, so a mutable non-error value passes; in
        // Ballerina the readonly type admits only immutable values.
        if (type == BTypes.typeAny || type == BTypes.typeReadonly) {
            return !(value instanceof ErrorValue);
        }
        if (type == BTypes.typeAnydata || type == BTypes.typeJSON) {
            return value == null || value instanceof BString || value instanceof Long || value instanceof Double
                    || value instanceof Boolean || value instanceof DecimalValue || value instanceof MapValue
                    || value instanceof ArrayValue || (type == BTypes.typeAnydata && value instanceof XMLValue);
        }
        if (value == null) {
            return type == BTypes.typeNull;
        }
        if (value instanceof RefValue) {
            return isSubType(((RefValue) value).getType(), type);
        }
        return type == (value instanceof BString ? BTypes.typeString : value instanceof Long ? BTypes.typeInt
                : value instanceof Double ? BTypes.typeFloat : value instanceof Boolean ? BTypes.typeBoolean
                : value instanceof DecimalValue ? BTypes.typeDecimal : null);
    }

    /**
     * Arrays need an identical element type, any tuple fits any tuple target, and other records
     * fit only an open record with no fields; Ballerina compares these types member by member.
     */
    private static boolean isSubType(BType source, BType target) {
        if (source == target) {
            return true;
        }
        if (target instanceof BErrorType && source instanceof BErrorType) {
            BErrorType targetError = (BErrorType) target;
            return target == BTypes.typeError || (targetError.getTypeIdSet() != null
                    && targetError.getTypeIdSet().equals(((BErrorType) source).getTypeIdSet()));
        }
        if (target == BTypes.typeAnyService) {
            return source instanceof BServiceType;
        }
        if (target instanceof BArrayType) {
            return source instanceof BArrayType && ((BArrayType) target).getElementType()
                    == ((BArrayType) source).getElementType();
        }
        if (target instanceof BTupleType) {
            return source instanceof BTupleType;
        }
        if (target instanceof BMapType) {
            return source instanceof BMapType || source instanceof BRecordType;
        }
        if (target instanceof BRecordType && !((BRecordType) target).sealed) {
            return source instanceof BRecordType && ((BRecordType) target).getFields().isEmpty();
        }
        return target instanceof BXMLType && source == BTypes.typeElement;
    }

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new BLangRuntimeException("incompatible types: '" + value + "' cannot be cast to '" + type + "'");
    }

    public static long anyToInt(Object value) {
        // A Double is truncated toward zero by longValue here, whereas the Ballerina runtime
        // rounds a float to the nearest int.
        return ((Number) value).longValue();
    }
}
