/*
 * Network callback for device-bound identity validation started by
 * RealNameApi.validateDeviceIdentify. It mirrors AccountIdentifyResponseHandler: it reads
 * has_identify_validated and is_adult from the data object and attaches
 * RealNameApi.buildRewardInfo(). Unlike that handler, it writes nothing to SdkSwitches or to any
 * local storage.
 */
package com.ss.union.game.sdk.core.realName.api;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

import org.json.JSONObject;

/**
 * ResponseHandler
 *
 */
 final class DeviceIdentifyResponseHandler extends NetCallback {

    final LGRealNameCallback callback;

    DeviceIdentifyResponseHandler(LGRealNameCallback callback) {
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
        // Returning here skips parsing entirely when no callback was given; the base handling has
        // already run.
        if (callback == null) return;
        JSONObject jsonObject = successInfo.body.optJSONObject("data");
        if (jsonObject != null) {
            boolean isRealNameValid = jsonObject.optBoolean("has_identify_validated");
            // optBoolean yields false for an absent field, so a data object without these keys
            // reports not validated and not adult.
            boolean isAdult = jsonObject.optBoolean("is_adult");
            callback.onSuccess(isRealNameValid, isAdult, RealNameApi.buildRewardInfo());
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
