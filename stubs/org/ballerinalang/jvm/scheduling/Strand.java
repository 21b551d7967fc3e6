// Stand-in for the Ballerina runtime (host program, written from its callers here): a strand, the Ballerina thread that generated code runs on. This one never yields: each call runs to its end.
package org.ballerinalang.jvm.scheduling;

import java.util.Map;

import org.ballerinalang.jvm.values.api.BError;

public class Strand {
    public final String name;
    public final Scheduler scheduler;
    public final Strand parent;
    public Object[] frames = new Object[100];
    public int resumeIndex;
    public boolean cancel;
    public boolean blockedOnExtern;
    public BError panic;
    public Object returnValue;

    public Strand(String name, StrandMetadata metadata, Scheduler scheduler, Strand parent,
                  Map<String, Object> properties) {
        this.name = name;
        this.scheduler = scheduler;
        this.parent = parent;
    }

    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
