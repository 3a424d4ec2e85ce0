package com.ss.union.game.sdk.core.realName.api;

import foundation.extension.android.app.base.lib.net.http.core.request.BaseRequest;
import foundation.extension.android.app.base.lib.net.http.core.request.JsonRequest;
import foundation.extension.android.app.base.lib.net.http.core.request.NetCallback;
import foundation.extension.android.app.base.lib.net.http.core.response.NetResponse;
import foundation.extension.android.app.base.lib.util.ToastHelper;

import org.json.JSONObject;

/**
 * ResponseHandler
 *
 */
 final class CleanResponseHandler extends NetCallback {

    CleanResponseHandler() {
        super();
    }

    /**
     * Errors are handled only by the base class. The user sees nothing.
     */
    public void handleError(JsonRequest request, NetResponse<JSONObject, JsonRequest> errorInfo) {
        super.onNetError(request, errorInfo);
    }

    public void handleSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> successInfo) {
        super.onNetSuccess(request, successInfo);
        // The success toast appears for any successful network response. The response body is not
        // read.
        ToastHelper.getInstance().show("删除成功");
    }

    @Override
    public void onNetError(BaseRequest request, NetResponse response) {
        handleError((JsonRequest) request, response);
    }

    @Override
    public void onNetSuccess(BaseRequest request, NetResponse response) {
        handleSuccess((JsonRequest) request, response);
    }
}
