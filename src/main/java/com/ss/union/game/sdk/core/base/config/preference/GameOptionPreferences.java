/*
 * Stores the server-delivered GameSDKOption in the "lg_game_option" preference store and serves
 * typed reads of it to the rest of the SDK. applyOptions is the single write entry point: it fans
 * the option's parts out to the nested config classes, whose private save methods write each field
 * under a fixed key. Their public getters read with defaults that apply until the first save. The
 * page option is held only in a static field by ValueHolder, so it is not persisted.
 * SplashAdConfig also keeps a daily load counter and a last load time of its own, updated by each
 * shouldLoad call that passes its guard.
 */
package com.ss.union.game.sdk.core.base.config.preference;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.config.service_config.bean.GameSDKOption;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import support.common.lib.core.base.shared.util.SpUtils;
import support.common.lib.core.base.shared.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameOptionPreferences {

    /**
     * Holds every config reader and writer; all of them go through getPrefs, so every key below
     * must stay unique within that one store.
     */
    public static final class OptionApplier {

        /**
         * The store is looked up on each read and write instead of being kept in a field.
         */
        private static SpUtils getPrefs() {
            return SpUtils.getInstance("lg_game_option");
        }

        /**
         * A null option is ignored and leaves all stored values unchanged. Each sub-config
         * overwrites only its own keys, and most of them skip a null part. The order matters only
         * for SplashAdConfig, whose save reads back the group it has just written in order to
         * report it.
         */
        public static void applyOptions(GameSDKOption option) {
            if (option != null) {
                RecordScreenConfig.save(option.recordScreenOption);
                MvSwitchConfig.save(option.mvSwitchOption);
                EffectConfig.save(option.effectOption);
                SplashAdConfig.save(option.splashAdOption);
                IdentifyConfig.AccountRealNameConfig.save(option.identifyOption.accountRealNameOption);
                IdentifyConfig.DeviceRealNameConfig.save(option.identifyOption.deviceRealNameOption);
                IdentifyConfig.PayAntiAddictionConfig.save(option.identifyOption.payAntiAddictionOption);
                IdentifyConfig.IdentifyStyleConfig.save(option.identifyOption.identifyStyleOption);
                FloatBallConfig.save(option.floatBallOption);
                AgeTipsConfig.save(option.ageTipsOption);
                // Kept only in memory, so after a restart this is null until applyOptions runs
                // again.
                ValueHolder.option = option.pageOption;
                IdentifyAwardConfig.save(option.identifyAwardOption);
                AnnouncementConfig.save(option.announcementOption);
                PersonalProtectionConfig.save(option.personalProtectionOption);
                CatchConfig.save(option.catchOption);
            }
        }

        /**
         * Three switches whose defaults differ: before any save, adn detection reads as enabled,
         * while catch and skip coupon read as disabled.
         */
        public static class CatchConfig {

            private static final String catchKey = "SP_KEY_ENABLE_CATCH";
            private static final String adnDetectKey = "SP_KEY_ENABLE_ADN_DETECT";
            private static final String skipCouponKey = "SP_KEY_ENABLE_SKIP_COUPON";


            private static void save(GameSDKOption.CatchOption option) {
                OptionApplier.getPrefs().put(catchKey, option.enableCatch);
                OptionApplier.getPrefs().put(adnDetectKey, option.enableAdnDetect);
                OptionApplier.getPrefs().put(skipCouponKey, option.enableSkipCoupon);

            }

            public static boolean isCatchEnabled() {
                return OptionApplier.getPrefs().getBoolean(catchKey, false);
            }

            public static boolean isAdnDetectEnabled() {
                // Defaults to true, unlike the other two switches in this class.
                return OptionApplier.getPrefs().getBoolean(adnDetectKey, true);
            }

            public static boolean isSkipCouponEnabled() {
                return OptionApplier.getPrefs().getBoolean(skipCouponKey,false);
            }


        }

        /**
         * A single URL; it reads as an empty string until the first save.
         */
        public static class PersonalProtectionConfig {
            private static final String urlKey = "SP_KEY_PERSONALPROTECTION_URL";

            private static void save(GameSDKOption.PersonalProtectionOption option) {
                OptionApplier.getPrefs().put(urlKey, option.url);
            }

            public static String getUrl() {
                return OptionApplier.getPrefs().getString(urlKey, "");
            }
        }

        public static class AnnouncementConfig {
            private static final String urlKey = "SP_KEY_ANNOUNCEMENT_URL";

            private static void save(GameSDKOption.AnnouncementOption option) {
                OptionApplier.getPrefs().put(urlKey, option.url);
            }

            public static String getUrl() {
                return OptionApplier.getPrefs().getString(urlKey, "");
            }
        }

        /**
         * Six award fields, written together by save and exported together by toJson.
         */
        public static class IdentifyAwardConfig {
            private static final String enableKey = "SP_KEY_IDENTIFY_AWARD_ENABLE";
            private static final String nameKey = "SP_KEY_IDENTIFY_AWARD_NAME";
            private static final String iconKey = "SP_KEY_IDENTIFY_AWARD_ICON";

            private static final String bannerKey = "SP_KEY_IDENTIFY_AWARD_BANNER";
            private static final String nameForBannerKey = "SP_KEY_IDENTIFY_AWARD_NAME_FOR_BANNER";
            private static final String customInfoKey = "SP_KEY_IDENTIFY_AWARD_CUSTOM_INFO";

            /**
             * The enable flag is logged on write, and isEnabled logs it again on read, so the two
             * log lines can be matched to check what was stored.
             */
            private static void save(GameSDKOption.IdentifyAwardOption option) {
                OptionApplier.getPrefs().put(enableKey, option.awardEnable);

                LogCoreUtils.log("写入 award_enable： " + option.awardEnable);

                OptionApplier.getPrefs().put(nameKey, option.awardName);
                OptionApplier.getPrefs().put(iconKey, option.awardIcon);
                OptionApplier.getPrefs().put(bannerKey, option.awardBanner);
                OptionApplier.getPrefs().put(nameForBannerKey, option.awardNameForBanner);
                OptionApplier.getPrefs().put(customInfoKey, option.awardCustomInfo);

            }

            public static boolean isEnabled() {
                boolean result = OptionApplier.getPrefs().getBoolean(enableKey, false);

                LogCoreUtils.log("获取 award_enable： " + result);

                return result;
            }

            public static String getIcon() {
                return OptionApplier.getPrefs().getString(iconKey, "");
            }

            public static String getName() {
                return OptionApplier.getPrefs().getString(nameKey, "");
            }

            public static String getNameForBanner() {
                return OptionApplier.getPrefs().getString(nameForBannerKey, "");
            }

            /**
             * Builds the full field set only when enabled; otherwise the result is just
             * {"award_enable":false}, so readers must not expect the other keys. isEnabled is read
             * twice here and logs each time. putOpt skips only null values, so stored empty
             * strings are still emitted.
             */
            public static String toJson() {
                JSONObject object = new JSONObject();
                try {
                    if (isEnabled()) {
                        object.putOpt("award_enable", isEnabled());
                        object.putOpt("award_name", getName());
                        object.putOpt("award_icon", getIcon());
                        object.putOpt("award_banner", getBanner());
                        object.putOpt("award_name_for_banner", getNameForBanner());
                        object.putOpt("award_custom_info", getCustomInfo());
                    } else {
                        object.putOpt("award_enable", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return object.toString();
            }

            public static String getBanner() {
                return OptionApplier.getPrefs().getString(bannerKey, "");
            }

            public static String getCustomInfo() {
                return OptionApplier.getPrefs().getString(customInfoKey, "");
            }
        }

        /**
         * In-memory holder for the page option, assigned by applyOptions rather than written to
         * preferences.
         */
        public static class ValueHolder {
            public static GameSDKOption.PageOption option;
        }

        public static class AgeTipsConfig {
            private static final String contentKey = "SP_KEY_AGE_TIPS_CONTENT";

            /**
             * A null option returns early, so the previously stored content is kept.
             */
            private static void save(GameSDKOption.AgeTipsOption option) {
                if (option == null) {
                    return;
                }
                OptionApplier.getPrefs().put(contentKey, option.content);
            }

            public static String getContent() {
                return OptionApplier.getPrefs().getString(contentKey, "");
            }
        }

        /**
         * Before any save the ball is hidden, and the click URL falls back to a fixed community
         * page rather than an empty string.
         */
        public static final class FloatBallConfig {

            private static final String canShowKey = "sp_key_vapp_float_ball_can_show";
            private static final String iconKey = "sp_key_vapp_float_ball_icon";
            private static final String clickUrlKey = "sp_key_vapp_float_ball_click_url";

            /**
             * A null option keeps all three previous values; otherwise all three are overwritten
             * together.
             */
            private static void save(GameSDKOption.FloatBallOption option) {
                if (option == null) {
                    return;
                }

                OptionApplier.getPrefs().put(canShowKey, option.canShow);
                OptionApplier.getPrefs().put(iconKey, option.icon);
                OptionApplier.getPrefs().put(clickUrlKey, option.clickUrl);
            }

            public static String getIcon() {
                return OptionApplier.getPrefs().getString(iconKey, "");
            }

            public static boolean canShow() {
                return OptionApplier.getPrefs().getBoolean(canShowKey, false);
            }

            public static String getClickUrl() {
                return OptionApplier.getPrefs().getString(clickUrlKey, "https://community.example/v/front/community");
            }
        }

        public static final class IdentifyConfig {

            public static final String minorLabel = "MINOR";
            public static final String guestLabel = "GUEST";

            public static final class IdentifyStyleConfig {

                /**
                 * The style reads as "default2" until the first save, and the dialog text reads as
                 * empty.
                 */
                private static final String styleKey = "sp_key_identify_style";
                private static final String dialogTextKey = "sp_key_aweme_identify_dialog_text";

                private static void save(GameSDKOption.IdentifyStyleOption option) {
                    if (option == null) {
                        return;
                    }

                    OptionApplier.getPrefs().put(styleKey, option.identifyStyle);
                    OptionApplier.getPrefs().put(dialogTextKey, option.dialogText);
                }

                public static String getDialogText() {
                    return OptionApplier.getPrefs().getString(dialogTextKey, "");
                }

                public static String getStyle() {
                    return OptionApplier.getPrefs().getString(styleKey, "default2");
                }
            }

            /**
             * A single switch that reads as enabled until the first save stores false.
             */
            public static final class PayAntiAddictionConfig {

                private static final String payAntiAddictionKey = "sp_key_pay_anti_addiction";

                private static void save(GameSDKOption.PayAntiAddictionOption option) {
                    if (option == null) {
                        return;
                    }

                    OptionApplier.getPrefs().put(payAntiAddictionKey, option.payAntiAddiction);
                }

                public static boolean isEnabled() {
                    return OptionApplier.getPrefs().getBoolean(payAntiAddictionKey, true);
                }
            }

            /**
             * Same shape as AccountRealNameConfig but with its own keys, so the device and account
             * windows are configured independently. By default the window shows automatically and
             * cannot be closed.
             */
            public static final class DeviceRealNameConfig {

                private static final String showAutoKey = "sp_key_anti_addiction_device_show_real_name_window_auto";
                private static final String canCloseKey = "sp_key_anti_addiction_device_real_name_window_can_close";

                private static void save(GameSDKOption.RealNameWindowOption option) {
                    if (option == null) {
                        return;
                    }
                    OptionApplier.getPrefs().put(showAutoKey, option.showAuto);
                    OptionApplier.getPrefs().put(canCloseKey, option.canClose);
                }

                public static boolean canClose() {
                    return OptionApplier.getPrefs().getBoolean(canCloseKey, false);
                }

                public static boolean isShowAuto() {
                    return OptionApplier.getPrefs().getBoolean(showAutoKey, true);
                }
            }

            /**
             * Account-level counterpart of DeviceRealNameConfig, with the same defaults: show
             * automatically, cannot close.
             */
            public static final class AccountRealNameConfig {

                private static final String showAutoKey = "sp_key_anti_addiction_account_show_real_name_window_auto";
                private static final String canCloseKey = "sp_key_anti_addiction_account_real_name_window_can_close";

                private static void save(GameSDKOption.RealNameWindowOption option) {
                    if (option == null) {
                        return;
                    }
                    OptionApplier.getPrefs().put(showAutoKey, option.showAuto);
                    OptionApplier.getPrefs().put(canCloseKey, option.canClose);
                }

                public static boolean canClose() {
                    return OptionApplier.getPrefs().getBoolean(canCloseKey, false);
                }

                public static boolean isShowAuto() {
                    return OptionApplier.getPrefs().getBoolean(showAutoKey, true);
                }
            }
        }

        /**
         * Combines three server fields (group, enable, frequency) with two local counters (last
         * load time and loads today) that only shouldLoad updates.
         */
        public static final class SplashAdConfig {

            private static final String groupKey = "sp_key_splash_ad_config_group";
            private static final String enableKey = "sp_key_splash_ad_config_enable";
            private static final String frequencyKey = "sp_key_splash_ad_config_frequency";
            private static final String loadLastTimeKey = "sp_key_splash_ad_config_load_last_time";
            private static final String loadTimesOnDayKey = "sp_key_splash_ad_config_load_times_on_day";

            private static void save(GameSDKOption.SplashAdOption option) {
                if (option == null) {
                    return;
                }
                OptionApplier.getPrefs().put(groupKey, option.group);
                // enable and frequency are stored as ints; isGroupEnabled treats only the value 1
                // as on.
                OptionApplier.getPrefs().putInt(enableKey, option.enable);
                OptionApplier.getPrefs().putInt(frequencyKey, option.frequency);

                // Reports the group just written; an empty or unknown group is not reported.
                if (hasGroup()) {
                    PageStater.V1.onEvent("Splash_ads", "group", getGroupType().getValue());
                }
            }

            /**
             * Decides whether a splash ad should load now and, past the guard, counts the call as
             * an attempt whatever the answer. Example for group B2 with frequency 3: on one day,
             * calls see counts 0, 1, 2, 3 and return true, false, false, true. B1 loads only on
             * the first call of the day, A never loads, and B3 always loads.
             */
            public static boolean shouldLoad() {
                // Returns false without touching the counters when the feature is off or the
                // stored group is missing or unknown.
                if (!isGroupEnabled() || !hasGroup()) {
                    return false;
                }

                boolean result = false;

                int todayLoadTimes = getLoadTimesOnDay();
                long lastTimeLong = OptionApplier.getPrefs().getLong(loadLastTimeKey, 0L);

                //如果是第二天，就清零重新计算
                if (TimeUtils.isDifferentDay(System.currentTimeMillis(), lastTimeLong)) {
                    todayLoadTimes = 0;
                }

                int frequency = getFrequency();

                switch (getGroupType()) {
                    case A:
                        result = false;
                        break;
                    case B1:
                        result = todayLoadTimes == 0;
                        break;
                    case B2:
                        // The frequency <= 0 test comes first, so the modulo never divides by
                        // zero, and such a frequency makes every call load.
                        result = frequency <= 0 || todayLoadTimes % frequency == 0;
                        break;
                    case B3:
                        result = true;
                        break;
                }

                // Time and count are written even when the result is false, so each call that
                // passes the guard adds to today's total.
                OptionApplier.getPrefs().put(loadLastTimeKey, System.currentTimeMillis());
                saveLoadTimesOnDay(todayLoadTimes + 1);

                return result;
            }

            public static boolean hasGroup() {
                return parseGroup() != null;
            }

            public static boolean isGroupEnabled() {
                // Only exactly 1 enables; 0, 2 or a missing key all disable.
                return OptionApplier.getPrefs().getInt(enableKey, 0) == 1;
            }

            /**
             * Accepts only the four exact names, so valueOf never sees strings such as "b1" or "C"
             * and cannot throw for them; anything else yields null.
             */
            private static GameSDKOption.SplashAdOption.SplashAdGroup parseGroup() {
                String group = OptionApplier.getPrefs().getString(groupKey);
                if (TextUtils.isEmpty(group) ||
                        !(
                                group.equals("A") ||
                                        group.equals("B1") ||
                                        group.equals("B2") ||
                                        group.equals("B3")
                        )
                ) {
                    return null;
                }
                return GameSDKOption.SplashAdOption.SplashAdGroup.valueOf(group);
            }

            private static int getLoadTimesOnDay() {
                return OptionApplier.getPrefs().getInt(loadTimesOnDayKey, 0);
            }

            public static int getFrequency() {
                return OptionApplier.getPrefs().getInt(frequencyKey, 0);
            }

            private static void saveLoadTimesOnDay(int times) {
                OptionApplier.getPrefs().putInt(loadTimesOnDayKey, times);
            }

            /**
             * Falls back to A, which shouldLoad treats as never loading, so an unknown group can
             * never cause a load.
             */
            public static GameSDKOption.SplashAdOption.SplashAdGroup getGroupType() {
                GameSDKOption.SplashAdOption.SplashAdGroup group = parseGroup();
                return group == null ? GameSDKOption.SplashAdOption.SplashAdGroup.A : group;
            }
        }

        /**
         * Download URLs with their checksums for effect and bgm resources, plus two flags; each
         * reads as empty or false until the first save.
         */
        public static final class EffectConfig {

            private static final String veHuaweiKey = "sp_key_ve_use_huawei_encoding";
            private static final String veDyShareTopicKey = "sp_key_ve_dy_share_topic";
            private static final String effectUrlKey = "sp_key_effect_download_url";
            private static final String effectChecksumKey = "sp_key_effect_checksum";
            private static final String bgmUrlKey = "sp_key_bgm_download_url";
            private static final String bgmChecksumKey = "sp_key_bgm_checksum";

            /**
             * A null option keeps all six previous values; otherwise they are all overwritten
             * together, keeping each URL paired with its checksum.
             */
            private static void save(GameSDKOption.EffectOption option) {
                if (option == null) {
                    return;
                }

                OptionApplier.getPrefs().put(veHuaweiKey, option.useHuaweiEncoding);
                OptionApplier.getPrefs().put(veDyShareTopicKey, option.dyShareTopic);
                OptionApplier.getPrefs().put(effectUrlKey, option.effectDownloadUrl);
                OptionApplier.getPrefs().put(effectChecksumKey, option.effectChecksum);
                OptionApplier.getPrefs().put(bgmUrlKey, option.bgmDownloadUrl);
                OptionApplier.getPrefs().put(bgmChecksumKey, option.bgmChecksum);
            }

            public static String getDyShareTopic() {
                return OptionApplier.getPrefs().getString(veDyShareTopicKey, "");
            }

            public static String getEffectChecksum() {
                return OptionApplier.getPrefs().getString(effectChecksumKey, "");
            }

            public static String getEffectUrl() {
                return OptionApplier.getPrefs().getString(effectUrlKey, "");
            }

            public static boolean isHuaweiEncoding() {
                return OptionApplier.getPrefs().getBoolean(veHuaweiKey, false);
            }

            public static String getBgmChecksum() {
                return OptionApplier.getPrefs().getString(bgmChecksumKey, "");
            }

            public static String getBgmUrl() {
                return OptionApplier.getPrefs().getString(bgmUrlKey, "");
            }

        }

        /**
         * Status, code and message come from the option's getters; status defaults to disabled,
         * code to 0 and message to empty.
         */
        public static final class MvSwitchConfig {

            private static final String statusKey = "sp_key_mv_switch_status";
            private static final String codeKey = "sp_key_mv_switch_code";
            private static final String messageKey = "sp_key_mv_switch_message";

            private static void save(GameSDKOption.MvSwitchOption option) {
                if (option == null) {
                    return;
                }

                OptionApplier.getPrefs().put(statusKey, option.getStatus());
                OptionApplier.getPrefs().putInt(codeKey, option.getCode());
                OptionApplier.getPrefs().put(messageKey, option.getMessage());
            }


            public static boolean isEnabled() {
                return OptionApplier.getPrefs().getBoolean(statusKey, false);
            }

            public static int getCode() {
                return OptionApplier.getPrefs().getInt(codeKey, 0);
            }

            public static String getMessage() {
                return OptionApplier.getPrefs().getString(messageKey, "");
            }

        }

        /**
         * Same shape and defaults as MvSwitchConfig, but stored under its own keys, so the two
         * switches never affect each other.
         */
        public static final class RecordScreenConfig {

            private static final String statusKey = "sp_key_record_screen_switch_status";
            private static final String codeKey = "sp_key_record_screen_switch_code";
            private static final String messageKey = "sp_key_record_screen_switch_message";

            private static void save(GameSDKOption.RecordScreenOption option) {
                if (option == null) {
                    return;
                }

                OptionApplier.getPrefs().put(statusKey, option.getStatus());
                OptionApplier.getPrefs().putInt(codeKey, option.getCode());
                OptionApplier.getPrefs().put(messageKey, option.getMessage());
            }


            public static boolean isEnabled() {
                return OptionApplier.getPrefs().getBoolean(statusKey, false);
            }

            public static int getCode() {
                return OptionApplier.getPrefs().getInt(codeKey, 0);
            }

            public static String getMessage() {
                return OptionApplier.getPrefs().getString(messageKey, "");
            }

        }

    }

}
