package vendor.sdk.common.base.lib.core.net.http.core.response;

import org.json.JSONObject;

import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;

/**
 * Result of one request. code is 0 on success; otherwise the server's code, the HTTP status, or -1
 * when the request failed with an exception (then error is set).
 */
public class NetResponse<T, R extends BaseRequest> {
    public final R request;
    public int code;
    /**
     * Empty, not null, when the body has no "message". After an exception it is the exception's
     * message or "HTTP " plus the status.
     */
    public String message;
    public Throwable error;
    // The whole parsed body; data is the same object.
    public T body;
    public T data;
    /**
     * Null when the body has no "extra" object.
     */
    public JSONObject extra;

    public NetResponse(R request) {
        this.request = request;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getError() {
        return error;
    }
}
