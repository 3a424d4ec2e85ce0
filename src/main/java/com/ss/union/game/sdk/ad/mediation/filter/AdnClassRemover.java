/*
 * Strips the given ad network names from every Set-typed field of an adapter-config class that it
 * loads by name, editing those sets in place through reflection.
 */
package com.ss.union.game.sdk.ad.mediation.filter;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.mediation.spi.AdnClassFilter;

import java.lang.reflect.Field;
import java.util.Set;

public class AdnClassRemover implements AdnClassFilter {

    @Override
    public void removeAdn(Set<String> adnNameSet) {
        try {
            Class<?> adaptersClass = Class.forName("com.bytedance.msdk.adapter.config.DefaultAdapterClasses");
            Field[] fields = adaptersClass.getDeclaredFields();
            for (Field field : fields) {
                // Only fields declared exactly as Set match, so a field typed HashSet or
                // Collection is skipped.
                if (field.getType() == Set.class) {
                    field.setAccessible(true);
                    // Passing the Class object as receiver works only for static fields; any
                    // exception here, or a missing class, ends the whole loop and is only logged,
                    // so later fields stay unchanged.
                    Set<String> currentAdnConfig = (Set<String>) field.get(adaptersClass);
                    if (currentAdnConfig != null) {
                        currentAdnConfig.removeAll(adnNameSet);
                    }
                    AdDebugLogger.log("currentAdnConfig = " + currentAdnConfig);
                }
            }
        } catch (Exception e) {
            AdDebugLogger.log("removeAdn exception = " + e);
        }
    }
}
