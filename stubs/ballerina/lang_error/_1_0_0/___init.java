// Stand-in for the Ballerina standard module ballerina/lang.error 1.0.0 (part of the host runtime): module init, start, stop.
package ballerina.lang_error._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {
    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;

    public static Object ballerina_lang_error_1_0_0__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang_error_1_0_0__start_(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object ballerina_lang_error_1_0_0__stop_(Strand strand) {
        return null;
    }
}
