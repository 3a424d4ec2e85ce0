/*
 * Turns the option config answer into one object of typed sub-options. parse reads each section of
 * "data" through section, which substitutes an empty object for a missing one, then builds the
 * sub-option from it. So once data exists, every top-level field is set and holds defaults for
 * absent keys: false, 0 or an empty string, unless a parse method passes its own fallback. Inside
 * IdentifyOption the nested objects are handled differently, and a missing one stays null.
 */
package com.ss.union.game.sdk.core.base.config.service_config.bean;

import org.json.JSONObject;

/**
 * The option config answer (CoreUrls.URL_CONFIG). A sub-option is null when the server left it out.
 */
public class GameSDKOption {
    public RecordScreenOption recordScreenOption;
    public MvSwitchOption mvSwitchOption;
    public EffectOption effectOption;
    public SplashAdOption splashAdOption;
    public IdentifyOption identifyOption;
    public FloatBallOption floatBallOption;
    public AgeTipsOption ageTipsOption;
    public PageOption pageOption;
    public IdentifyAwardOption identifyAwardOption;
    public AnnouncementOption announcementOption;
    public PersonalProtectionOption personalProtectionOption;
    public CatchOption catchOption;
    public RealNameConfig realNameConfig;

    /**
     * Returns null when the body or its data object is missing.
     */
    public static GameSDKOption parse(JSONObject body) {
        // A null body and a body without a "data" object both give null; a present but empty data
        // still yields a full option with defaults.
        JSONObject data = body == null ? null : body.optJSONObject("data");
        if (data == null) {
            return null;
        }
        GameSDKOption option = new GameSDKOption();
        JSONObject o;
        // o is reused for every section, so each sub-option must be built right after its own
        // section call.
        o = section(data, "record_screen_option");
        // Switch options are created first and then filled by read, which sets status, code and
        // message.
        option.recordScreenOption = new RecordScreenOption();
        option.recordScreenOption.read(o);
        o = section(data, "mv_switch_option");
        option.mvSwitchOption = new MvSwitchOption();
        option.mvSwitchOption.read(o);
        // EffectOption and the other parse methods called here read keys straight from o, so they
        // rely on section never returning null.
        o = section(data, "effect_option");
        option.effectOption = EffectOption.parse(o);
        o = section(data, "splash_ad_option");
        option.splashAdOption = SplashAdOption.parse(o);
        o = section(data, "identify_option");
        option.identifyOption = IdentifyOption.parse(o);
        o = section(data, "float_ball_option");
        option.floatBallOption = FloatBallOption.parse(o);
        o = section(data, "age_tips_option");
        // Age tips, announcement and personal protection have no parse method; their single string
        // is copied inline and is empty when the key is missing.
        option.ageTipsOption = new AgeTipsOption();
        option.ageTipsOption.content = o.optString("content");
        o = section(data, "page_option");
        option.pageOption = PageOption.parse(o);
        o = section(data, "identify_award_option");
        option.identifyAwardOption = IdentifyAwardOption.parse(o);
        o = section(data, "announcement_option");
        option.announcementOption = new AnnouncementOption();
        option.announcementOption.url = o.optString("url");
        o = section(data, "personal_protection_option");
        option.personalProtectionOption = new PersonalProtectionOption();
        option.personalProtectionOption.url = o.optString("url");
        o = section(data, "catch_option");
        option.catchOption = CatchOption.parse(o);
        // RealNameConfig.parse always creates dayConfig, so callers can read dayConfig.day without
        // a null check.
        o = section(data, "real_name_config");
        option.realNameConfig = RealNameConfig.parse(o);
        return option;
    }

    /**
     * A section the server leaves out reads as empty, so every option holds its defaults.
     */
    private static JSONObject section(JSONObject data, String key) {
        // optJSONObject also returns null when the key holds a non-object value such as a string,
        // which is then treated like a missing section.
        JSONObject o = data.optJSONObject(key);
        return o != null ? o : new JSONObject();
    }

