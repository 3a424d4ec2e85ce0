/*
 * Starts the APM helper with a false argument and finishes right away, without waiting on anything
 * the helper does.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.apm.ApmHelper;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class ApmInitTask extends InitTask {
    @Override
    public void run() {
        ApmHelper.start(false);
        finish();
    }

    @Override
    public String toString() {
        return "ApmInit";
    }
}
