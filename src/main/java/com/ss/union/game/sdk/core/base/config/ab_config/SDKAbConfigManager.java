/*
 * Holds parsed AB experiments keyed by ExperimentType, filled from the "ab_config" object of a
 * server answer. parse and getAbConfig both lock the singleton, so a read never sees a half-filled
 * map.
 */
package com.ss.union.game.sdk.core.base.config.ab_config;

import com.ss.union.game.sdk.core.base.config.ab_config.entity.AbConfigEntity;
import com.ss.union.game.sdk.core.base.config.ab_config.entity.ExperimentType;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The AB experiments that init_config's "ab_config" object sends, one entry per experiment type.
 */
public class SDKAbConfigManager {
    private static final SDKAbConfigManager INSTANCE = new SDKAbConfigManager();

    private final Map<ExperimentType, AbConfigEntity> configs = new HashMap<>();

    public static SDKAbConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void parse(JSONObject data) {
        // data must be non-null; without "ab_config", earlier entries stay as they were.
        JSONObject abConfig = data.optJSONObject("ab_config");
        if (abConfig == null) {
            return;
        }
        for (ExperimentType type : ExperimentType.values()) {
            JSONObject experiment = abConfig.optJSONObject(type.key);
            // An experiment missing from a later answer keeps its previous entry rather than being
            // cleared.
            if (experiment != null) {
                configs.put(type, AbConfigEntity.parse(experiment));
            }
        }
    }

    /**
     * An experiment the server did not send is closed.
     */
    public synchronized AbConfigEntity getAbConfig(ExperimentType type) {
        AbConfigEntity entity = configs.get(type);
        // The fallback is a new entity on each miss, so changing it does not affect the map.
        return entity != null ? entity : new AbConfigEntity();
    }
}
