/*
 * Network callback for account-bound identity validation started by RealNameApi.validateIdentify.
 * The untyped onNetError and onNetSuccess overrides cast to JsonRequest and delegate to the typed
 * handlers. Those handlers first run the base NetCallback behaviour and then report to the
 * optional LGRealNameCallback. A success also writes the validated and adult flags into
 * SdkSwitches, whether or not a callback is present.
 */
package com.ss.union.game.sdk.core.realName.api;

import com.ss.union.game.sdk.core.base.user.SdkSwitches;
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
 final class AccountIdentifyResponseHandler extends NetCallback {

    final LGRealNameCallback callback;

    AccountIdentifyResponseHandler(LGRealNameCallback callback) {
        super();
        this.callback = callback;
    }

    public void handleError(JsonRequest request, NetResponse<JSONObject, JsonRequest> errorInfo) {
        // Calls the base class method directly, not this class's override, so there is no
        // recursion back into handleError.
        super.onNetError(request, errorInfo);
        if (callback != null) {
            callback.onFail(errorInfo.getCode(), errorInfo.getMessage());
        }
    }

    public void handleSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> successInfo) {
        super.onNetSuccess(request, successInfo);
        JSONObject jsonObject = successInfo.body.optJSONObject("data");
        // A response with no "data" object counts as failure 10007; fields missing inside data
        // read as false through optBoolean.
        if (jsonObject != null) {
            boolean isRealNameValid = jsonObject.optBoolean("has_identify_validated");
            boolean isAdult = jsonObject.optBoolean("is_adult");
            // 更新账号实名状态，更新local state
            SdkSwitches.setRealNameState(isRealNameValid, isAdult);

            if (callback != null) {
                callback.onSuccess(isRealNameValid, isAdult, RealNameApi.buildRewardInfo());
            }
        } else {
            if (callback != null) {
                callback.onFail(10007, "网络请求失败，请重试(100017)");
            }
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
