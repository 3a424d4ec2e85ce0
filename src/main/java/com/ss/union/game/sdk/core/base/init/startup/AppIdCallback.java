/*
 * Handles the reply to the app-id POST sent by AppIdInitTask. The generic overrides cast the
 * request to PostRequest and forward to the typed handlers. An error is reported as an event that
 * carries the request uuid and the error's stack trace. A success takes effect only when the
 * body's message equals "success"; then the data string is synced as the app id and reported.
 * Neither handler touches the owner task.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import android.util.Log;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.PostRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

class AppIdCallback extends NetCallback {

    final AppIdInitTask owner;
    /**
     * Random id sent with the request and echoed in the error event, so a failure can be matched
     * to its request.
     */
    final String uuid;

    AppIdCallback(AppIdInitTask owner, String uuid) {
        this.owner = owner;
        this.uuid = uuid;
    }

    public void handleError(PostRequest request, NetResponse<JSONObject, PostRequest> response) {
        super.onNetError(request, response);
        Map<String, Object> extra = new HashMap<>();
        extra.put("error_mgs", Log.getStackTraceString(response.error));
        PageStater.V1.onEvent("request_appid_error", uuid, null, 0,
                0L, "", extra);
    }

    public void handleSuccess(PostRequest request, NetResponse<JSONObject, PostRequest> response) {
        super.onNetSuccess(request, response);
        // A null response or body is ignored without any event.
        if (response != null && response.body != null) {
            String message = response.body.optString("message");
            if ("success".equals(message)) {
                String appid = response.body.optString("data");
                AppIdManager.syncAppId(appid);
                PageStater.V1.onEvent("get_appid", appid);
            }
        }
    }

    @Override
    public void onNetError(BaseRequest request, NetResponse response) {
        handleError((PostRequest) request, response);
    }

    @Override
    public void onNetSuccess(BaseRequest request, NetResponse response) {
        handleSuccess((PostRequest) request, response);
    }
}
