/*
 * Parses one experiment entry from the AB config.
 */
package com.ss.union.game.sdk.core.base.config.ab_config.entity;

import org.json.JSONObject;

/**
 * One experiment: its status, the player's group and the cross-promotion settings.
 */
public class AbConfigEntity {
    public ExperimentStatus status = ExperimentStatus.CLOSE;
    public Group group_name;
    public String diversion_group_name;
    public JSONObject activity_point;

    public static AbConfigEntity parse(JSONObject json) {
        AbConfigEntity entity = new AbConfigEntity();
        // Status is OPEN only for "open" in any letter case; anything else, including a missing
        // key, stays CLOSE.
        if ("open".equalsIgnoreCase(json.optString("status"))) {
            entity.status = ExperimentStatus.OPEN;
        }
        String group = json.optString("group_name");
        // Group matching is case-sensitive: "a" or "C" leaves group_name null.
        if ("A".equals(group)) {
            entity.group_name = Group.A;
        } else if ("B".equals(group)) {
            entity.group_name = Group.B;
        }
        // The null fallback keeps an absent key as null rather than an empty string.
        entity.diversion_group_name = json.optString("diversion_group_name", null);
        entity.activity_point = json.optJSONObject("activity_point");
        return entity;
    }
}
