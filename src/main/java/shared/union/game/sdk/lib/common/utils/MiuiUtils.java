/*
 * Detects MIUI by reading a system property through reflection on the hidden SystemProperties
 * class. Any reflection failure yields false.
 */
package shared.union.game.sdk.lib.common.utils;

import java.lang.reflect.Method;

public class MiuiUtils {

    /**
     * MIUI sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMiui() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            String name = (String) get.invoke(null, "ro.miui.ui.version.name");
            // An unset property reads as empty, so only a non-empty name counts.
            return name != null && name.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
