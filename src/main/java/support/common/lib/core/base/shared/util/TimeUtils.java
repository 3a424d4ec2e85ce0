/*
 * Formats epoch milliseconds as date or date-time text and compares two instants by calendar day,
 * all in the default time zone and locale.
 */
package support.common.lib.core.base.shared.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers in the local time zone.
 */
public class TimeUtils {

    public static String formatTime(long millis) {
        // Builds a new formatter on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        // Both year and day-of-year must match. Day 1 of two different years has the same
        // DAY_OF_YEAR, and only the year check tells them apart.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isDifferentDay(long millis1, long millis2) {
        return !isSameDay(millis1, millis2);
    }
}
