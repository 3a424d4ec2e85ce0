/*
 * Merges the init-time common params with each event's own params into one JSON object and passes
 * it to AppLog.onEventV3. init stores the common params under a lock on the map and keeps the
 * application context. send returns early while that context is null. V1 builds its fixed fields
 * on top of optional extra params and sends them the same way.
 */
package com.ss.union.game.sdk.core.base.event;

import android.content.Context;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the SDK's analytics events through AppLog, each with its params as one JSON object plus
 * the params given at init. Events sent before init are dropped.
 */
public class PageStater {
    /**
     * Volatile, so an init on one thread is seen by sends on others. It also serves as the
     * initialized flag.
     */
    private static volatile Context context;
    private static final Map<String, String> commonParams = new HashMap<>();

    public static void init(Context ctx, Map<String, String> params) {
        synchronized (commonParams) {
            if (params != null) {
                commonParams.putAll(params);
            }
        }
        // ctx must be non-null. Only the application context is kept, so no activity is held. It
        // is set after the params, so a send that sees it also finds them.
        context = ctx.getApplicationContext();
    }

    public static void onEvent(String event, Map<String, String> params) {
        send(event, params);
    }

    private static void send(String event, Map<String, ?> params) {
        if (context == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // Event params go in after the common ones, so the event wins on a shared key: common
            // {"a":"1"} plus event {"a":"2"} sends "a":"2".
            synchronized (commonParams) {
                for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException ignore) {
        }
        // Sent even when a put threw, carrying the entries added before it.
        AppLog.onEventV3(event, json);
    }

    /**
     * Events in the fixed form: a service and status name, a type, a count, a label and extra
     * params. Null fields are left out.
     */
    public static class V1 {

        public static void onEvent(String event, String service) {
            onEvent(event, service, null, 0, 0L, null, null);
        }

        public static void onEvent(String event, String service, String status) {
            onEvent(event, service, status, 0, 0L, null, null);
        }

        public static void onEvent(String event, String service, String status, int type, long count) {
            onEvent(event, service, status, type, count, null, null);
        }

        public static void onEvent(String event, String service, String status, int type, long count,
                                   String label, Map<String, Object> extra) {
            Map<String, Object> params = new HashMap<>();
            if (extra != null) {
                params.putAll(extra);
            }
            // Extra goes in first, so the fixed keys override any of the same name. Extra
            // {"service":"x"} with a null service ends with no service key at all.
            params.put("service", service);
            params.put("status", status);
            params.put("type", type);
            params.put("count", count);
            params.put("label", label);
            send(event, params);
        }
    }
}
