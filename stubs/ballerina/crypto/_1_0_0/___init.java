// Stand-in for the Ballerina standard module ballerina/crypto 1.0.0 (part of the host runtime): its module
// init, start and stop, and the record types TrustStore and KeyStore (a file path and its password).
package ballerina.crypto._1_0_0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ___init {
    public static BType $type$TrustStore = storeType("TrustStore");
    public static BType $type$KeyStore = storeType("KeyStore");
    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;

    private static BType storeType(String name) {
        BRecordType type = new BRecordType(name, new BPackage("ballerina", "crypto", "1.0.0"), 1, true, 6);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("path", new BField(BTypes.typeString, "path", 257));
        fields.put("password", new BField(BTypes.typeString, "password", 257));
        type.setFields(fields);
        return type;
    }

    public static Object ballerina_crypto_1_0_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_crypto_1_0_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_crypto_1_0_0__stop_(Strand strand) {
        return null;
    }
}