    /**
     * A server switch: on/off plus the code and message shown when it is off.
     */
    public static class SwitchOption {
        /**
         * Private, so code outside GameSDKOption only reads these through the getters.
         */
        private boolean status;
        private int code;
        private String message;

        /**
         * Missing keys give status false, code 0 and an empty message.
         */
        void read(JSONObject o) {
            status = o.optBoolean("status");
            code = o.optInt("code");
            message = o.optString("message");
        }

        public boolean getStatus() {
            return status;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * The recording-screen and MV switches share SwitchOption's fields and parsing, differing only
     * in type.
     */
    public static class RecordScreenOption extends SwitchOption {
    }

    public static class MvSwitchOption extends SwitchOption {
    }

    public static class EffectOption {
        public boolean useHuaweiEncoding;
        public String dyShareTopic;
        public String effectDownloadUrl;
        public String effectChecksum;
        public String bgmDownloadUrl;
        public String bgmChecksum;

        /**
         * Each key defaults to false or an empty string, so a missing section yields blank URLs
         * and checksums.
         */
        static EffectOption parse(JSONObject o) {
            EffectOption option = new EffectOption();
            option.useHuaweiEncoding = o.optBoolean("use_huawei_encoding");
            option.dyShareTopic = o.optString("dy_share_topic");
            option.effectDownloadUrl = o.optString("effect_download_url");
            option.effectChecksum = o.optString("effect_checksum");
            option.bgmDownloadUrl = o.optString("bgm_download_url");
            option.bgmChecksum = o.optString("bgm_checksum");
            return option;
        }
    }

    public static class SplashAdOption {
        /**
         * group stays the raw server string; to compare it with SplashAdGroup, use getValue, e.g.
         * B1 gives "B1".
         */
        public String group;
        /**
         * enable and frequency are plain ints, 0 when missing.
         */
        public int enable;
        public int frequency;

        /**
         * Each constant's value equals its name, e.g. B2 has "B2".
         */
        public enum SplashAdGroup {
            A("A"), B1("B1"), B2("B2"), B3("B3");

            private final String value;

            SplashAdGroup(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }

        static SplashAdOption parse(JSONObject o) {
            SplashAdOption option = new SplashAdOption();
            option.group = o.optString("group");
            option.enable = o.optInt("enable");
            option.frequency = o.optInt("frequency");
            return option;
        }
    }

    /**
     * Callers must null-check each of the four nested options, since parse sets one only when its
     * object exists.
     */
    public static class IdentifyOption {
        public RealNameWindowOption accountRealNameOption;
        public RealNameWindowOption deviceRealNameOption;
        public PayAntiAddictionOption payAntiAddictionOption;
        public IdentifyStyleOption identifyStyleOption;

        static IdentifyOption parse(JSONObject o) {
            IdentifyOption option = new IdentifyOption();
            // Window options are null when their object is absent; a present empty object gives
            // showAuto true and canClose false.
            option.accountRealNameOption = RealNameWindowOption.parse(o.optJSONObject("account_real_name_option"));
            option.deviceRealNameOption = RealNameWindowOption.parse(o.optJSONObject("device_real_name_option"));
            // Pay and style options stay null when absent; if present but missing the key,
            // payAntiAddiction is true and identifyStyle is "default2".
            JSONObject pay = o.optJSONObject("pay_anti_addiction_option");
            if (pay != null) {
                option.payAntiAddictionOption = new PayAntiAddictionOption();
                option.payAntiAddictionOption.payAntiAddiction = pay.optBoolean("pay_anti_addiction", true);
            }
            JSONObject style = o.optJSONObject("identify_style_option");
            if (style != null) {
                option.identifyStyleOption = new IdentifyStyleOption();
                option.identifyStyleOption.identifyStyle = style.optString("identify_style", "default2");
                option.identifyStyleOption.dialogText = style.optString("dialog_text");
            }
            return option;
        }
    }

    public static class RealNameWindowOption {
        public boolean showAuto;
        public boolean canClose;

        static RealNameWindowOption parse(JSONObject o) {
            // This null check is needed because IdentifyOption passes optJSONObject results
            // straight through.
            if (o == null) {
                return null;
            }
            RealNameWindowOption option = new RealNameWindowOption();
            // show_auto defaults to true, unlike most flags here.
            option.showAuto = o.optBoolean("show_auto", true);
            option.canClose = o.optBoolean("can_close");
            return option;
        }
    }

    public static class PayAntiAddictionOption {
        public boolean payAntiAddiction;
    }

    public static class IdentifyStyleOption {
        public String identifyStyle;
        public String dialogText;
    }

    public static class FloatBallOption {
        public boolean canShow;
        public String icon;
        public String clickUrl;

        static FloatBallOption parse(JSONObject o) {
            FloatBallOption option = new FloatBallOption();
            // canShow is false, and icon and clickUrl are empty, when the keys are missing.
            option.canShow = o.optBoolean("can_show");
            option.icon = o.optString("icon");
            option.clickUrl = o.optString("click_url");
            return option;
        }
    }

    public static class AgeTipsOption {
        public String content;
    }

    /**
     * The upgrade tip: shown when url is set.
     */
    public static class PageOption {
        public String url;
        public String title;
        public String content;
        public String version;
        public boolean forceUpgrade;

        static PageOption parse(JSONObject o) {
            PageOption option = new PageOption();
            // url is an empty string, not null, when missing, so test it for emptiness.
            option.url = o.optString("url");
            option.title = o.optString("title");
            option.content = o.optString("content");
            option.version = o.optString("version");
            option.forceUpgrade = o.optBoolean("force_upgrade");
            return option;
        }
    }

    public static class IdentifyAwardOption {
        public boolean awardEnable;
        public String awardName;
        public String awardIcon;
        public String awardBanner;
        public String awardNameForBanner;
        public String awardCustomInfo;

        static IdentifyAwardOption parse(JSONObject o) {
            IdentifyAwardOption option = new IdentifyAwardOption();
            // awardEnable is false and all text fields are empty when the section is missing.
            option.awardEnable = o.optBoolean("award_enable");
            option.awardName = o.optString("award_name");
            option.awardIcon = o.optString("award_icon");
            option.awardBanner = o.optString("award_banner");
            option.awardNameForBanner = o.optString("award_name_for_banner");
            option.awardCustomInfo = o.optString("award_custom_info");
            return option;
        }
    }

    public static class AnnouncementOption {
        public String url;
    }

    public static class PersonalProtectionOption {
        public String url;
    }

    public static class CatchOption {
        public boolean enableCatch;
        public boolean enableAdnDetect;
        public boolean enableSkipCoupon;

        static CatchOption parse(JSONObject o) {
            CatchOption option = new CatchOption();
            option.enableCatch = o.optBoolean("enable_catch");
            // enable_adn_detect defaults to true, the other two flags to false.
            option.enableAdnDetect = o.optBoolean("enable_adn_detect", true);
            option.enableSkipCoupon = o.optBoolean("enable_skip_coupon");
            return option;
        }
    }

    public static class RealNameConfig {
        public DayConfig dayConfig;

        static RealNameConfig parse(JSONObject o) {
            RealNameConfig config = new RealNameConfig();
            config.dayConfig = new DayConfig();
            // section also guards this nested lookup, so a missing or non-object day_config gives
            // day 0 instead of a NullPointerException.
            config.dayConfig.day = section(o, "day_config").optInt("day");
            return config;
        }
    }

    /**
     * Day count from real_name_config.day_config; 0 when absent.
     */
    public static class DayConfig {
        public int day;
    }
}
