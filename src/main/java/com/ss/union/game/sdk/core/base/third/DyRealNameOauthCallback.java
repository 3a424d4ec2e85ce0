/*
 * Links the Douyin authorization step to the server real-name check. On success, the auth code is
 * sent with the user id and token through DyRealNameRequest.requestValidation, which reports to
 * realNameCallback. On failure, the error code and message go straight to realNameCallback, or are
 * only logged when it is null.
 */
package com.ss.union.game.sdk.core.base.third;

import com.ss.union.game.sdk.core.base.third.callback.DyRealNameCallback;
import com.ss.union.game.sdk.core.base.third.realname.DyRealNameRequest;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

/**
 * @Description 拉取抖音实名认证的时候返回的
 */
class DyRealNameOauthCallback implements OauthManager.OauthCallback {
    final OauthManager oauthManager;
    final String userId;
    final String token;
    final DyRealNameCallback realNameCallback;

    DyRealNameOauthCallback(OauthManager oauthManager, String userId, String token, DyRealNameCallback realNameCallback) {
        this.oauthManager = oauthManager;
        this.userId = userId;
        this.token = token;
        this.realNameCallback = realNameCallback;
    }

    @Override
    public void onSuc(String authCode) {
        // realNameCallback is passed on even when null, because RealNameJsonCallback checks it
        // before each use.
        DyRealNameRequest.requestValidation(authCode, userId, token, realNameCallback);
    }

    @Override
    public void onFail(int errorCode, String msg) {
        if (realNameCallback != null)
            realNameCallback.onFail(errorCode, msg);
        else
            LogCoreUtils.logDyAuthorization("dyRealNameCallback is null...");
    }
}
