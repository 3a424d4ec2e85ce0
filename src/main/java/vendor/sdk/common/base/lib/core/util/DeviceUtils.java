/*
 * Reads two hardware figures: the top clock rate of the first CPU core, from a sysfs text file,
 * and the device's total RAM, from the activity manager reached through ContextHolder's context.
 * The two methods share no state and can be called in any order.
 */
package vendor.sdk.common.base.lib.core.util;

import android.app.ActivityManager;
import android.content.Context;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceUtils {

    /**
     * Maximum frequency of cpu0 in kHz, or 0 when it cannot be read.
     */
    public static int getCpuFrequency() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            try {
                // If the file is empty, readLine returns null and trim throws. A value that is not
                // a number makes parseInt throw. Both cases end in the catch and give 0.
                return Integer.parseInt(reader.readLine().trim());
            } finally {
                // Closing in finally releases the file whether parsing returns or throws.
                reader.close();
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Total RAM in bytes.
     */
    public static long getTotalMemory() {
        ActivityManager am = (ActivityManager) ContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }
}
