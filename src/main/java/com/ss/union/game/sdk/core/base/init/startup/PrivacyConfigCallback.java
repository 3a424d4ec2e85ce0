/*
 * Handles the response to the init config request sent by PrivacyPolicyInit. On success it reads
 * the protocol texts and the popup switch and feeds the data object to the service, A/B and ad
 * configs. It then either proceeds past privacy, if the user already agreed, or lets the owner
 * decide on the dialog. On error it proceeds without a dialog.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import android.text.TextUtils;

import com.ss.union.game.sdk.common.service_config.SdkServiceConfig;
import com.ss.union.game.sdk.core.base.config.ab_config.SDKAbConfigManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.privacy.PrivacyPolicyPage;

import vendor.sdk.common.base.lib.core.net.http.core.request.JsonCallback;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

import org.json.JSONObject;

class PrivacyConfigCallback extends JsonCallback {

    final PrivacyPolicyInit owner; //持有外部类引用

    PrivacyConfigCallback(PrivacyPolicyInit owner) {
        this.owner = owner; //注入外部类引用
    }

    /**
     * The error path passes false, so a failed request never shows the popup, whether or not the
     * user agreed before.
     */
    public void handleNetError(JsonRequest request,
                               NetResponse<JSONObject, JsonRequest> response) {
        super.onNetError(request, response);
        owner.handlePrivacyConfig(false);
    }

    public void handleNetSuccess(JsonRequest request,
                                 NetResponse<JSONObject, JsonRequest> response) {
        super.onNetSuccess(request, response);
        // Defaults to no popup and turns true only when privacy_config.use_privacy_popup is true.
        boolean isUsePrivacyPopup = false;
        // Any throw inside this block skips the remaining parsing but keeps the popup value read
        // so far. For example, if use_privacy_popup was true and a later parse throws, the popup
        // is still requested.
        try {
            JSONObject data = response.body.optJSONObject("data");
            if (data != null) {
                JSONObject privacyConfig = data.optJSONObject("privacy_config");
                if (privacyConfig != null) {
                    isUsePrivacyPopup = privacyConfig.optBoolean("use_privacy_popup");
                    String user_protocol = privacyConfig.optString("user_protocol");
                    // org.json optString returns an empty string for a missing key, so an absent
                    // protocol text leaves the stored one unchanged.
                    if (!TextUtils.isEmpty(user_protocol)) {
                        PrivacyPolicyPage.setUserProtocol(user_protocol);
                    }

                    String privacy_protocol = privacyConfig.optString("privacy_protocol");
                    if (!TextUtils.isEmpty(privacy_protocol)) {
                        PrivacyPolicyPage.setPrivacyProtocol(privacy_protocol);
                    }

                    String identify_protocol = privacyConfig.optString("identify_protocol");
                    if (!TextUtils.isEmpty(identify_protocol)) {
                        PrivacyPolicyPage.setIdentifyProtocol(identify_protocol);
                    }

                    PrivacyPolicyPage.setNewPersonalProtectProtocol(privacyConfig.optBoolean("is_new_personal_protect_protocol", false));
                }

                // These three parsers run whenever data exists, even when privacy_config is
                // absent.
                SdkServiceConfig.getDefault().parse(data);
                SDKAbConfigManager.getInstance().parse(data);
                // 更新AD配置
                ConfigManager.AdConfig.parse(data);
            }

        } catch (Throwable ignore) {
        }

        // When currentGameStage() returns 1, the popup is forced off after parsing, overriding the
        // server value.
        if (ConfigManager.AppConfig.currentGameStage() == 1) {
            isUsePrivacyPopup = false;
        }

        if (owner.isPrivacyAgreed()) {
            owner.proceedAfterPrivacy();
        } else {
            owner.handlePrivacyConfig(isUsePrivacyPopup);
        }
    }

    /**
     * The base callback's raw types are cast and routed to the typed handlers, which call the base
     * implementation before their own logic.
     */
    @Override
    public void onNetError(BaseRequest request, NetResponse response) {
        handleNetError((JsonRequest) request, response);
    }

    @Override
    public void onNetSuccess(BaseRequest request, NetResponse response) {
        handleNetSuccess((JsonRequest) request, response);
    }
}
