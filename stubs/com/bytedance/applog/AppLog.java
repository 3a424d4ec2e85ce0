// Stand-in for the AppLog analytics SDK (com.bytedance.applog.AppLog). It makes the device id,
// install id, ssid and user unique id once per app install, keeps them in the app's
// SharedPreferences, tells the id listeners, and records onEventV3 events with the custom header
// in memory instead of uploading them.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {

    public interface IdListener {
        void onIdLoaded(String did, String iid, String ssid);
    }

    public interface OaidListener {
        void onOaidLoaded(String oaid);
    }

    private static final String SP_NAME = "applog_stand_in_ids";
    private static final List<IdListener> ID_LISTENERS = new CopyOnWriteArrayList<IdListener>();
    private static final JSONObject HEADER = new JSONObject();
    private static final List<JSONObject> EVENTS = new ArrayList<JSONObject>();

    private static volatile String did;
    private static volatile String iid;
    private static volatile String ssid;
    private static volatile String userUniqueId;

    private AppLog() {
    }

    /**
     * Without autoStart the ids stay unknown: this stand-in has no later start call.
     */
    public static void init(Context context, String appId, String channel, boolean autoStart) {
        putHeader("aid", appId);
        putHeader("channel", channel);
        if (autoStart) {
            start(context.getApplicationContext());
        }
    }

    private static synchronized void start(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SecureRandom random = new SecureRandom();
        if (!sp.contains("device_id")) {
            sp.edit()
                    .putString("device_id", String.valueOf(random.nextLong() & Long.MAX_VALUE))
                    .putString("install_id", String.valueOf(random.nextLong() & Long.MAX_VALUE))
                    .putString("ssid", UUID.randomUUID().toString())
                    .putString("user_unique_id", UUID.randomUUID().toString())
                    .commit();
        }
        did = sp.getString("device_id", null);
        iid = sp.getString("install_id", null);
        ssid = sp.getString("ssid", null);
        userUniqueId = sp.getString("user_unique_id", null);
        for (IdListener listener : ID_LISTENERS) {
            listener.onIdLoaded(did, iid, ssid);
        }
    }

    public static void addIdListener(IdListener listener) {
        ID_LISTENERS.add(listener);
    }

    /**
     * This stand-in runs on no device OAID provider, so no oaid ever arrives.
     */
    public static void addOaidListener(OaidListener listener) {
    }

    public static String getDid() {
        return did;
    }

    public static String getIid() {
        return iid;
    }

    public static String getSsid() {
        return ssid;
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    public static void putHeader(String key, String value) {
        synchronized (HEADER) {
            try {
                HEADER.put(key, value);
            } catch (JSONException ignore) {
            }
        }
    }

    public static void removeHeader(String key) {
        synchronized (HEADER) {
            HEADER.remove(key);
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onEventV3(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            synchronized (HEADER) {
                record.put("header", new JSONObject(HEADER.toString()));
            }
            record.put("event", event);
            record.put("params", params == null ? new JSONObject() : params);
            record.put("device_id", did);
            record.put("local_time_ms", System.currentTimeMillis());
        } catch (JSONException ignore) {
        }
        synchronized (EVENTS) {
            EVENTS.add(record);
        }
    }

    /** The events recorded so far, oldest first (for tests). */
    public static List<JSONObject> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<JSONObject>(EVENTS);
        }
    }
}
