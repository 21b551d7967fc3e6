// Stand-in for the Ballerina runtime (host program, written from its callers here): the registry of the modules' value creators, which make their records and objects by name.
package org.ballerinalang.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

public abstract class ValueCreator {
    private static final Map<String, ValueCreator> CREATORS = new ConcurrentHashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion, ValueCreator creator) {
        CREATORS.put(orgName + "/" + moduleName + ":" + moduleVersion, creator);
    }

    public static ValueCreator getValueCreator(String key) {
        ValueCreator creator = CREATORS.get(key);
        if (creator == null) {
            throw new BLangRuntimeException("module not initialized: " + key);
        }
        return creator;
    }

    public abstract MapValue<String, Object> createRecordValue(String recordTypeName);

    public abstract ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
                                                  Map<String, Object> properties, Object[] args);
}
