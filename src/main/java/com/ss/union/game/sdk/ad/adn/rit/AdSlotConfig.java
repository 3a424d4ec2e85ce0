/*
 * Turns one slot entry from JSON into a slot id, an ad type and a list of per-network slot ids.
 * The outer parse calls AdSlotInfo.parse for each element of "adn_rits" and keeps only the entries
 * that parse. A missing or mistyped required key makes either parser log the JSON and return null
 * instead of throwing.
 */
package com.ss.union.game.sdk.ad.adn.rit;

import com.ss.union.game.sdk.ad.adn.error.AdNetworkType;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSlotConfig {
    public String ritId;
    public int adType;
    public List<AdSlotInfo> rits;

    /**
     * Returns null when "ohayoo_rit_id", "ad_type" or "adn_rits" is missing or has the wrong type.
     * A null json also lands in the catch and yields null.
     */
    public static AdSlotConfig parse(JSONObject json) {
        try {
            AdSlotConfig bean = new AdSlotConfig();
            bean.ritId = json.getString("ohayoo_rit_id");
            bean.adType = json.getInt("ad_type");
            bean.rits = new ArrayList<>();
            JSONArray ritsArray = json.getJSONArray("adn_rits");
            for (int i = 0; i < ritsArray.length(); i++) {
                AdSlotInfo rit = AdSlotInfo.parse(ritsArray.getJSONObject(i));
                // A bad entry is dropped rather than failing the whole slot. With three entries
                // where the second lacks "adn_rit_id", rits holds two items. An empty array gives
                // an empty list, not null.
                if (rit != null) {
                    bean.rits.add(rit);
                }
            }
            return bean;
        } catch (Throwable e) {
            CBLogger.logError("CBAdRitBean", "parse ADNRitInfoBean fail: ", "" + json, e);
            return null;
        }
    }

    @Override
    public String toString() {
        return "ADNRitInfoBean{" +
                "ohayoo_rit_id='" + ritId + '\'' +
                ", ad_type=" + adType +
                ", adn_rits=" + rits +
                '}';
    }

    /**
     * 广告Rit
     */
    public static class AdSlotInfo {
        public AdNetworkType adnType;
        public String ritId;

        /**
         * Returns null if "adn_type" or "adn_rit_id" is missing or not convertible, and the outer
         * loop then skips the entry.
         */
        public static AdSlotInfo parse(JSONObject json) {
            try {
                AdSlotInfo bean = new AdSlotInfo();
                bean.adnType = AdNetworkType.findById(json.getInt("adn_type"));
                bean.ritId = json.getString("adn_rit_id");
                return bean;
            } catch (Throwable e) {
                CBLogger.logError("CBAdRitBean.Rit", "parse rit fail: ", "" + json, e);
                return null;
            }
        }

        @Override
        public String toString() {
            return "Rit{" +
                    "adn_rit_id='" + ritId + '\'' +
                    ", adnType=" + adnType +
                    '}';
        }
    }
}
