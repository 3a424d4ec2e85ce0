/*
 * Turns each step of an ad load or show into one analytics event. Every public method maps to a
 * fixed action string and calls send. send builds a fresh parameter map from the optional extras,
 * sets code_id, ad_type and action, and hands the map to PageStater under a single event name.
 * Failure and reward steps add their extra keys first, so if an extra ever used one of the three
 * fixed names, the fixed value would replace it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.event;

import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics of the mediation ads: one event per step of a load or show, carrying the code id, the
 * ad type and the step.
 */
public class AdEventTracker {
    /**
     * One event name for every step; the steps are told apart only by the action parameter.
     */
    private static final String EVENT_NAME = "ohayoo_sdk_ad";

    public static void trackLoad(String codeID, String adType) {
        send(codeID, adType, "load", null);
    }

    public static void trackLoadThrottled(String codeID, String adType) {
        send(codeID, adType, "load_too_frequent", null);
    }

    public static void trackLoadSuccess(String codeID, String adType) {
        send(codeID, adType, "load_success", null);
    }

    public static void trackLoadFail(String codeID, String adType, String code, String msg) {
        sendError(codeID, adType, "load_fail", code, msg);
    }

    public static void trackShowCall(String codeID, String adType) {
        send(codeID, adType, "show_call", null);
    }

    public static void trackShowTooFrequent(String codeID, String adType) {
        send(codeID, adType, "show_too_frequent", null);
    }

    public static void trackShow(String codeID, String adType) {
        send(codeID, adType, "show", null);
    }

    public static void trackShowFail(String codeID, String adType, String code, String msg) {
        sendError(codeID, adType, "show_fail", code, msg);
    }

    public static void trackClick(String codeID, String adType) {
        send(codeID, adType, "click", null);
    }

    public static void trackClose(String codeID, String adType) {
        send(codeID, adType, "close", null);
    }

    public static void trackSkip(String codeID, String adType) {
        send(codeID, adType, "skip", null);
    }

    public static void trackDismiss(String codeID, String adType) {
        send(codeID, adType, "dismiss", null);
    }

    public static void trackDislike(String codeID, String adType) {
        send(codeID, adType, "dislike", null);
    }

    public static void trackVideoComplete(String codeID, String adType) {
        send(codeID, adType, "video_complete", null);
    }

    /**
     * The reward values arrive as strings and go into the map as given, null included.
     */
    public static void trackRewardVerify(String codeID, String adType, String rewardedItem, String rewardedAmount, String rewardedValid) {
        Map<String, String> extra = new HashMap<>();
        extra.put("rewarded_item", rewardedItem);
        extra.put("rewarded_amount", rewardedAmount);
        extra.put("rewarded_valid", rewardedValid);
        send(codeID, adType, "reward_verify", extra);
    }

    /**
     * Failure events carry error_code and error_msg beside the fixed keys; the code is already a
     * string here.
     */
    private static void sendError(String codeID, String adType, String action, String code, String msg) {
        Map<String, String> extra = new HashMap<>();
        extra.put("error_code", code);
        extra.put("error_msg", msg);
        send(codeID, adType, action, extra);
    }

    private static void send(String codeID, String adType, String action, Map<String, String> extra) {
        // A new map on each call, so a caller's extras map is never modified.
        Map<String, String> params = new HashMap<>();
        // Plain steps pass null extras, which leaves only the three fixed keys.
        if (extra != null) {
            params.putAll(extra);
        }
        // Put after the extras so these keys always hold this call's values.
        params.put("code_id", codeID);
        params.put("ad_type", adType);
        params.put("action", action);
        PageStater.onEvent(EVENT_NAME, params);
    }
}
