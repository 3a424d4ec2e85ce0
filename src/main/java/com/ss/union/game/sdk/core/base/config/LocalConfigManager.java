/*
 * Reads a debug-only switch file from external storage and exposes its crash-trigger flag, plus a
 * stored permission-check flag. readLocalConfig checks the read permission and hands the file read
 * to ExecutorHolder.executor. The parsed result is then applied through MainThreadExecutor.
 */
package com.ss.union.game.sdk.core.base.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import f.e.a.a.a.a.e.ExecutorHolder;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import support.common.lib.core.base.shared.util.SpUtils;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public class LocalConfigManager {

    /**
     * Written only by parseConfigJson, inside a MainThreadExecutor post; stays false unless the
     * switch file sets it.
     */
    public static boolean canTriggerCrash = false;


    /**
     * Defaults to true when the SpUtils store has never saved the flag.
     */
    public static boolean canPermissionCheck() {
        return SpUtils.getInstance("CAN_PERMISSION_CHECK_INSTANCE", 0).getBoolean("CAN_PERMISSION_CHECK", true);
    }

    public static void readLocalConfig() {
        Context context = ContextHolder.getContext();
        if (context == null) return;

        // Without the runtime grant nothing is scheduled, and canTriggerCrash keeps its value.
        if (context.checkPermission(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.os.Process.myPid(),
                android.os.Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED) {
            ExecutorHolder.executor.execute(new Runnable() {
                @Override
                public void run() {
                    startReadDebugSwitch();
                }
            });
        }
    }

    private static void startReadDebugSwitch() {
        // Needs ConfigManager.init to have run with lg_debug_switch on; before that, isDebug is
        // false and this returns at once.
        if (!ConfigManager.AppConfig.isDebug()) return;
        // Any exception during the file read is swallowed, leaving the flag unchanged.
        try {
            File sd = Environment.getExternalStorageDirectory();
            File configFile = new File(sd, "ohayooSdkDebugSwitch");
            if (!configFile.exists()) return;

            FileInputStream fis = new FileInputStream(configFile);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            String switchJson = new String(buffer);
            fis.close();

            if (TextUtils.isEmpty(switchJson)) {
                return;
            }
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    parseConfigJson(switchJson);
                }
            });

        } catch (Throwable t) {
        }
    }

    private static void parseConfigJson(String json) {
        try {
            // A missing key keeps the current value; malformed JSON throws and is ignored.
            canTriggerCrash = new JSONObject(json).optBoolean("switch_trigger_crash",
                    canTriggerCrash);
        } catch (Throwable ignored) {
        }
    }

}
