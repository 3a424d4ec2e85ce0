package com.ss.union.game.sdk.ad.ad_mediation;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * Registered while the mediation config is loading; runs the waiting load once it has loaded.
 */
class ConfigLoadCallback implements GMSettingConfigCallback {
    final MediationAdServiceProxy owner;
    final GMSettingConfigCallback task;

    ConfigLoadCallback(MediationAdServiceProxy owner, GMSettingConfigCallback task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void configLoad() {
        // Only forwards. The owner is kept but not used here.
        task.configLoad();
    }
}
