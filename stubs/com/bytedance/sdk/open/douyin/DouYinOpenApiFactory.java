// Stand-in for the DouYin OAuth SDK's entry point (com.bytedance.sdk.open.douyin): init keeps the
// config that later authorization calls use; create gives the API only after init. The Douyin app
// itself is simulated: whether it is installed and can authorize is set by a test
// (setAppSupportAuthorization, off by default). When it can, authorize grants at once and starts
// the caller's entry activity with a fresh auth code. The code carries the real-name ID number of
// the Douyin account when a test set one (setAccountIdNumber); the backend stand-in reads it from
// there, as the real server would ask Douyin.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.UUID;

public class DouYinOpenApiFactory {
    private static final String EXTRA_TYPE = "douyin_open_type";
    private static final String EXTRA_AUTH_CODE = "douyin_open_auth_code";
    private static final String EXTRA_STATE = "douyin_open_state";

    private static DouYinOpenConfig config;
    private static volatile boolean appSupportAuthorization;
    private static volatile String accountIdNumber;

    public static void init(DouYinOpenConfig openConfig) {
        config = openConfig;
    }

    public static DouYinOpenApi create(Activity activity) {
        return config == null ? null : new Api(activity);
    }

    public static void setAppSupportAuthorization(boolean support) {
        appSupportAuthorization = support;
    }

    public static void setAccountIdNumber(String idNumber) {
        accountIdNumber = idNumber;
    }

    private static class Api implements DouYinOpenApi {
        private final Activity activity;

        Api(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            if (!appSupportAuthorization) {
                return false;
            }
            String idNumber = accountIdNumber;
            String code = UUID.randomUUID().toString().replace("-", "") + (idNumber == null ? "" : "." + idNumber);
            Intent intent = new Intent();
            intent.setClassName(activity, request.callerLocalEntry);
            intent.putExtra(EXTRA_TYPE, Authorization.TYPE);
            intent.putExtra(EXTRA_AUTH_CODE, code);
            intent.putExtra(EXTRA_STATE, request.state);
            activity.startActivity(intent);
            return true;
        }

        @Override
        public boolean isAppSupportAuthorization() {
            return appSupportAuthorization;
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != Authorization.TYPE) {
                handler.onErrorIntent(intent);
                return false;
            }
            Authorization.Response response = new Authorization.Response();
            response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
            response.state = intent.getStringExtra(EXTRA_STATE);
            handler.onResp(response);
            return true;
        }
    }
}
