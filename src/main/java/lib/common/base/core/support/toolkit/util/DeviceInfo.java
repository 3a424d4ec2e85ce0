/*
 * Reads the app label, device brand and model, OS API level and release, and the Android ID; the
 * two context-based getters need ContextHolder to be set.
 */
package lib.common.base.core.support.toolkit.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

/**
 * App and device facts sent as common request parameters.
 */
public class DeviceInfo {

    public static String getAppDisplayName() {
        Context context = ContextHolder.getContext();
        // loadLabel returns a CharSequence; String.valueOf turns it into a plain string.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int getOsApi() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The Android ID of this device and signing key.
     */
    public static String getUuid() {
        // Read through the content resolver's secure settings on each call, not cached.
        return Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
