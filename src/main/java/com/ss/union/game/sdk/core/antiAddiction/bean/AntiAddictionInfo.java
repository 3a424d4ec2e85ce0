package com.ss.union.game.sdk.core.antiAddiction.bean;

import org.json.JSONObject;

/**
 * Play-time limits of a device or account as the server sends them.
 */
public class AntiAddictionInfo {
    public String id;
    // Minutes of play left today.
    public int remainTime;
    public boolean isHoliday;
    public boolean isInMinorLimit;
    // Server time in seconds.
    public long serverTime;

    /**
     * body is the whole answer, its "data" holds the limits; extra holds the server time.
     */
    public void parse(JSONObject body, JSONObject extra, String id) {
        this.id = id;
        JSONObject data = body == null ? null : body.optJSONObject("data");
        if (data != null) {
            remainTime = data.optInt("remain_time");
            isHoliday = data.optBoolean("is_holiday");
            isInMinorLimit = data.optBoolean("is_in_minor_limit");
        }
        if (extra != null) {
            serverTime = extra.optLong("server_time");
        }
    }
}
