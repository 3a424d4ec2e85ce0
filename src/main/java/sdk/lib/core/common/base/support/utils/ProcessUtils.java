package sdk.lib.core.common.base.support.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessUtils {

    /**
     * True when this process is the app's main process. Falls back to true when the running
     * process list is empty or unavailable, or does not list this process.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        // An unknown answer counts as the main process, so main-process setup still runs.
        if (processes == null || processes.isEmpty()) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                // Secondary processes carry names like "pkg:suffix", so they do not equal the
                // package name.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
