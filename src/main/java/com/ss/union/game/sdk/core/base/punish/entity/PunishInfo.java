/*
 * Holds one punishment entry, filled from a JSON object by parse.
 */
package com.ss.union.game.sdk.core.base.punish.entity;

import org.json.JSONObject;

public class PunishInfo {
    public int punish_info_id;
    public String dialog_tips;

    /**
     * A null object leaves the defaults.
     */
    public void parse(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // optInt and optString fall back to 0 and an empty string when a key is missing.
        punish_info_id = obj.optInt("punish_info_id");
        dialog_tips = obj.optString("dialog_tips");
    }

    @Override
    public String toString() {
        return "PunishInfo{" +
                "punish_info_id=" + punish_info_id +
                ", dialog_tips='" + dialog_tips + '\'' +
                '}';
    }
}
