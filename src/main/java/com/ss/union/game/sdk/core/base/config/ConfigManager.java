/*
 * Loads the SDK's static settings and exposes them through nested holder classes with static
 * getters. init first makes sure ThirdParamsConfigManager.jsonObject is loaded when that manager
 * reports cached parameters. If that object is present, each holder reads its fields from it;
 * otherwise each holder reads Android resources through ResourceHelper. Most readers pass a
 * field's current value as the fallback, so a missing key keeps the earlier value instead of
 * clearing it. AdConfig is not touched by init: it is filled from a JSON object handed to its own
 * parse method and kept in memory and in an SpUtils store.
 */
package com.ss.union.game.sdk.core.base.config;

import android.content.Context;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import support.common.lib.core.base.shared.util.SpUtils;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

import com.ss.union.game.sdk.core.base.component.SdkComponentState;

import org.json.JSONObject;

/**
 * 这里负责配置文件解析
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";

    /**
     * Static synchronized, so two init calls cannot overlap. The choice of source rests on
     * jsonObject being non-null after the first block, and every holder then reads that same
     * static field. Holders run in a fixed order: AppConfig, LoginConfig, PushConfig, PayConfig,
     * PackageConfig. None reads another holder while parsing, but LoginConfig checks
     * SdkComponentState at this moment.
     */
    public synchronized static void init() {
        if (ThirdParamsConfigManager.hasThirdParamsConfigExists()) {
            LogUtils.log(TAG, "参数缓存存在");
            // Loads only when no JSON is held yet, so a second init reuses the object already in
            // memory instead of reading the cache again.
            if (ThirdParamsConfigManager.jsonObject == null) {
                ThirdParamsConfigManager.loadThirdParamsConfig();
                LogUtils.log(TAG, "从内存中取出");
            }
        }

        // On the JSON path PackageConfig never asks the Context, so the package name comes only
        // from the packageName key. AppConfig also skips the two game stage keys there, leaving
        // them at 0 and 2 unless an earlier resource-based init set them.
        if (ThirdParamsConfigManager.jsonObject != null) {
            AppConfig.parseFromThirdConfig();
            LoginConfig.parseFromThirdConfig();
            PushConfig.parseFromThirdConfig();
            PayConfig.parseFromThirdConfig();
            PackageConfig.parseFromThirdConfig();
            LogUtils.log(TAG, "ThirdParamsConfigManager.jsonObject != null");
        } else {
            AppConfig.parse();
            LoginConfig.parse();
            PushConfig.parse();
            PayConfig.parse();
            PackageConfig.parse();
            LogUtils.log(TAG, "ThirdParamsConfigManager.jsonObject == null");
        }
    }

    /**
     * Holds the package name that AppConfig.isGmPackage matches against. It starts as an empty
     * string and changes only through init.
     */
    public static final class PackageConfig {
        private static String packageName = "";

        public static String getPackageName() {
            return packageName;
        }

        /**
         * With no Context the name keeps its prior value, which is the empty string on a first
         * run.
         */
        private static void parse() {
            Context context = ContextHolder.getContext();
            if (context == null) {
                LogUtils.log(TAG, "context == null");
                return;
            }

            packageName = context.getPackageName();
            LogUtils.log(TAG, "packageName = " + packageName);
        }

        /**
         * Unlike parse, this ignores the Context entirely: if the JSON lacks packageName, the
         * field keeps its prior value.
         */
        private static void parseFromThirdConfig() {
            JSONObject jsonObject = ThirdParamsConfigManager.jsonObject;
            packageName = jsonObject.optString("packageName", packageName);
        }

    }

    public static final class PayConfig {

        private static String payKey = "";

        public static String getPayKey() {
            return payKey;
        }

        private static void parse() {
            payKey = ResourceHelper.getString("lg_pay_key", payKey);
        }

        private static void parseFromThirdConfig() {
            JSONObject jsonObject = ThirdParamsConfigManager.jsonObject;
            payKey = jsonObject.optString("lg_pay_key", payKey);
        }

    }


    public static final class PushConfig {


        //离线推送的参数
        private static boolean isOpenDebug = false;
        //huawei
        private static String hw_app_id = "";
        private static String hw_app_key = "";
        //umeng
        private static String umeng_app_key = "";
        private static String umeng_message_secret = "";
        //xiaomi
        private static String xm_app_id = "";
        private static String xm_app_key = "";

        //meizu
        private static String mz_app_id = "";
        private static String mz_app_key = "";

        //oppo
        private static String oppo_app_key = "";
        private static String oppo_app_secret = "";

        //vivo
        private static String vivo_app_id = "";
        private static String vivo_app_key = "";


        public static boolean isDebug() {
            return isOpenDebug;
        }

        public static String getUmeng_app_key() {
            return umeng_app_key;
        }

        public static String getUmeng_message_secret() {
            return umeng_message_secret;
        }


        public static String getHw_app_id() {
            return hw_app_id;
        }

        public static String getHw_app_key() {
            return hw_app_key;
        }


        public static String getXm_app_id() {
            return xm_app_id;
        }

        public static String getXm_app_key() {
            return xm_app_key;
        }


        public static String getMz_app_id() {
            return mz_app_id;
        }


        public static String getMz_app_key() {
            return mz_app_key;
        }


        public static String getOppo_app_key() {
            return oppo_app_key;
        }

        public static String getOppo_app_secret() {
            return oppo_app_secret;
        }


        public static String getVivo_app_id() {
            return vivo_app_id;
        }


        public static String getVivo_app_key() {
            return vivo_app_key;
        }

        private static void parse() {
            // Only the debug switch falls back to a literal false instead of its current value. A
            // later init without this resource turns it off even if an earlier run turned it on.
            isOpenDebug = ResourceHelper.getBoolean("lg_push_debug_switch", false);
            hw_app_id = ResourceHelper.getString("huawei_appId", hw_app_id);
            hw_app_key = ResourceHelper.getString("huawei_app_key", hw_app_key);
            umeng_app_key = ResourceHelper.getString("umeng_app_key", umeng_app_key);
            umeng_message_secret = ResourceHelper.getString("umeng_message_secret", umeng_message_secret);
            xm_app_id = ResourceHelper.getString("xiaomi_push_app_id", xm_app_id);
            xm_app_key = ResourceHelper.getString("xiaomi_push_app_key", xm_app_key);
            mz_app_id = ResourceHelper.getString("meizu_push_app_id", mz_app_id);
            mz_app_key = ResourceHelper.getString("meizu_push_app_key", mz_app_key);
            oppo_app_key = ResourceHelper.getString("oppo_push_app_key", oppo_app_key);
            oppo_app_secret = ResourceHelper.getString("oppo_push_app_secret", oppo_app_secret);
            vivo_app_id = ResourceHelper.getString("vivo_app_id", vivo_app_id);
            vivo_app_key = ResourceHelper.getString("vivo_api_key", vivo_app_key);
        }

        private static void parseFromThirdConfig() {
            JSONObject jsonObject = ThirdParamsConfigManager.jsonObject;
            // Same literal-false fallback as in parse, so a missing key resets the switch.
            isOpenDebug = jsonObject.optBoolean("lg_push_debug_switch", false);
            hw_app_id = jsonObject.optString("huawei_appId", hw_app_id);
            hw_app_key = jsonObject.optString("huawei_app_key", hw_app_key);
            umeng_app_key = jsonObject.optString("umeng_app_key", umeng_app_key);
            umeng_message_secret = jsonObject.optString("umeng_message_secret", umeng_message_secret);
            xm_app_id = jsonObject.optString("xiaomi_push_app_id", xm_app_id);
            xm_app_key = jsonObject.optString("xiaomi_push_app_key", xm_app_key);
            mz_app_id = jsonObject.optString("meizu_push_app_id", mz_app_id);
            mz_app_key = jsonObject.optString("meizu_push_app_key", mz_app_key);
            oppo_app_key = jsonObject.optString("oppo_push_app_key", oppo_app_key);
            oppo_app_secret = jsonObject.optString("oppo_push_app_secret", oppo_app_secret);
            vivo_app_id = jsonObject.optString("vivo_app_id", vivo_app_id);
            vivo_app_key = jsonObject.optString("vivo_api_key", vivo_app_key);
        }

    }


    /**
     * Caches the client bidding configuration as a JSON string, both in memory and under CBConfig
     * in the SpUtils store named lg_ad_config_client_bidding. It is filled only by calls to parse
     * or from the stored copy.
     */
    public static final class AdConfig {

        /**
         * null means not yet loaded in this process; an empty string means it was loaded but
         * nothing was stored.
         */
        private static String clientBiddingConfig;

        private static SpUtils getSp() {
            return SpUtils.of("lg_ad_config_client_bidding");
        }

        /**
         * Reads the stored copy lazily on first use. The default is an empty string, so the field
         * is non-null after one call and later calls never read the store again. A value saved by
         * parseClientBiddingConfig is still seen, because that method sets the field too.
         */
        public static String getClientBiddingConfig() {
            if (clientBiddingConfig == null) {
                LogUtils.log(TAG, "ClientBidingAD getClientBiddingConfig from cache");
                clientBiddingConfig = getSp().getString("CBConfig", "");
            }
            return clientBiddingConfig;
        }

        /**
         * If any level is absent or not an object (null data, ad_config, bidding_conf), this
         * returns without change, so the previous in-memory and stored value survives. Example:
         * {"ad_config":{"bidding_conf":{"a":1}}} stores the string {"a":1}.
         */
        public static void parse(JSONObject data) {
            if (data == null) return;
            JSONObject adConfig = data.optJSONObject("ad_config");
            if (adConfig == null) {
                return;
            }
            parseClientBiddingConfig(adConfig);
        }

        private static void parseClientBiddingConfig(JSONObject adConfig) {
            JSONObject biddingConf = adConfig.optJSONObject(
                    "bidding_conf"
            );
            if (biddingConf != null) {
                // The field is set before the store, so getClientBiddingConfig returns the new
                // value without reading it back.
                clientBiddingConfig = biddingConf.toString();
                getSp().putString("CBConfig", clientBiddingConfig);
            }
        }

    }

    public static final class LoginConfig {

        /**
         * Only 1 and 2 are valid modes; both parse paths keep mLoginMode within these two values.
         */
        private interface LoginMode {
            int LOGIN_SILENT = 1;
            int LOGIN_NORMAL = 2;
        }

        private static int mLoginMode = LoginMode.LOGIN_NORMAL;      // 账号登录模式(登录模式:1=静默登录, 2=对话框登录)
        private static boolean mAllowGuestLoginSwitch = true; // 账号登录渠道游客登录开关
        private static boolean mCanShowGuestLoginButton = true; // 账号对话框渠道登录是否显示游客登录
        private static boolean mSilentLoginFailShowToastSwitch = true; // 账号登录失败是否展示失败提示开关
        private static boolean mNickNameSystemSwitch = true; // 账号系统是否自带随机昵称
        private static boolean mIsAccountEnable = false; // 账号系统是否开启（1=开启，0=关闭（默认））
        private static String mOneKeyCMAppID = ""; // 移动一键登录 AppID
        private static String mOneKeyCMAppKey = ""; // 移动一键登录 AppKey
        private static String mOneKeyCUAppID = ""; // 联通一键登录 AppID
        private static String mOneKeyCUAppKey = ""; // 联通一键登录 AppKey
        private static String mOneKeyCTAppID = ""; // 电信一键登录 AppID
        private static String mOneKeyCTAppKey = ""; // 电信一键登录 AppKey

        /**
         * Evaluated on each call, so the answer can change once SdkComponentState reports ready,
         * even without a new init.
         */
        public static boolean isNoUserLogin() {
            return !SdkComponentState.isReady() // 1.组件未整合
                    || !mIsAccountEnable; // 2. 账号系统未开启
        }

        /**
         * While isNoUserLogin is false, exactly one of isSilentLogin and isDialogLogin is true,
         * because mLoginMode only ever holds 1 or 2.
         */
        public static boolean isSilentLogin() {
            if (isNoUserLogin()) return false;
            return mLoginMode == LoginMode.LOGIN_SILENT;
        }

        public static boolean isDialogLogin() {
            if (isNoUserLogin()) return false;
            return mLoginMode == LoginMode.LOGIN_NORMAL;
        }

        public static boolean isAllowGuestLoginSwitch() {
            return mAllowGuestLoginSwitch;
        }

        public static boolean canShowGuestLoginButton() {
            return mCanShowGuestLoginButton;
        }

        public static boolean canShowToastWhenSilentLoginFail() {
            return mSilentLoginFailShowToastSwitch;
        }

        public static boolean isUseNickNameSystem() {
            return mNickNameSystemSwitch;
        }

        /**
         * Returns the raw mode without the isNoUserLogin gate, so it reads 2 even when no login
         * will happen.
         */
        public static int loginMode() { return mLoginMode; }

        public static String oneKeyCMAppID() { return mOneKeyCMAppID; }

        public static String getOneKeyCMAppKey() { return mOneKeyCMAppKey; }

        public static String oneKeyCUAppID() { return mOneKeyCUAppID; }

        public static String getOneKeyCUAppKey() { return mOneKeyCUAppKey; }

        public static String oneKeyCTAppID() { return mOneKeyCTAppID; }

        public static String getOneKeyCTAppKey() { return mOneKeyCTAppKey; }

        private static void parse() {
            mIsAccountEnable = ResourceHelper.getBoolean("lg_account_enable", mIsAccountEnable);
            // The mode is read only if the component is ready at init time. Otherwise mLoginMode
            // keeps its previous value (2 on a first run) until init runs again.
            if (SdkComponentState.isReady()) { // 组件已经整合
                mLoginMode = ResourceHelper.getInt("lg_account_login_mode", LoginMode.LOGIN_NORMAL); // 1=静默登录 2=对话框登录

                // Out-of-range values fall back to dialog mode. For example, a resource value of 0
                // or 3 becomes 2.
                if (mLoginMode != LoginMode.LOGIN_NORMAL && mLoginMode != LoginMode.LOGIN_SILENT) {
                    mLoginMode = LoginMode.LOGIN_NORMAL;
                }
            }
            mSilentLoginFailShowToastSwitch = ResourceHelper.getBoolean("lg_account_silent_login_fail_show_toast_switch", mSilentLoginFailShowToastSwitch);
            mNickNameSystemSwitch = ResourceHelper.getBoolean("lg_account_nick_name_system_switch", mNickNameSystemSwitch);
            mAllowGuestLoginSwitch = ResourceHelper.getBoolean("lg_account_guest_login_switch", mAllowGuestLoginSwitch);
            mCanShowGuestLoginButton = ResourceHelper.getBoolean("lg_account_can_show_guest_login_button", mCanShowGuestLoginButton);
            mOneKeyCMAppID = ResourceHelper.getString("lg_account_one_key_app_id_cm", mOneKeyCMAppID);
            mOneKeyCMAppKey = ResourceHelper.getString("lg_account_one_key_app_key_cm", mOneKeyCMAppKey);
            mOneKeyCUAppID = ResourceHelper.getString("lg_account_one_key_app_id_cu", mOneKeyCUAppID);
            mOneKeyCUAppKey = ResourceHelper.getString("lg_account_one_key_app_key_cu", mOneKeyCUAppKey);
            mOneKeyCTAppID = ResourceHelper.getString("lg_account_one_key_app_id_ct", mOneKeyCTAppID);
            mOneKeyCTAppKey = ResourceHelper.getString("lg_account_one_key_app_key_ct", mOneKeyCTAppKey);
        }

        private static void parseFromThirdConfig() {
            JSONObject jsonObject = ThirdParamsConfigManager.jsonObject;
            mIsAccountEnable = jsonObject.optBoolean("lg_account_enable", mIsAccountEnable);
            if (SdkComponentState.isReady()) { // 组件已经整合
                // Here the mode is a string, not a number. A missing key or WINDOW_LOGIN gives
                // dialog mode 2, and any other string, such as SILENT, gives silent mode 1.
                String mode = jsonObject.optString("lg_account_login_mode", "WINDOW_LOGIN");
                if ("WINDOW_LOGIN".equals(mode)) { // WINDOW_LOGIN 为对话框登录，其余为静默登录
                    mLoginMode = LoginMode.LOGIN_NORMAL;
                } else {
                    mLoginMode = LoginMode.LOGIN_SILENT;
                }
                LogUtils.log(TAG, "跨端提示解析 mLoginMode" + mLoginMode);
            }
            mSilentLoginFailShowToastSwitch = jsonObject.optBoolean("lg_account_silent_login_fail_show_toast_switch", mSilentLoginFailShowToastSwitch);
            mNickNameSystemSwitch = jsonObject.optBoolean("lg_account_nick_name_system_switch", mNickNameSystemSwitch);
            mAllowGuestLoginSwitch = jsonObject.optBoolean("lg_account_guest_login_switch", mAllowGuestLoginSwitch);
            mCanShowGuestLoginButton = jsonObject.optBoolean("lg_account_can_show_guest_login_button", mCanShowGuestLoginButton);
            mOneKeyCMAppID = jsonObject.optString("lg_account_one_key_app_id_cm", mOneKeyCMAppID);
            mOneKeyCMAppKey = jsonObject.optString("lg_account_one_key_app_key_cm", mOneKeyCMAppKey);
            mOneKeyCUAppID = jsonObject.optString("lg_account_one_key_app_id_cu", mOneKeyCUAppID);
            mOneKeyCUAppKey = jsonObject.optString("lg_account_one_key_app_key_cu", mOneKeyCUAppKey);
            mOneKeyCTAppID = jsonObject.optString("lg_account_one_key_app_id_ct", mOneKeyCTAppID);
            mOneKeyCTAppKey = jsonObject.optString("lg_account_one_key_app_key_ct", mOneKeyCTAppKey);
        }

    }

    public static final class DanJuanConfig {
        private static boolean mDanJuanFloatBallSwitch;

        public static boolean isOpenFloatBall() {
            return mDanJuanFloatBallSwitch;
        }
    }

    public static final class AppConfig {

        private static String mLoggerPrefix = "LG_LOGGER";
        private static String mChannel = "";
        private static boolean mIsDebug = false;
        private static String mAppName = "";
        private static String mAppLogSchema = "";          // applog sdk 初始化 scheme
        private static boolean mIsOpenSplashEffect = false;   // 启动页渐显开关 1=开，0=关
        private static String mAppPrivacyValidTime = ""; // 服务协议生效时间
        private static String mAppPrivacyUpdateTime = ""; // 服务协议更新时间
        private static String mAppCompanyName = ""; // 公司名称
        private static String mAppCompanyRegisterAddress = ""; // 公司工商注册地址
        private static boolean mIsOhayooProduct = false; // 是否是自家产品
        private static int mCurrentGameStageUnity = 0;     // Unity 侧配置的游戏阶段，0 表示未配置
        private static int mCurrentGameStage = 2;
        private static int mAgeTipsType = -1;             // 跨端提示版本
        private static boolean mIsShowHealthAdvice = false;           // 是否开启跨端提示或健康忠告
        private static boolean mIsOpenAdFunction = true;        // 开启聚合广告接口
        private static boolean mIsOpenEnvCheck = true;

        private static boolean mIsGamePlatformSdk = false;
        private static boolean mIsActiveDeviceAntiaddiction = false;

        public static boolean isGamePlatformSdk() {
            return mIsGamePlatformSdk;
        }

        public static boolean isActiveDeviceAntiaddiction() {
            return mIsActiveDeviceAntiaddiction;
        }
        public static boolean isOpenAdFunction() {
            return mIsOpenAdFunction;
        }
        public static boolean isOpenEnvCheck() {
            return mIsOpenEnvCheck;
        }
        public static boolean isOpenSplashEffect() {
            return mIsOpenSplashEffect;
        }

        public static String loggerPrefix() {
            return mLoggerPrefix;
        }

        public static boolean isDebug() {
            return mIsDebug;
        }

        public static String appChannel() {
            return mChannel;
        }

        public static String appName() {
            return mAppName;
        }

        public static String appLogSchema() {
            return mAppLogSchema;
        }

        public static String appPrivacyValidTime() {
            return mAppPrivacyValidTime;
        }

        public static String appPrivacyUpdateTime() {
            return mAppPrivacyUpdateTime;
        }

        public static String appCompanyName() {
            return mAppCompanyName;
        }

        public static String appCompanyRegisterAddress() {
            return mAppCompanyRegisterAddress;
        }

        public static boolean appIsOhayooProduct() {
            return mIsOhayooProduct;
        }

        public static boolean isShowHealthAdvice() {
            return mIsShowHealthAdvice;
        }

        public static int ageTipsType() {
            return mAgeTipsType;
        }

        /**
         * mCurrentGameStageUnity wins whenever it is non-zero. With values 3 and 1 the result is
         * 3; with 0 and 1 it is 1; with both defaults it is 2.
         */
        public static int currentGameStage() {
            if(mCurrentGameStageUnity != 0){ //有值
                return mCurrentGameStageUnity;
            } else {
                return mCurrentGameStage;
            }
        }

        /**
         * True only when the channel is exactly gmpkg and the package name contains GMbaibao. On
         * the JSON path that name must come from the packageName key, or it stays empty and this
         * is false.
         */
        public static boolean isGmPackage() {
            return "gmpkg".equals(mChannel)
                    && PackageConfig.getPackageName().contains("GMbaibao");
        }

        /**
         * Resource reader. Order matters in one place: lg_is_game_platform_sdk must be read before
         * the anti-addiction switch, whose fallback is that flag.
         */
        private static void parse() {
            mChannel = ResourceHelper.getString("lg_app_channel", mChannel);
            mAppName = ResourceHelper.getString("lg_app_name_v2", mAppName);
            mAppCompanyName = ResourceHelper.getString("lg_app_company_name", mAppCompanyName);
            mAppCompanyRegisterAddress = ResourceHelper.getString("lg_app_company_register_address", mAppCompanyRegisterAddress);
            mAppPrivacyUpdateTime = ResourceHelper.getString("lg_privacy_time_update", mAppPrivacyUpdateTime);
            mAppPrivacyValidTime = ResourceHelper.getString("lg_privacy_time_valid", mAppPrivacyValidTime);
            mIsOhayooProduct = ResourceHelper.getBoolean("lg_app_is_ohayoo_product", mIsOhayooProduct);
            mIsDebug = ResourceHelper.getBoolean("lg_debug_switch", mIsDebug);
            mAppLogSchema = ResourceHelper.getString("lg_applog_scheme", mAppLogSchema);
            mIsOpenSplashEffect = ResourceHelper.getBoolean("lg_splash_effect_switch_v2", mIsOpenSplashEffect);
            mIsShowHealthAdvice = ResourceHelper.getBoolean("lg_health_advice_switch", mIsShowHealthAdvice);
            // Stays -1 when no resource or earlier run has set it.
            mAgeTipsType = ResourceHelper.getInt("lg_age_tips_type", mAgeTipsType);
            mIsOpenAdFunction = ResourceHelper.getBoolean("lg_ad_function_switch", mIsOpenAdFunction);
            mIsOpenEnvCheck = ResourceHelper.getBoolean("lg_env_check_switch", mIsOpenEnvCheck);
            mLoggerPrefix = ResourceHelper.getString("lg_logger_prefix", mLoggerPrefix);
            mIsGamePlatformSdk = ResourceHelper.getBoolean("lg_is_game_platform_sdk", mIsGamePlatformSdk);
            // A missing anti-addiction resource copies the platform flag just read. For example,
            // platform true and no switch resource gives true.
            mIsActiveDeviceAntiaddiction = ResourceHelper.getBoolean("lg_active_device_antiaddiction_switch", mIsGamePlatformSdk);

            //游戏阶段
            mCurrentGameStageUnity = ResourceHelper.getInt("lg_current_game_stage_unity", mCurrentGameStageUnity);
            // The game stage values are read only here; parseFromThirdConfig leaves them as they
            // are.
            mCurrentGameStage = ResourceHelper.getInt("lg_current_game_stage", mCurrentGameStage);
        }

        /**
         * Mirrors parse key for key, except for the two game stage keys, which are not read here.
         */
        private static void parseFromThirdConfig() {
            JSONObject jsonObject = ThirdParamsConfigManager.jsonObject;

            mChannel = jsonObject.optString("lg_app_channel", mChannel);
            mAppName = jsonObject.optString("lg_app_name_v2", mAppName);
            mAppCompanyName = jsonObject.optString("lg_app_company_name", mAppCompanyName);
            mAppCompanyRegisterAddress = jsonObject.optString("lg_app_company_register_address", mAppCompanyRegisterAddress);
            mAppPrivacyUpdateTime = jsonObject.optString("lg_privacy_time_update", mAppPrivacyUpdateTime);
            mAppPrivacyValidTime = jsonObject.optString("lg_privacy_time_valid", mAppPrivacyValidTime);
            mIsOhayooProduct = jsonObject.optBoolean("lg_app_is_ohayoo_product", mIsOhayooProduct);
            mIsDebug = jsonObject.optBoolean("lg_debug_switch", mIsDebug);
            mAppLogSchema = jsonObject.optString("lg_applog_scheme", mAppLogSchema);
            mIsOpenSplashEffect = jsonObject.optBoolean("lg_splash_effect_switch_v2", mIsOpenSplashEffect);
            mIsShowHealthAdvice = jsonObject.optBoolean("lg_health_advice_switch", mIsShowHealthAdvice);
            mAgeTipsType = jsonObject.optInt("lg_age_tips_type", mAgeTipsType);
            mIsOpenAdFunction = jsonObject.optBoolean("lg_ad_function_switch", mIsOpenAdFunction);
            mIsOpenEnvCheck = jsonObject.optBoolean("lg_env_check_switch", mIsOpenEnvCheck);
            mLoggerPrefix = jsonObject.optString("lg_logger_prefix", mLoggerPrefix);
            mIsGamePlatformSdk = jsonObject.optBoolean("lg_is_game_platform_sdk", mIsGamePlatformSdk);
            // As in parse, a missing key copies the platform flag read on the line above.
            mIsActiveDeviceAntiaddiction = jsonObject.optBoolean("lg_active_device_antiaddiction_switch", mIsGamePlatformSdk);
        }
    }

}
