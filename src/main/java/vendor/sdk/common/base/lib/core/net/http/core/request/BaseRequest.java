/*
 * Each request carries its own ordered params and headers plus an optional JSON body string,
 * filled by the builder methods. execute() runs call() on ExecutorHolder.executor, then posts the
 * NetResponse to the main thread and routes it by code. call() merges NetClient's common params
 * and headers with the request's own, picks a form or JSON payload, opens an HttpURLConnection and
 * parses the reply as a JSON object. Exceptions are caught inside call() and turned into a
 * response code and message.
 */
package vendor.sdk.common.base.lib.core.net.http.core.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import f.e.a.a.a.a.e.ExecutorHolder;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

/**
 * Holds the url, params, headers and body of a request and runs it. The HTTP call runs on a shared
 * thread pool; the callback is delivered on the main thread.
 */
public abstract class BaseRequest {
    private final String url;
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    /**
     * Null until jsonBody or body sets it. A non-null body switches a POST from form encoding to
     * JSON.
     */
    private String body;

    protected BaseRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /**
     * A null value is skipped.
     */
    public BaseRequest param(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public BaseRequest addParam(String key, String value) {
        return param(key, value);
    }

    public BaseRequest putString(String key, String value) {
        return param(key, value);
    }

    public BaseRequest putField(String key, String value) {
        return param(key, value);
    }

    public BaseRequest addNumberParam(String key, long value) {
        return param(key, String.valueOf(value));
    }

    public BaseRequest putNumber(String key, long value) {
        return param(key, String.valueOf(value));
    }

    public BaseRequest header(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public BaseRequest body(JSONObject json) {
        // toString() is taken now, so later changes to the JSONObject are not sent.
        return jsonBody(json.toString());
    }

    public BaseRequest jsonBody(String json) {
        body = json;
        return this;
    }

    public void enqueue(NetCallback callback) {
        execute(callback);
    }

    /**
     * Sends the request asynchronously. onNetSuccess is called when the response code is 0.
     */
    public void execute(final NetCallback callback) {
        // The callback is held until the call completes. Every response, failed or not, reaches
        // exactly one of its two methods.
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                final NetResponse<JSONObject, BaseRequest> response = call();
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (response.code == 0) {
                            callback.onNetSuccess(BaseRequest.this, response);
                        } else {
                            callback.onNetError(BaseRequest.this, response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Success: HTTP 2xx, a JSON body, and "code" 0. Otherwise the code is the server's code, else
     * the HTTP status, else -1 (an answer without a code, or an exception).
     */
    private NetResponse<JSONObject, BaseRequest> call() {
        NetResponse<JSONObject, BaseRequest> response = new NetResponse<JSONObject, BaseRequest>(this);
        int status = 0;
        try {
            // Common params always go into the query; own params too, unless sent as a form.
            boolean form = body == null && !"GET".equals(method);
            Map<String, String> query = NetClient.getCommonParams();
            if (!form) {
                query.putAll(params);
            }
            String fullUrl = url;
            if (!query.isEmpty()) {
                fullUrl += (url.indexOf('?') < 0 ? "?" : "&") + encode(query);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> entry : NetClient.getCommonHeaders().entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // Own headers are set after the common ones, so they win on the same name.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // encode never returns null, so a form request always writes a body, possibly of zero
            // bytes. Only a request without a JSON body that is not a form skips output.
            String payload = form ? encode(params) : body;
            if (payload != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", form
                        ? "application/x-www-form-urlencoded; charset=UTF-8"
                        : "application/json; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(payload.getBytes("UTF-8"));
                out.close();
            }
            status = connection.getResponseCode();
            // For 4xx and 5xx statuses getInputStream throws, so the error stream is read instead.
            // It may be null, which leaves the text empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            connection.disconnect();

            // Empty or non-JSON text throws JSONException here, and the catch then runs with the
            // HTTP status already known.
            JSONObject json = new JSONObject(text);
            response.body = json;
            // body and data refer to the same object.
            response.data = json;
            response.extra = json.optJSONObject("extra");
            response.message = json.optString("message");
            // Worked cases: 200 with code 0 gives 0; 200 with code 5 gives 5; 200 with no code
            // gives -1; 500 with no code gives 500; 500 whose body says code 0 gives 500, so a
            // failed HTTP status is never reported as success.
            boolean httpOk = status / 100 == 2;
            int code = json.optInt("code", httpOk ? -1 : status);
            response.code = code == 0 && !httpOk ? status : code;
        } catch (Exception e) {
            // status stays 0 when the exception came before a response code was read, for example
            // a malformed URL or a failed connection. Then the code is -1 and the message is the
            // exception's. A 2xx reply with an unparsable body also gives -1.
            boolean httpError = status != 0 && status / 100 != 2;
            response.code = httpError ? status : -1;
            response.message = httpError ? "HTTP " + status : e.getMessage();
            response.error = e;
        }
        return response;
    }

    /**
     * Keys and values are URL-encoded as UTF-8, so a space becomes +. A null value would throw,
     * but param() skips nulls and addCommonParam removes the key instead of storing null.
     */
    private static String encode(Map<String, String> values) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Reads the stream to its end, closes it, and decodes the collected bytes as UTF-8.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
