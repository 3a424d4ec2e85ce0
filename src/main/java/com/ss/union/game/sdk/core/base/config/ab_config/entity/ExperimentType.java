/*
 * Experiments SDKAbConfigManager reads, each with its key inside the "ab_config" object.
 */
package com.ss.union.game.sdk.core.base.config.ab_config.entity;

public enum ExperimentType {
    DY_REAL_NAME_EXPERIMENT("dy_real_name_experiment"),
    CROSS_DIVERSION_EXPERIMENT("cross_diversion_experiment");

    public final String key;

    ExperimentType(String key) {
        this.key = key;
    }
}
