/*
 * Initializes the AppLog component and then finishes immediately, within the same call to run.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.component.AppLogComponent;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AppLogInitTask extends InitTask {

    @Override
    public void run() {
        AppLogComponent.init();
        finish();
    }

    @Override
    public String toString() {
        return "AppLogInit";
    }
}
