/*
 * Builds and enqueues the real-name HTTP requests through NetClient, pairing each with its own
 * response handler. The two identify calls differ in how the request is authorised. The account
 * call sends the user id and stored token from SdkSwitches, while the device call sends a
 * timestamp and a token computed locally by sign. buildRewardInfo is shared by the identify
 * handlers to describe the current reward configuration. All calls are asynchronous, and results
 * arrive only through the handler passed to enqueue.
 */
package com.ss.union.game.sdk.core.realName.api;

import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.user.SdkSwitches;
import com.ss.union.game.sdk.core.realName.callback.CheckDeviceRealNameCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import foundation.extension.android.app.base.lib.util.HashUtils;

/**
 * api接口
 *
 */
 public class RealNameApi {

    /**
     * Each URL is resolved once by LGUris.path when the class is initialised.
     */
    public static final String VALIDATE_URL = LGUris.path("/game_sdk/light_game/identify_validate");
    // 获取实名情况
    public static final String DEVICE_INFO_URL = LGUris.path("/game_sdk/light_game/identify_validate_info/device");
    public static final String DEVICE_VALIDATE_URL = LGUris.path("/game_sdk/light_game/identify_validate/device");
    // 清除实名认证数据
    public static final String CLEAN_URL = LGUris.path("/game_sdk/light_game/identify_clean");


    /**
     * 获取实名情况
     */
    public static void fetchDeviceInfo(CheckDeviceRealNameCallback callback) {
        // No parameters are added; the handler parses the data object and hands the info to the
        // callback.
        JsonRequest request = NetClient.newRequest(DEVICE_INFO_URL);
        request.enqueue(new DeviceCheckResponseHandler(callback));
    }

    /**
     * Returns null when the award option is off, so callers receive either null or an object
     * filled from the current options with awardEnable set to true.
     */
    static LGRealNameRewardInfo buildRewardInfo() {
        LGRealNameRewardInfo rewardInfo = null;
        if (GameOptionPreferences.OptionApplier.IdentifyAwardConfig.isEnabled()) {
            rewardInfo = new LGRealNameRewardInfo();
            rewardInfo.awardEnable = true;
            rewardInfo.awardName = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getName();
            rewardInfo.awardIcon = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getIcon();
            rewardInfo.awardBanner = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getBanner();
            rewardInfo.awardNameForBanner = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getNameForBanner();
            rewardInfo.awardCustomInfo = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getCustomInfo();
        }
        return rewardInfo;
    }

    /**
     * 发起实名认证(已登录用户,绑定态)
     */
    public static void validateIdentify(String identifyCode, String identifyName, LGRealNameCallback callback) {
        JsonRequest request = (JsonRequest) NetClient.newRequest(VALIDATE_URL)
                .addParam("app_id", AppIdManager.lgAppID())
                .addParam("identify_code", identifyCode)
                .addParam("identify_name", identifyName)
                .addParam("user_id", SdkSwitches.getUserId())
                .addParam("token", SdkSwitches.getToken());
        // AccountIdentifyResponseHandler also updates the local account state on success.
        request.enqueue(new AccountIdentifyResponseHandler(callback));
    }


    /**
     * 发起实名认证(未登录用户,设备态)
     */
    public static void validateDeviceIdentify(String identifyCode, String identifyName, LGRealNameCallback callback) {
        // Whole seconds since the epoch; the same value is sent as the timestamp parameter and
        // mixed into the token, so both must come from this one variable.
        long timestamp = System.currentTimeMillis() / 1000;
        JsonRequest request = (JsonRequest) NetClient.newRequest(DEVICE_VALIDATE_URL)
                .addParam("app_id", AppIdManager.lgAppID())
                .addParam("identify_code", identifyCode)
                .addParam("identify_name", identifyName)
                .addParam("timestamp", "" + timestamp)
                .addParam("token", sign(identifyCode, identifyName, timestamp));
        request.enqueue(new DeviceIdentifyResponseHandler(callback));
    }

    public static void cleanIdentify() {
        // Here the user id is sent as open_id, while validateIdentify sends it as user_id.
        JsonRequest request = (JsonRequest) NetClient.newRequest(CLEAN_URL)
                .addParam("app_id", AppIdManager.lgAppID())
                .addParam("open_id", SdkSwitches.getUserId())
                .addParam("token", SdkSwitches.getToken());
        request.enqueue(new CleanResponseHandler());
    }

    /**
     * The token is the hash of the literal light_game_sdk, then name, code, app id, the device id
     * from AppLogManager, package name and the seconds timestamp, then the same literal again, all
     * joined with no separators. Changing the order or any part changes the token.
     */
    private static String sign(String identifyCode, String identifyName, long timestamp) {
        String sign = "light_game_sdk"
                + identifyName
                + identifyCode
                + AppIdManager.lgAppID()
                + AppLogManager.getInstance().getDid()
                + ConfigManager.PackageConfig.getPackageName()
                + timestamp
                + "light_game_sdk";
        return HashUtils.hash(sign);
    }
}
