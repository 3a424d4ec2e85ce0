/*
 * Forwards URL handling to TncHelper under a fixed app key: resolveValue may rewrite a URL, and
 * reportSuccess and reportError pass request outcomes back. Each call swallows any Throwable.
 */
package com.ss.union.game.sdk.core.glide.tnc;

import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;

import framework.external.android.app.api.base.net.tnc.TncHelper;

class TncReporter {
    private String appKey = "YOUR_APP_ID";

    public TncReporter(String str) {
    }

    public String resolveValue(String str) {
        try {
            String result = TncHelper.processUrl(this.appKey, str);
            // Falls back to the input when the helper throws or returns an equal string.
            if (!str.equals(result)) {
                return result;
            }
        } catch (Throwable ignored) {
        }
        return str;
    }

    public void reportSuccess(String str) {
        try {
            TncHelper.onResponse(this.appKey, new TNCRequest(str), new TNCResponse(200, null));
        } catch (Throwable ignored) {
        }
    }

    public void reportError(String str, Throwable th) {
        try {
            TncHelper.onError(this.appKey, new TNCRequest(str), th);
        } catch (Throwable ignored) {
        }
    }
}
