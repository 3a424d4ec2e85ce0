/*
 * Sends SDK telemetry to a backend as HTTP POST requests with JSON bodies. eventReport posts one
 * event name, and only while a stored upload flag is on. fetchServerSettings posts feature flags
 * and a fixed list of ad network names and versions. Both bodies carry NetClient's common params
 * as top-level keys. isBiddingEnable and the did methods read and write SpUtils stores, and
 * bidding flags default to on.
 */
package com.ss.union.game.sdk.core.event.net;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.component.PayComponent;
import com.ss.union.game.sdk.core.base.component.PushComponent;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.settings.data.reward.award.AwardTypeConfig;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.PostRequest;
import support.common.lib.core.base.shared.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventNetManager {
    private static final String SETTINGS_URL = "https://api.game-sdk.example/client/tools/integration/appsettings";
    private static final String EVENT_UPLOAD_URL = "https://api.game-sdk.example/client/tools/integration/eventupload";
    
    private static final String SP_APP_SETTINGS = "SP_APP_SETTINGS";
    private static final String SP_VERIFY_UPLOAD = "SP_VERIFY_UPLOAD";
    private static final String SP_BIDDING_ADN = "SP_BIDDING_ADN";
    private static final String SP_BIDDING_ENABLE_GDT = "SP_BIDDING_ENABLE_GDT";
    private static final String SP_BIDDING_ENABLE_KS = "SP_BIDDING_ENABLE_KS";
    private static final String SP_BIDDING_ENABLE_BAIDU = "SP_BIDDING_ENABLE_BAIDU";

    private final static String SP_DID = "SP_DID";
    private final static String SP_DID_VALUE = "SP_DID_VALUE";
    
    /**
     * Parallel lists: entry i of adnName pairs with entry i of adnVersion, and getAdnJsonStr reads
     * both by the same index, so they must stay equal in length.
     */
    public static List<String> adnName = new ArrayList<>();
    public static List<String> adnVersion = new ArrayList<>();

    /**
     * Ad types 2, 5 and 6 each read their own flag from the SP_BIDDING_ADN store, and an unset
     * flag reads as true; every other type returns true without touching storage.
     */
    public static boolean isBiddingEnable(int adType){
        switch (adType){
            case 2: // GDT
                return SpUtils.getInstance(SP_BIDDING_ADN).getBoolean(SP_BIDDING_ENABLE_GDT, true);
            case 5: // KS
                return SpUtils.getInstance(SP_BIDDING_ADN).getBoolean(SP_BIDDING_ENABLE_KS, true);
            case 6: // Baidu
                return SpUtils.getInstance(SP_BIDDING_ADN).getBoolean(SP_BIDDING_ENABLE_BAIDU, true);
            default:
                return true;

        }
    }
    
    public static void addAdnList() {
        // Clearing first keeps repeated calls from appending duplicate pairs.
        adnName.clear();
        adnVersion.clear();
        adnName.add("Pangle");
        adnName.add("Sigmob");
        adnName.add("Gdt");
        adnName.add("Ks");
        adnName.add("Mintegral");

        adnVersion.add("4.6.1.8");
        adnVersion.add("4.5.0.0");
        adnVersion.add("4.480.1350.0");
        adnVersion.add("3.3.26.2");
        adnVersion.add("16.2.27.1");
    }

    //事件上报
    public static void eventReport(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Reports go out only when the SP_VERIFY_UPLOAD flag in the app-settings store reads true;
        // otherwise the event is dropped without a request.
        if (!SpUtils.getInstance(SP_APP_SETTINGS).getBoolean(SP_VERIFY_UPLOAD)) {
            return;
        }
        ((PostRequest) NetClient.post(EVENT_UPLOAD_URL).jsonBody(getEventJsonStr(eventName)))
                .enqueue(new EventReportCallback());
    }

    //配置接口
    public static void fetchServerSettings() {
        ((PostRequest) NetClient.post(SETTINGS_URL).jsonBody(getAppSettingsJsonStr()))
                .enqueue(new SettingsFetchCallback());
    }

    //did的读写
    public static void setDid() {
        // Copies the did that AppLogManager currently holds, so getDid returns whatever the last
        // setDid call stored.
        SpUtils.getInstance(SP_DID).put(SP_DID_VALUE, AppLogManager.getInstance().getDid());
    }

    public static String getDid() {
        return SpUtils.getInstance(SP_DID).getString(SP_DID_VALUE);
    }

    /**
     * Example: for a name X the body is {"event_names":["X"]} plus one top-level key per common
     * param. putOpt skips null keys or values, and a param named event_names would overwrite the
     * array. A JSONException yields an empty string.
     */
    public static String getEventJsonStr(String eventName) {
        try {
            JSONObject data = new JSONObject();
            JSONArray event_names = new JSONArray();
            event_names.put(eventName);
            data.put("event_names", event_names);
            Map<String, String> params = NetClient.getCommonParams();
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> v: entries) {
                data.putOpt(v.getKey(), v.getValue());
            }
            return data.toString();
        } catch (JSONException ignored) {

        }
        return "";
    }

    public static String getAppSettingsJsonStr() {
        try {
            JSONObject data = new JSONObject();
            // Each flag is sent as "1" or "0". accountImp is the inverse of isNoUserLogin, so with
            // no-user login off it is "1".
            data.put("accountImp", boolToStr(!ConfigManager.LoginConfig.isNoUserLogin()));
            data.put("payImp", boolToStr(PayComponent.isAvailable()));
            data.put("pushImp", boolToStr(PushComponent.isAvailable()));
            data.put("useNickname", boolToStr(ConfigManager.LoginConfig.isUseNickNameSystem()));
            data.put("splash_effect_switch", boolToStr(ConfigManager.AppConfig.isOpenSplashEffect()));
            data.put("init_param", AppIdManager.secretAppId());
            data.put("award_type", AwardTypeConfig.getAwardType());

            // Hands the object on to getAdnJsonStr, which adds the ad network list and the common
            // params and then serialises it.
            return getAdnJsonStr(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";

    }

    public static String boolToStr(boolean in) {
        return in ? "1" : "0";

    }

    /**
     * Mutates the passed object as well as returning its text. Common params are put after "adns",
     * so a param with that key would replace the list.
     */
    public static String getAdnJsonStr(JSONObject data) {
        try {
            // Refills the static lists on every call, so "adns" holds the five entries once.
            addAdnList();
            JSONArray adnArray = new JSONArray();
            for (int i = 0; i < adnName.size(); i++) {
                JSONObject adnObj = new JSONObject();
                adnObj.put("adn_name", adnName.get(i));
                adnObj.put("adn_version", adnVersion.get(i));
                adnArray.put(i, adnObj);
            }
            data.put("adns", adnArray);

            Map<String, String> info = NetClient.getCommonParams();
            Set<Map.Entry<String, String>> infoSet = info.entrySet();
            for (Map.Entry<String, String> x : infoSet) {
                data.putOpt(x.getKey(), x.getValue());
            }
            return data.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";

    }
}
