package com.ss.union.game.sdk.core.updater.tracker;

import support.common.lib.core.base.shared.util.SpUtils;

/**
 * Records when the upgrade tip was last shown; AppUpgradeInitTask reads the same key to show a
 * non-forced tip at most once a day.
 */
public class UpgradeTipTracker {
    private static final String KEY_LAST_SHOWN = "key_app_upgrade_tip_time";

    /**
     * Stores the wall-clock time in milliseconds, so the stored value moves with the device clock.
     */
    public static void markShown() {
        SpUtils.getDefault().putLong(KEY_LAST_SHOWN, System.currentTimeMillis());
    }
}
