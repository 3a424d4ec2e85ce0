/*
 * Parses one JSON response into process-wide static state: a list of ad network configs, a list of
 * ad slot configs, and a timeout. parseConfig fills that state, while getRitAdnInfos and
 * getTimeout read it under the same class lock. initAdns walks the parsed networks and initialises
 * each one with the context from ContextHolder. parseConfig must run first, because the other
 * methods see only what has already been parsed.
 */
package com.ss.union.game.sdk.ad.bidding.config;

import android.text.TextUtils;

import com.ss.union.game.sdk.ad.ad_mediation.config.PersonalAdsConfig;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.adn.rit.AdSlotConfig;
import com.ss.union.game.sdk.ad.adn.rit.AdnConfig;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {

    /**
     * Appended to by parseConfig and never cleared in this class, so a second response adds its
     * entries after those of the first.
     */
    private static final List<AdnConfig> adnInfos = new ArrayList<>();
    private static final List<AdSlotConfig> ritInfos = new ArrayList<>();
    /**
     * Used until a response carries sys.timeout. A response without it keeps the current value,
     * which is 2000 or whatever an earlier response set.
     */
    private static long timeout = 2000;

    /**
     * Null or empty input is logged and ignored, leaving all state unchanged.
     */
    public static synchronized void parseConfig(String response) {
        if(TextUtils.isEmpty(response)){
            log("parse json fail, json is empty" );
            return;
        }
        JSONObject jsonObject = null;
        // A malformed response is caught and logged here instead of thrown. jsonObject then stays
        // null, and the check below returns.
        try {
            jsonObject = new JSONObject(response);
        } catch (Throwable error) {
            CBLogger.logError(
                "CBConfigManager",
                "parse json fail, json =",
                response,
                error
            );
        }
        if (jsonObject == null) {
            log("parse adn config fail response is null");
            return;
        }
        JSONObject sysObject = jsonObject.optJSONObject("sys");
        // Example: {"sys":{"timeout":3000}} sets timeout to 3000. A missing sys object or key
        // leaves the value alone, and optLong falls back to the current value if the entry isn't
        // numeric.
        if (sysObject == null || !sysObject.has("timeout")) {
            log("parse out time config fail , use default time = " + timeout);
        } else {
            timeout = sysObject.optLong("timeout", timeout);
        }

        JSONArray adnInfoArray = jsonObject.optJSONArray("adn_infos");
        // A missing or empty adn_infos array is only logged, and parsing goes on to rit_infos.
        if (adnInfoArray == null || adnInfoArray.length() <= 0) {
            log("parse adnInfos fail , adnInfos list is empty");
        } else {
            // optJSONObject yields null for an element that isn't an object. An item for which
            // AdnConfig.parse returns null is logged and skipped, so the other items still load.
            for (int i = 0; i < adnInfoArray.length(); i++) {
                JSONObject itemJson = adnInfoArray.optJSONObject(i);
                AdnConfig adnInfo = AdnConfig.parse(itemJson);
                if (adnInfo != null) {
                    adnInfos.add(adnInfo);
                } else {
                    log("parse adnInfos fail , " + itemJson);
                }
            }
        }

        JSONArray ritInfoArray = jsonObject.optJSONArray("rit_infos");
        if (ritInfoArray == null || ritInfoArray.length() <= 0) {
            log("parse adnInfos fail , adnInfos list is empty");
        } else {
            // Same per-item handling as adn_infos: rejected slot entries are logged and skipped.
            for (int i = 0; i < ritInfoArray.length(); i++) {
                JSONObject itemJson = ritInfoArray.optJSONObject(i);
                AdSlotConfig ritInfo = AdSlotConfig.parse(itemJson);
                if (ritInfo != null) {
                    ritInfos.add(ritInfo);
                } else {
                    log("parse adnInfos fail , " + itemJson);
                }
            }
        }
    }

    /**
     * Returns the rits list of the first slot config whose ritId equals the argument. A null ritId
     * or no match yields a new empty ArrayList.
     */
    public static synchronized List<AdSlotConfig.AdSlotInfo> getRitAdnInfos(String ritId) {
        if (ritInfos != null) {
            for (AdSlotConfig item : ritInfos) {
                if (item != null && ritId != null && ritId.equals(item.ritId)) {
                    return item.rits;
                }
            }
        }
        return new ArrayList<>();
    }

    private static void log(String action) {
        CBLogger.logDebug("CBConfigManager", "", action);
    }

    /**
     * Entries that are null or have no adnType are skipped. For each remaining network, enabled is
     * set before init is called, so init already sees it.
     */
    public static void initAdns() {
        for (AdnConfig adnInfo : adnInfos) {
            if (adnInfo == null || adnInfo.adnType == null) {
                continue;
            }
            log("start init adn " + adnInfo.adnType.adnName);
            // enabled is false only when the status is exactly "0"; any other value, including
            // null, makes it true.
            adnInfo.enabled = !"0".equals(
                PersonalAdsConfig.getPersonalAdsStatus());
            adnInfo.adnType.init(ContextHolder.getContext(), adnInfo);
        }
    }

    public static synchronized long getTimeout() {
        return timeout;
    }
}
