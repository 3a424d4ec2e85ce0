package com.ss.union.game.sdk.core.realName.entity;

import org.json.JSONObject;

/**
 * The device's real-name state as the server reports it. When the real name comes from a linked
 * account (identify_source), show_link_tips asks the SDK to show link_tips to the player.
 */
public class CheckDeviceRealNameInfo {
    /**
     * Values of identify_source; 0 means the key was absent.
     */
    public static final int DOU_YIN_REAL_NAME_CONNECTION = 1;
    public static final int OHAYOO_REAL_NAME_CONNECTION = 2;

    public boolean is_identify_validated;
    public boolean is_adult;
    public boolean show_link_tips;
    public String link_tips;
    public int identify_source;

    public void parse(JSONObject json) {
        is_identify_validated = json.optBoolean("is_identify_validated");
        is_adult = json.optBoolean("is_adult");
        show_link_tips = json.optBoolean("show_link_tips");
        // optString gives an empty string, never null, when link_tips is absent.
        link_tips = json.optString("link_tips");
        identify_source = json.optInt("identify_source");
    }
}
