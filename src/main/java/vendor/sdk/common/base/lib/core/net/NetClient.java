/*
 * Holds process-wide state shared by all requests: an ordered map of common params and one of
 * common headers, each guarded by its own lock and read out as copies, plus the application
 * context and aid set by init. The factories only construct requests. get builds a GetRequest, and
 * newRequest, request, create, createRequest and post each build a PostRequest.
 */
package vendor.sdk.common.base.lib.core.net;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import vendor.sdk.common.base.lib.core.net.http.core.request.GetRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.PostRequest;

/**
 * Entry point of the network library: request factories plus the common params and headers that
 * every request carries. All URLs passed in are absolute.
 */
public final class NetClient {
    /**
     * LinkedHashMap keeps insertion order, which is the order the params appear in query strings.
     */
    private static final Map<String, String> commonParams = new LinkedHashMap<String, String>();
    private static final Map<String, String> commonHeaders = new LinkedHashMap<String, String>();
    private static Context appContext;
    private static String aid;

    private NetClient() {
    }

    public static synchronized void init(Context context, String aid) {
        // Keeps the application context, not the caller's, so an Activity passed in is not held by
        // the static field.
        appContext = context.getApplicationContext();
        NetClient.aid = aid;
    }

    /**
     * A null value removes the param.
     */
    public static void addCommonParam(String key, String value) {
        synchronized (commonParams) {
            if (value == null) {
                commonParams.remove(key);
            } else {
                commonParams.put(key, value);
            }
        }
    }

    public static Map<String, String> getCommonParams() {
        synchronized (commonParams) {
            // Returns a copy, so callers such as BaseRequest can add to it without changing the
            // shared map or racing its writers.
            return new LinkedHashMap<String, String>(commonParams);
        }
    }

    public static void putCommonHeader(String key, String value) {
        synchronized (commonHeaders) {
            // Unlike params, a null value is stored here. Putting an existing key again replaces
            // its value but keeps its first position.
            commonHeaders.put(key, value);
        }
    }

    public static Map<String, String> getCommonHeaders() {
        synchronized (commonHeaders) {
            return new LinkedHashMap<String, String>(commonHeaders);
        }
    }

    // The generic factories send a form-encoded POST.
    public static JsonRequest newRequest(String url) {
        return new PostRequest(url);
    }

    public static JsonRequest request(String url) {
        return new PostRequest(url);
    }

    public static JsonRequest create(String url) {
        return new PostRequest(url);
    }

    public static JsonRequest createRequest(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
