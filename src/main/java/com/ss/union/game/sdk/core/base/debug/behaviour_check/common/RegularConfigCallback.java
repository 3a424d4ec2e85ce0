/*
 * Handles the rule-config download: the response's data object is written back through
 * RegularConfigManager.saveRegularConfig, where the next getRegularConfig call reads it.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import vendor.sdk.common.base.lib.core.net.http.core.request.JsonCallback;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

import org.json.JSONObject;

final class RegularConfigCallback extends JsonCallback {
    public void handleSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> result) {
        super.onNetSuccess(request, result);
        JSONObject data = result.body.optJSONObject("data");
        // A response without a data object leaves the stored config untouched.
        if (data != null) {
            RegularConfigManager.saveRegularConfig(data.toString());
        }
    }

    @Override
    public void onNetSuccess(BaseRequest request, NetResponse result) {
        // Casts the request to JsonRequest, so this callback must be attached to a JSON request.
        handleSuccess((JsonRequest) request, result);
    }
}
