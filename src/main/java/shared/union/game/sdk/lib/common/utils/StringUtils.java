/*
 * Null-tolerant checks: null counts as empty, two nulls compare equal, and null equals no non-null
 * string.
 */
package shared.union.game.sdk.lib.common.utils;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
