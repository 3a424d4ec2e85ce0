/*
 * Sends the Douyin auth code, with the user id and token when present, to the server's real-name
 * validation path. The JSON reply is handed to RealNameJsonCallback, which parses it and notifies
 * the given callback.
 */
package com.ss.union.game.sdk.core.base.third.realname;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.third.callback.DyRealNameCallback;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;

/**
 * [抖音实名认证请求]
 */
public class DyRealNameRequest {
    /**
     * Built once when the class loads, through LGUris.path.
     */
    private static final String VALIDATE_PATH = LGUris.path("/game_sdk/light_game/identify_validate/aweme");

    /**
     * 提交抖音授权码进行实名校验
     *
     * @param authCode           Code
     * @param userId             用户ID
     * @param token              令牌
     * @param dyRealNameCallback 抖音实名认证回调
     */
    public static void requestValidation(String authCode, String userId, String token, final DyRealNameCallback dyRealNameCallback) {
        JsonRequest builder = NetClient.newRequest(VALIDATE_PATH);

        // A null or empty userId or token is left out of the request rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(userId)) {
            builder.param("user_id", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            builder.param("token", token);
        }
        // code is always added, even when authCode is null or empty.
        builder.param("code", authCode).execute(new RealNameJsonCallback(dyRealNameCallback));
    }
}
