/*
 * Network callback for the GET request sent by AppConfigInitTask. The generic onNetError and
 * onNetSuccess overrides cast the request to GetRequest and forward to the typed handlers. Each
 * handler calls the base handler and reports the real-name window state. Each then finishes the
 * owning task, so the init chain moves on whether the request failed or succeeded.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences.OptionApplier;
import com.ss.union.game.sdk.core.base.config.service_config.bean.GameSDKOption;
import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

import org.json.JSONObject;

import vendor.sdk.common.base.lib.core.net.http.core.request.GetRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetCallback;
import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

class AppConfigCallback extends NetCallback {
    /**
     * Task whose finish call ends the config step once any response arrives.
     */
    final AppConfigInitTask owner;

    AppConfigCallback(AppConfigInitTask owner) {
        this.owner = owner;
    }

    public void handleNetError(GetRequest request, NetResponse<JSONObject, GetRequest> response) {
        super.onNetError(request, response);
        RealNameTracker.reportWindowCloseOrNot();
        owner.finish();
    }

    public void handleNetSuccess(GetRequest request, NetResponse<JSONObject, GetRequest> response) {
        super.onNetSuccess(request, response);
        RealNameTracker.reportWindowCloseOrNot();

        // parse may return null. That result is still passed to applyOptions, and only the day
        // report below is guarded by the null check.
        GameSDKOption gameSDKOption = GameSDKOption.parse(response.body);
        OptionApplier.applyOptions(gameSDKOption);

        if (gameSDKOption != null) {
            RealNameTracker.reportDidRealNameDay(gameSDKOption.realNameConfig.dayConfig.day);
        }

        owner.finish();
    }

    @Override
    public void onNetError(BaseRequest request, NetResponse response) {
        handleNetError((GetRequest) request, response);
    }

    @Override
    public void onNetSuccess(BaseRequest request, NetResponse response) {
        handleNetSuccess((GetRequest) request, response);
    }
}
