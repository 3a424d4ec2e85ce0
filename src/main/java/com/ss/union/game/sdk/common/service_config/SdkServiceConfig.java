/*
 * Holds the switches in three public groups, and parse writes into them in place. Callers that
 * keep the object returned by getDefault therefore see later updates without fetching it again.
 */
package com.ss.union.game.sdk.common.service_config;

import org.json.JSONObject;

/**
 * Remote on/off switches for SDK components, filled from the init_config data. Everything is on
 * (not disabled) until the server says otherwise.
 */
public class SdkServiceConfig {
    /**
     * One shared instance; getDefault always returns this same object.
     */
    private static final SdkServiceConfig DEFAULT = new SdkServiceConfig();

    public final ServiceComponentConfig serviceComponentConfig = new ServiceComponentConfig();
    public final AdComponentConfig adComponentConfig = new AdComponentConfig();
    public final AccountComponentConfig accountComponentConfig = new AccountComponentConfig();

    public static SdkServiceConfig getDefault() {
        return DEFAULT;
    }

    /**
     * A group missing from data keeps its current values.
     */
    public void parse(JSONObject data) {
        // Null data leaves every flag as it is.
        if (data == null) {
            return;
        }
        JSONObject o = data.optJSONObject("service_component_config");
        if (o != null) {
            // The current value is the fallback, so a missing key keeps it; e.g.
            // {"ad_component_config":{"gro_more_disabled":true}} turns only groMoreDisabled on,
            // and a later parse can turn it back off.
            serviceComponentConfig.cgSdkDisabled = o.optBoolean("cg_sdk_disabled", serviceComponentConfig.cgSdkDisabled);
            serviceComponentConfig.gpSdkDisabled = o.optBoolean("gp_sdk_disabled", serviceComponentConfig.gpSdkDisabled);
        }
        o = data.optJSONObject("ad_component_config");
        if (o != null) {
            adComponentConfig.groMoreDisabled = o.optBoolean("gro_more_disabled", adComponentConfig.groMoreDisabled);
        }
        o = data.optJSONObject("account_component_config");
        if (o != null) {
            accountComponentConfig.accountDisabled = o.optBoolean("account_disabled", accountComponentConfig.accountDisabled);
            accountComponentConfig.douYinLoginDisabled = o.optBoolean("dou_yin_login_disabled", accountComponentConfig.douYinLoginDisabled);
        }
    }

    public static class ServiceComponentConfig {
        public boolean cgSdkDisabled;
        public boolean gpSdkDisabled;
    }

    public static class AdComponentConfig {
        public boolean groMoreDisabled;
    }

    public static class AccountComponentConfig {
        public boolean accountDisabled;
        public boolean douYinLoginDisabled;
    }
}
