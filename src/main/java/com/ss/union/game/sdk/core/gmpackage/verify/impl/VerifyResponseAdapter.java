/*
 * Adapts the JSON HTTP callback to VerifyCallback. A failure forwards its code and message to
 * onFail. Any success response triggers onVerified without reading the JSON body. A null callback
 * makes both outcomes silent. VerifyServiceImpl creates one adapter per request.
 */
package com.ss.union.game.sdk.core.gmpackage.verify.impl;

import com.ss.union.game.sdk.core.gmpackage.callback.VerifyCallback;

import vendor.sdk.common.base.lib.core.net.http.core.request.JsonCallback;

import org.json.JSONObject;

class VerifyResponseAdapter extends JsonCallback {
    final VerifyCallback callback;
    final VerifyServiceImpl service;

    VerifyResponseAdapter(VerifyServiceImpl verifyServiceImpl, VerifyCallback verifyCallback) {
        this.service = verifyServiceImpl;
        this.callback = verifyCallback;
    }

    @Override
    public void onFailure(int i, String str) {
        VerifyCallback verifyCallback = this.callback;
        if (verifyCallback != null) {
            verifyCallback.onFail(i, str);
        }
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        VerifyCallback verifyCallback = this.callback;
        if (verifyCallback != null) {
            verifyCallback.onVerified();
        }
    }
}
