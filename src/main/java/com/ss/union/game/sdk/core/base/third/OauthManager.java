/*
 * Starts Douyin authorization for two flows, login with the user_info scope and real-name checks
 * with the real.name.auth scope. Both store one pending OauthCallback on the shared singleton
 * before they launch the Douyin authorize request. TikTokLoginEntryActivity later receives the
 * response, fetches that callback with getDyOauthCallback, delivers the result, and clears it with
 * release(). For real-name checks, the callback chain is DyRealNameOauthCallback, then the server
 * request, then RealNameCallbackAdapter, which reports the result before it reaches the caller.
 */
package com.ss.union.game.sdk.core.base.third;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.ss.union.game.sdk.common.service_config.SdkServiceConfig;
import com.ss.union.game.sdk.core.base.third.activity.TikTokLoginEntryActivity;
import com.ss.union.game.sdk.core.base.third.callback.DyRealNameCallback;
import com.ss.union.game.sdk.core.base.third.report.DyRealNameReport;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import sdk.lib.core.common.base.support.utils.NetworkUtils;

/**
 * 抖音授权登录及实名认证
 */
public class OauthManager {
    /**
     * volatile so the double-checked locking in init() publishes a fully built instance to other
     * threads.
     */
    private static volatile OauthManager instance;

    private OauthManager() {
    }

    public interface OauthCallback {
        void onSuc(String authCode);

        void onFail(int errorCode, String msg);
    }

    /**
     * A single shared slot, so a new request replaces any callback still pending, and only the
     * latest caller gets the result.
     */
    private OauthCallback oauthCallback;

    private void startDyAuthorization(Activity activity, final OauthCallback oauthCallback) {
        // Stored before the network check, so on the no-network path the callback stays in the
        // slot until release() is called.
        this.oauthCallback = oauthCallback;

        // 判断是否有网络
        if (!NetworkUtils.isNetworkAvailable()) {
            // The no-network failure is reported synchronously, and authorize is never called.
            oauthCallback.onFail(10002, "网络异常，请保持网络连接畅通，再重新操作");
            return;
        }

        Authorization.Request request = new Authorization.Request();
        request.scope = "real.name.auth";
        request.state = "ww";
        // Names TikTokLoginEntryActivity as the local entry, so the authorization result arrives
        // there and is routed back through getDyOauthCallback.
        request.callerLocalEntry = TikTokLoginEntryActivity.class.getName();
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        douYinOpenApi.authorize(request);
    }

    public static OauthManager init() {
        if (instance == null) {
            synchronized (OauthManager.class) {
                if (instance == null) {
                    instance = new OauthManager();
                }
            }
        }
        return instance;
    }

    /**
     * 抖音授权登录
     */
    public void dyOauthLogin(Activity activity, final OauthCallback oauthCallback) {
        this.oauthCallback = oauthCallback;

        // 判断是否有网络
        if (!NetworkUtils.isNetworkAvailable()) {
            oauthCallback.onFail(10002, "网络异常，请保持网络连接畅通，再重新操作");
            return;
        }

        // The checks run in order (network, account switch, Douyin-login switch), and each has its
        // own error code and stops the request. The real-name path skips both config switches.
        if (SdkServiceConfig.getDefault().accountComponentConfig.accountDisabled) {
            LogCoreUtils.logDyAuthorization("code = 7001000---msg = 线上关闭账号功能");
            oauthCallback.onFail(7001000, "线上关闭账号功能");
            return;
        }
        if (SdkServiceConfig.getDefault().accountComponentConfig.douYinLoginDisabled) {
            oauthCallback.onFail(7001001, "线上关闭抖音登录");
            return;
        }


        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        request.state = "ww";
        request.callerLocalEntry = TikTokLoginEntryActivity.class.getName();
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        douYinOpenApi.authorize(request);
    }

    /**
     * 抖音实名认证
     */
    public void dyRealName(Activity activity, String userId, String token, final DyRealNameCallback dyRealNameCallback) {
        // The adapter reports success or failure before forwarding to dyRealNameCallback, which
        // may be null.
        RealNameCallbackAdapter dyCallbackAdapter = new RealNameCallbackAdapter(this, dyRealNameCallback);

        startDyAuthorization(activity, new DyRealNameOauthCallback(this, userId, token, dyCallbackAdapter));
    }

    public OauthCallback getDyOauthCallback() {
        return oauthCallback;
    }

    /**
     * Called by the entry activity after it delivers a result, so a later response cannot reach a
     * finished caller.
     */
    public void release() {
        oauthCallback = null;
    }


    /**
     * Creates a new API object on each call and reports the installed or not-installed state every
     * time the check runs.
     */
    public boolean isSupportDouYinAuthorization(Activity activity) {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        boolean result = douYinOpenApi != null && douYinOpenApi.isAppSupportAuthorization();
        LogCoreUtils.logDyAuthorization("isSupportDouYinAuthorization = " + result + "---douYinOpenApi = null ? " + (douYinOpenApi == null));
        if (result)
            DyRealNameReport.reportDyInstall();
        else
            DyRealNameReport.reportDyUnInstall();
        return result;
    }
}
