/*
 * Turns the show-entrance HTTP response into one boolean for an LGCrossDiversionShowCallback: true
 * only when the body's data object has enable equal to 1, and false for a network error, a null
 * body, a missing data object or any other enable value.
 */
package com.ss.union.game.sdk.core.base.diversion.net;

import com.ss.union.game.sdk.core.base.diversion.callback.LGCrossDiversionShowCallback;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

import org.json.JSONObject;

final class CrossDiversionNetCallback extends NetCallback<JSONObject, NetRequest> {
    final LGCrossDiversionShowCallback callback;

    CrossDiversionNetCallback(LGCrossDiversionShowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNetError(NetRequest request, NetResponse<JSONObject, NetRequest> response) {
        super.onNetError(request, response);
        // The error path still answers the callback, so a failed request produces a false result.
        callback.result(false);
    }

    @Override
    public void onNetSuccess(NetRequest request,
                             NetResponse<JSONObject, NetRequest> response) {
        super.onNetSuccess(request, response);
        if (response.data != null) {
            JSONObject jsonObject = response.data.optJSONObject("data");
            if (jsonObject != null) {
                // A missing enable key defaults to 0, so {"data":{}} gives false and
                // {"data":{"enable":1}} gives true.
                callback.result(jsonObject.optInt("enable", 0) == 1);
            } else {
                callback.result(false);
                LogCoreUtils.log("CrossDiversionNetManager response.data.optJSONObject(\"data\") == null ");
            }
        } else {
            callback.result(false);
            LogCoreUtils.log("CrossDiversionNetManager response.data == null");
        }
    }
}
