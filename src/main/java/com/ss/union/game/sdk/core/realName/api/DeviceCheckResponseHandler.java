/*
 * Network callback for the device status query; it turns the response into a
 * CheckDeviceRealNameInfo for a CheckDeviceRealNameCallback. As in the other handlers, the casting
 * overrides delegate to typed methods, which call the base NetCallback behaviour first. Unlike the
 * identify handlers it builds no reward info, and it leaves the parsing of the data object to
 * CheckDeviceRealNameInfo.parse.
 */
package com.ss.union.game.sdk.core.realName.api;

import com.ss.union.game.sdk.core.realName.callback.CheckDeviceRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.CheckDeviceRealNameInfo;

import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

import org.json.JSONObject;

/**
 * ResponseHandler
 *
 */
 final class DeviceCheckResponseHandler extends NetCallback {

    final CheckDeviceRealNameCallback callback;

    DeviceCheckResponseHandler(CheckDeviceRealNameCallback callback) {
        super();
        this.callback = callback;
    }

    public void handleError(JsonRequest request, NetResponse<JSONObject, JsonRequest> errorInfo) {
        super.onNetError(request, errorInfo);
        if (callback != null) {
            callback.onFail(errorInfo.getCode(), errorInfo.getMessage());
        }
    }

    public void handleSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> successInfo) {
        super.onNetSuccess(request, successInfo);
        // With no callback the body is never read; the base handling above has already run.
        if (callback == null) return;
        JSONObject jsonObject = successInfo.body.optJSONObject("data");
        // A missing "data" object becomes failure 10007 rather than a success with default values.
        if (jsonObject != null) {
            CheckDeviceRealNameInfo checkDeviceInfo = new CheckDeviceRealNameInfo();
            checkDeviceInfo.parse(jsonObject);
            callback.onSuccess(checkDeviceInfo);
        } else {
            callback.onFail(10007, "网络请求失败，请重试(100017)");
        }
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
