// Stand-in for the Ballerina runtime (host program, written from its callers here): program launch: configuration and observability listeners, none of which this host has.
package org.ballerinalang.jvm.launch;

public class LaunchUtils {
    public static void initConfigurations(String[] args) {
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
