/*
 * Reads one ad network's settings from JSON. The app id and network type are required, while the
 * app key falls back to an empty string when absent. Any failure is logged and null is returned.
 */
package com.ss.union.game.sdk.ad.adn.rit;

import com.ss.union.game.sdk.ad.adn.error.AdNetworkType;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;

import org.json.JSONObject;

/**
 * 广告平台配置
 */
public class AdnConfig {
    public String appId;
    public String appKey;
    public AdNetworkType adnType;
    /**
     * Not read from JSON, so every parsed config starts enabled.
     */
    public boolean enabled = true;

    public static AdnConfig parse(JSONObject json) {
        try {
            AdnConfig bean = new AdnConfig();
            bean.appId = json.getString("adn_app_id");
            bean.appKey = json.optString("adn_app_key", "");
            bean.adnType = AdNetworkType.findById(json.getInt("adn_type"));
            return bean;
        } catch (Throwable e) {
            CBLogger.logError("CBAdnConfigBean", "", "parse adn config fail ", e);
            return null;
        }
    }

    @Override
    public String toString() {
        return "ADNConfigBean{" +
                "adn_app_id='" + appId + '\'' +
                ", adn_app_key='" + appKey + '\'' +
                ", adnType=" + adnType +
                '}';
    }
}
