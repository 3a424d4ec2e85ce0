/*
 * Network callback for the identity clean request from RealNameApi.cleanIdentify. Errors get only
 * the base NetCallback handling, and a success shows a short toast. No result reaches any
 * real-name callback, and no local storage is cleared here.
 */
package com.ss.union.game.sdk.core.realName.api;

import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;
import framework.engine.android.app.base.common.util.ToastHelper;

import org.json.JSONObject;

/**
 * ResponseHandler
 *
 */
 final class CleanResponseHandler extends NetCallback {

    CleanResponseHandler() {
        super();
    }

    public void handleError(JsonRequest request, NetResponse<JSONObject, JsonRequest> errorInfo) {
        // Calls the base class directly so the override does not loop back into this method.
        super.onNetError(request, errorInfo);
    }

    public void handleSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> successInfo) {
        super.onNetSuccess(request, successInfo);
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
