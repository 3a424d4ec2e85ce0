/*
 * Init task that initialises TTAdComponent without any stage check and finishes synchronously
 * inside execute.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.component.TTAdComponent;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AdInit extends InitTask {

    @Override
    public void execute() {
        TTAdComponent.init();
        finish();
    }

    @Override
    public String toString() {
        return "AdInit";
    }
}
