/*
 * Parses the real-name answer into two flags.
 */
package com.ss.union.game.sdk.core.base.third.entity;

import org.json.JSONObject;

/**
 * The server's answer to identify_validate/aweme.
 */
public class DyRealNameEntity {
    public boolean has_identify_validated;
    public boolean is_adult;

    public void parse(JSONObject json) {
        // Missing keys read as false. json must be non-null.
        has_identify_validated = json.optBoolean("has_identify_validated");
        is_adult = json.optBoolean("is_adult");
    }
}
