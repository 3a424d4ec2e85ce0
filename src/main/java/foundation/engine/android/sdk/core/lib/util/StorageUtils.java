/*
 * Holds the SDK's root and system directory names in static fields; each setDirectories call
 * replaces both.
 */
package foundation.engine.android.sdk.core.lib.util;

/**
 * Names of the SDK's storage directories.
 */
public class StorageUtils {

    private static String rootDir;
    private static String systemDir;

    public static void setDirectories(String root, String system) {
        rootDir = root;
        systemDir = system;
    }
}
