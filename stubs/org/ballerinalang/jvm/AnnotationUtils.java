// Stand-in for the Ballerina runtime (host program, written from its callers here): puts the annotation values that module init gathered under a type's name on that type.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

public class AnnotationUtils {
    public static void processAnnotations(MapValue globalAnnotMap, BType bType) {
        if (bType.getName() == null) {
            return;
        }
        Object annotations = globalAnnotMap.get(StringUtils.fromString(bType.getName()));
        if (annotations instanceof MapValue) {
            bType.setAnnotations((MapValue) annotations);
        }
    }
}
