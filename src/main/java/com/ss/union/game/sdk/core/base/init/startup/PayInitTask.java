/*
 * run only calls finish, so this step completes immediately with no work.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class PayInitTask extends InitTask {
    @Override
    public void run() {
        finish();
    }


    @Override
    public String toString() {
        return "PayInit";
    }
}
