// Stand-in for the Ballerina runtime (host program, written from its callers here): the Java version check (any Java that runs this build is compatible).
package org.ballerinalang.jvm.util;

public class CompatibilityChecker {
    public static void verifyJavaCompatibility(String minimumVersion) {
    }
}
