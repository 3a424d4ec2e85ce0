package vendor.sdk.common.base.lib.core.net.http.core.request;

import org.json.JSONObject;

import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

/**
 * Turns the network result into onSuccess(data) or onFailure(code, message).
 */
public abstract class JsonCallback<R extends BaseRequest> extends NetCallback<JSONObject, R> {

    @Override
    public void onNetSuccess(R request, NetResponse<JSONObject, R> response) {
        super.onNetSuccess(request, response);
        // The "data" object, or the whole body when there is none.
        JSONObject data = response.body.optJSONObject("data");
        onSuccess(data != null ? data : response.body);
    }

    @Override
    public void onNetError(R request, NetResponse<JSONObject, R> response) {
        super.onNetError(request, response);
        // code is the server's code, the HTTP status, or -1; msg may be an exception message.
        onFailure(response.code, response.message);
    }

    public void onSuccess(JSONObject data) {
    }

    public void onFailure(int code, String msg) {
    }
}
