/*
 * Buffers error logs as JSON and uploads them in batches. Uploadable errors go to realtimeLogs and
 * are sent once the batch reaches realTimeUploadMaxLimit or the flush timer runs out. Other errors
 * wait in normalLogs until promoteNormalLogs moves them over when a config fetch is due. persist
 * writes both lists to shared preferences, and restoreLogs reads them back. An upload moves logs
 * into pendingUpload; LogUploadCallback then settles them, and the uploading flag keeps to one
 * request at a time.
 */
package com.ss.union.game.sdk.core.base.c.a.logupload;

import android.content.Context;

import com.ss.union.game.sdk.core.base.behavior.config.BehaviorConfigManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import support.common.lib.core.base.shared.util.SpUtils;
import foundation.kit.common.core.lib.base.util.TimerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorLogManager {
    private static final String LOGS_SP_NAME = "SP_NAME_BEHAVIOR_LOGS";
    private static final String REALTIME_LOGS_KEY = "SP_KEY_BEHAVIOR_REALTIMELOGS";
    private static final String NORMAL_LOGS_KEY = "SP_KEY_BEHAVIOR_NORMALTIMELOGS";
    private static final String UPLOAD_URL = "https://api.sdk-vendor.example/client/tools/behavior/logupload";

    /**
     * Package-private so LogUploadCallback and FlushTimerListener can change it directly.
     */
    static List<JSONObject> realtimeLogs = new ArrayList();
    private static List<JSONObject> normalLogs = new ArrayList();
    static List<JSONObject> pendingUpload = new ArrayList();

    static boolean uploading;
    static boolean flushTimedOut;
    private static TimerUtils.CountDownTask flushTimer;

    public static void restoreLogs() {

        loadRealtimeLogs();
        loadNormalLogs();
    }

    public static void resumeAndFlush() {

        promoteNormalLogs();

        flushIfReady();
    }

    private static void loadRealtimeLogs() {
        try {
            String json = SpUtils.getInstance(LOGS_SP_NAME).getString(REALTIME_LOGS_KEY);
            // If parsing fails, the stored realtime value is removed so the same bad value is not
            // read again. Objects read before the failing element stay in the list.
            if (!json.isEmpty()) {
                JSONArray array = new JSONArray(json);

                for(int index = 0; index < array.length(); ++index) {
                    realtimeLogs.add(array.getJSONObject(index));
                }

                // Removed after loading so the next restore does not add the same entries twice.
                SpUtils.getInstance(LOGS_SP_NAME).remove(REALTIME_LOGS_KEY);
            }
        } catch (JSONException e) {
            SpUtils.getInstance(LOGS_SP_NAME).remove(REALTIME_LOGS_KEY);
        }

    }

    private static void loadNormalLogs() {
        try {
            String json = SpUtils.getInstance(LOGS_SP_NAME).getString(NORMAL_LOGS_KEY);
            if (!json.isEmpty()) {
                JSONArray array = new JSONArray(json);

                for(int index = 0; index < array.length(); ++index) {
                    normalLogs.add(array.getJSONObject(index));
                }

                SpUtils.getInstance(LOGS_SP_NAME).remove(NORMAL_LOGS_KEY);
            }
        } catch (JSONException e) {
            // Unlike realtime logs, a stored normal value that fails to parse is kept under its
            // key.
            e.printStackTrace();
        }

    }

    private static void promoteNormalLogs() {
        // If no fetch is due, normal logs stay queued.
        if (!BehaviorConfigManager.isFetchDue()) {
            return;
        }

            // Stored normal logs are merged first, then all of them join the realtime batch.
            loadNormalLogs();
            realtimeLogs.addAll(normalLogs);
            normalLogs.clear();

    }

    // 达到批量条数或计时结束时上报
    static void flushIfReady() {
        // An empty batch does nothing and starts no timer.
        if (realtimeLogs.size() <= 0) {
            return;
        }

        if (realtimeLogs.size() > 0 && flushTimer == null) {
            startFlushTimer();
        }

        // Example with a limit of 10: at 4 logs with the timer running, this returns. At 10 logs,
        // or once the timer has set flushTimedOut, the batch goes ahead.
        if (realtimeLogs.size() < BehaviorConfigManager.currentConfig.realTimeUploadMaxLimit && !flushTimedOut) {
            return;
        }

        // While a request is in flight, new logs build up in realtimeLogs; the success callback
        // calls this again.
        if (uploading) {
            return;
        }


        // Appended, not replaced, so entries left from a failed body build are sent with this
        // batch.
        pendingUpload.addAll(realtimeLogs);

        realtimeLogs.clear();

        // Clearing the flag and the timer lets the next log start a fresh interval.
        flushTimedOut = false;

        stopFlushTimer();

        uploadPending();
    }

    private static void uploadPending() {
        if (uploading) {
            return;
        }
        JsonRequest request = NetClient.post(LGUris.rebase(UPLOAD_URL));

        try {
            JSONObject body = new JSONObject();
            body.put("devicePlatform", "android");
            body.put("package", ConfigManager.PackageConfig.getPackageName());
            body.put("appName", ConfigManager.AppConfig.appName());
            body.put("channel", ConfigManager.AppConfig.appChannel());
            body.put("sdkVersion", "3.0.2.0");
            Context context = ContextHolder.getContext();
            // Any exception here, such as getPackageInfo throwing, returns without sending. The
            // entries stay in pendingUpload and uploading stays false.
            body.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            JSONArray data = new JSONArray();

            for(int size = pendingUpload.size(), index = 0; index < size; ++index) {
                data.put(pendingUpload.get(index));
            }



            body.put("data", data);
            request.body(body);
        } catch (Exception e) {
            return;
        }

        // Set only once the body is built, so a failed build does not block later uploads.
        uploading = true;
        request.enqueue(new LogUploadCallback());
    }

    private static void startFlushTimer() {
        if (flushTimer != null) {
            return;
        }

        // The interval is configured in minutes and counted in seconds with 1 s ticks; for
        // example, 5 gives 300 s.
        flushTimer = TimerUtils.countDown(BehaviorConfigManager.currentConfig.realTimeUploadMaxInterval * 60, 1L, TimeUnit.SECONDS, new FlushTimerListener());
        flushTimer.start();

    }

    private static void stopFlushTimer() {
        // Precondition: flushTimer is non-null. flushIfReady ensures this by starting the timer
        // earlier in the same call.
        flushTimer.cancel();
        flushTimer = null;
    }

    public static void init() {
        restoreLogs();
        resumeAndFlush();
    }

    /**
     * Only non-empty lists are written. An empty list leaves any earlier stored value as it is.
     * A written list is emptied, since restoreLogs brings it back on the next foreground.
     */
    public static void persist() {
        if (realtimeLogs.size() > 0) {
            SpUtils.getInstance(LOGS_SP_NAME).putString(REALTIME_LOGS_KEY, realtimeLogs.toString());
            realtimeLogs.clear();
        }

        if (normalLogs.size() > 0) {
            SpUtils.getInstance(LOGS_SP_NAME).putString(NORMAL_LOGS_KEY, normalLogs.toString());
            normalLogs.clear();
        }

    }

    private static void addNormalErrorLog(BehaviorLogEntry entry) {
        LogCoreUtils.logBehaviorCheckRelease("添加非实时上报错误日志");
        JSONObject json = buildLogJson(entry);
        if (json != null) {
            normalLogs.add(json);
            return;
        }
    }

    /**
     * Returns null on any exception, for example when the error code is "abc" and Integer.parseInt
     * throws; callers then drop the entry. entry.error must be non-null.
     */
    private static JSONObject buildLogJson(BehaviorLogEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("clientDateTimestamp", Long.toString(entry.timestamp));
            // A new formatter is made per call, using the default locale and time zone.
            json.put("clientDateTime", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")).format(entry.timestamp));
            json.put("businessModule", entry.source.displayName);
            json.put("eventType", entry.error.type);
            json.put("errorCode", Integer.parseInt(entry.error.code));
            json.put("errorMsg", entry.error.detail);
            json.put("extra", entry.error.extras.toString());
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    public static void onErrorLogged(BehaviorLogEntry entry) {
        // Only ERROR entries that carry an error are buffered; the error's uploadable flag picks
        // realtime or normal.
        if (entry.level != BehaviorLogEntry.LogLevel.ERROR) {
            return;
        }

        if (entry.error == null) {
            return;
        }

        if (entry.error.uploadable) {
            addRealtimeErrorLog(entry);
        } else {
            addNormalErrorLog(entry);
        }

    }

    private static void addRealtimeErrorLog(BehaviorLogEntry entry) {
        LogCoreUtils.logBehaviorCheckRelease("添加实时上报错误日志");
        // The timer starts on the first log of an empty batch even if building its JSON then
        // fails; startFlushTimer ignores repeat calls.
        if (realtimeLogs.size() == 0) {
            startFlushTimer();
        }

        JSONObject json = buildLogJson(entry);
        if (json == null) {
            return;
        } else {
            realtimeLogs.add(json);
            flushIfReady();
            return;
        }
    }
}
