package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import support.common.lib.core.base.shared.net.http.client.request.JsonCallback;
import support.common.lib.core.base.shared.net.http.client.request.JsonRequest;
import support.common.lib.core.base.shared.net.http.client.request.NetRequest;
import support.common.lib.core.base.shared.net.http.client.response.NetResponse;

import org.json.JSONObject;

final class RegularConfigCallback extends JsonCallback {
    /**
     * Only the "data" object is saved; a response without it leaves the cached config unchanged.
     */
    public void handleSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> result) {
        super.onNetSuccess(request, result);
        JSONObject object = result.body;
        // A null body would throw here.
        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            RegularConfigManager.saveRegularConfig(data.toString());
        }
    }

    @Override
    public void onNetSuccess(NetRequest request, NetResponse result) {
        handleSuccess((JsonRequest) request, result);
    }
}
