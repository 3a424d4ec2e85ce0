/*
 * Handles the result of the behavior config request. Both the error and the success path clear
 * BehaviorConfigManager.isFetching, so a later fetch can start. Success also schedules the next
 * fetch time and caches the response's data object under the preferences key that loadCachedConfig
 * reads. currentConfig is not replaced here, so the cached config takes effect on the next
 * loadConfig.
 */
package com.ss.union.game.sdk.core.base.behavior.config;

import android.text.TextUtils;

import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;
import support.common.lib.core.base.shared.util.SpUtils;

import org.json.JSONObject;

final class BehaviorConfigCallback extends NetCallback {
    public void handleNetError(NetRequest request, NetResponse<JSONObject, NetRequest> netResponse) {
        super.onNetError(request, netResponse);
        BehaviorConfigManager.isFetching = false;
    }

    /**
     * The next fetch time is saved before the body is checked, so an empty or malformed response
     * still postpones the next request.
     */
    public void handleNetSuccess(NetRequest request, NetResponse<JSONObject, NetRequest> netResponse) {
        super.onNetSuccess(request, netResponse);
        BehaviorConfigManager.isFetching = false;
        BehaviorConfigManager.saveNextFetchTime();
        if (netResponse.body == null) {
            return;
        }
        try {
            JSONObject response = netResponse.body;
            // getJSONObject throws when data is missing or is not an object; the catch then leaves
            // the previous cache untouched.
            JSONObject dataObj = response.getJSONObject("data");
            String resultStr = dataObj.toString();
            if (!TextUtils.isEmpty(resultStr)) {
                SpUtils.getInstance("SP_NAME_BEHAVIOR_CONFIG").put("SP_KEY_BEHAVIOR_CONFIG", resultStr);

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The framework calls these base-typed overrides, which cast and delegate; the handlers call
     * the superclass versions rather than these overrides, so there is no recursion.
     */
    @Override
    public void onNetError(BaseRequest request, NetResponse response) {
        handleNetError((NetRequest) request, response);
    }

    @Override
    public void onNetSuccess(BaseRequest request, NetResponse response) {
        handleNetSuccess((NetRequest) request, response);
    }
}
