/*
 * Turns the JSON response from the validation request into DyRealNameCallback calls. A failure
 * passes its code and message on unchanged, and a success parses the data into a new
 * DyRealNameEntity. When no callback is set, both results are dropped.
 */
package com.ss.union.game.sdk.core.base.third.realname;

import com.ss.union.game.sdk.core.base.third.callback.DyRealNameCallback;
import com.ss.union.game.sdk.core.base.third.entity.DyRealNameEntity;

import vendor.sdk.common.base.lib.core.net.http.core.request.JsonCallback;

import org.json.JSONObject;

/**
 * @Description 实名认证回调适配
 */
final class RealNameJsonCallback extends JsonCallback {
    final DyRealNameCallback callback;

    RealNameJsonCallback(DyRealNameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String msg) {
        // 抖音实名认证回调
        if (callback != null) {
            callback.onFail(code, msg);
        }
    }

    @Override
    public void onSuccess(JSONObject data) {
        // 抖音实名认证回调
        if (callback != null) {
            // The entity is only built and parsed when there is a callback to receive it.
            DyRealNameEntity dyRealNameEntity = new DyRealNameEntity();
            dyRealNameEntity.parse(data);
            callback.onSuccess(dyRealNameEntity);
        }
    }
}
