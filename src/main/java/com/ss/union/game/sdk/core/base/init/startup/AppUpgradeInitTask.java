/*
 * May show an upgrade prompt built from the stored page option. Outside stages 1 and 2, it checks
 * the option and limits non-forced prompts to one per day through a saved timestamp, then shows
 * AppUpgradeFragment. After the dialog is shown, the task finishes only when UpgradeDialogListener
 * gets confirm or cancel. Every other path finishes at once.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences.OptionApplier;
import com.ss.union.game.sdk.core.base.config.service_config.bean.GameSDKOption;
import com.ss.union.game.sdk.core.updater.tracker.UpgradeTipTracker;
import com.ss.union.game.sdk.core.upgrade.fragment.AppUpgradeFragment;

import support.common.lib.core.base.shared.util.SpUtils;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AppUpgradeInitTask extends InitTask {

    @Override
    public void run() {
        if (ConfigManager.AppConfig.currentGameStage() != 1 && ConfigManager.AppConfig.currentGameStage() != 2) {
            showUpgradeTip(OptionApplier.ValueHolder.option);
        } else {
            finish();
        }
    }

    private void showUpgradeTip(GameSDKOption.PageOption pageOption) {
        // A missing option or an empty url leaves nothing to show.
        if (pageOption == null || TextUtils.isEmpty(pageOption.url)) {
            finish();
            return;
        }

        long lastUpgradeTipTime = SpUtils.getDefault().getLong("key_app_upgrade_tip_time", -1L);
        // Shows the prompt when forced, never shown before (the -1 default), or last shown on
        // another day. For example, a prompt shown this morning is skipped this afternoon unless
        // it is forced.
        if (!(/*强制更新*/pageOption.forceUpgrade || lastUpgradeTipTime < 0 || !DateUtils.isToday(lastUpgradeTipTime))) {
            finish();
            return;
        }
        SpUtils.getDefault().putLong("key_app_upgrade_tip_time", System.currentTimeMillis());
        UpgradeTipTracker.markShown();
        AppUpgradeFragment.show(pageOption.title, pageOption.content, pageOption.url, pageOption.version, pageOption.forceUpgrade, new UpgradeDialogListener(this));
    }

    @Override
    public String toString() {
        return "AppUpgradeInit";
    }
}
