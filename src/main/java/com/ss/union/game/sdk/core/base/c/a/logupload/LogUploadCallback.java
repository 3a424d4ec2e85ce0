/*
 * Settles the upload started by BehaviorLogManager.uploadPending. The base-class overrides cast
 * the request to JsonRequest and delegate to the handle methods. Both outcomes clear uploading so
 * a new request can start.
 */
package com.ss.union.game.sdk.core.base.c.a.logupload;

import android.text.TextUtils;

import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

import org.json.JSONObject;

final class LogUploadCallback extends NetCallback {

    public void handleNetError(JsonRequest request, NetResponse<JSONObject, JsonRequest> response) {
        super.onNetError(request, response);
        BehaviorLogManager.uploading = false;
        // Failed entries are appended after any newer realtime logs. No flush is tried here, so
        // they wait for the next log or timer.
        BehaviorLogManager.realtimeLogs.addAll(BehaviorLogManager.pendingUpload);
        BehaviorLogManager.pendingUpload.clear();
    }

    public void handleNetSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> response) {
        super.onNetSuccess(request, response);
        BehaviorLogManager.uploading = false;
        // With an empty or null body, the entries stay in pendingUpload and are sent again with
        // the next batch.
        if (response.body != null && response.body.length() > 0) {
            BehaviorLogManager.pendingUpload.clear();
            BehaviorLogManager.flushIfReady();
        }
    }

    @Override
    public void onNetError(BaseRequest request, NetResponse response) {
        handleNetError((JsonRequest) request, response);
    }

    @Override
    public void onNetSuccess(BaseRequest request, NetResponse response) {
        handleNetSuccess((JsonRequest) request, response);
    }

}
