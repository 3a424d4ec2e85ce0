/*
 * Keeps the context given at construction, passes it to GameSdkCoreInit.init when run, and then
 * finishes.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import android.content.Context;

import com.ss.union.game.sdk.core.base.init.GameSdkCoreInit;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class CoreBaseInitTask extends InitTask {

    /**
     * Held only so it can be handed to the core init in run.
     */
    private Context context;

    public CoreBaseInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        GameSdkCoreInit.init(context);
        finish();
    }

    @Override
    public String toString() {
        return "CoreBaseInit";
    }
}
