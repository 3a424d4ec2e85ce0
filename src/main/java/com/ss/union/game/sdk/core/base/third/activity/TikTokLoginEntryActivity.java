/*
 * Receives Douyin authorization results. onCreate gives the launch intent to the Douyin API with
 * this activity as the handler. An unreadable intent becomes a -202 failure, and an authorization
 * response becomes a success with its auth code or a failure with its error code and message. Each
 * outcome is delivered to the callback pending in OauthManager, after which the callback is
 * cleared and the activity finishes.
 */
package com.ss.union.game.sdk.core.base.third.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.ss.union.game.sdk.core.base.third.OauthManager;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

public class TikTokLoginEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douYinApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinApi = DouYinOpenApiFactory.create(this);
        // The API calls back onResp or onErrorIntent, depending on whether it can read the intent.
        douYinApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        handleFailure(-202, "系统错误，请稍后再试");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        log("dyOauth onResp() type:" + baseResp.getType());
        // Only responses of type 2 are cast to Authorization.Response; any other type is logged,
        // and the activity is not finished here.
        if (baseResp.getType() == 2) {
            Authorization.Response response = (Authorization.Response) baseResp;
            if (baseResp.isSuccess()) {
                handleSuccess(response.authCode);
            } else {
                handleFailure(response.errorCode, response.errorMsg);
            }
        }
    }

    private void handleFailure(int code, String msg) {
        log("dyOauth onFail() code:" + code + ",msg:" + msg);
        // init() returns the shared singleton, creating it if needed, so this reads the callback
        // stored by dyOauthLogin or dyRealName.
        final OauthManager.OauthCallback dyOauthCallback = OauthManager.init().getDyOauthCallback();
        // With no pending callback there is nobody to tell; the activity only closes.
        if (dyOauthCallback == null) {
            finish();
            return;
        }
        dyOauthCallback.onFail(code, msg);
        // The callback runs before release(), so a nested request started from inside it would
        // have its new callback cleared too.
        releaseAndFinish();
    }

    private void handleSuccess(String authCode) {
        log("dyOauth onSuc() authCode:" + authCode);
        final OauthManager.OauthCallback dyOauthCallback = OauthManager.init().getDyOauthCallback();
        // Same rule as handleFailure: with no callback the activity only closes.
        if (dyOauthCallback == null) {
            finish();
            return;
        }
        dyOauthCallback.onSuc(authCode);
        releaseAndFinish();
    }

    private void releaseAndFinish() {
        OauthManager.init().release();
        finish();
    }


    public void log(String msg) {
        LogCoreUtils.logDyAuthorization(msg);
    }
}
