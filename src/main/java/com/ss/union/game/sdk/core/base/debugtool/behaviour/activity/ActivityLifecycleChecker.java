package com.ss.union.game.sdk.core.base.debugtool.behaviour.activity;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourScene;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

/**
 * Checks that the SDK sees the game's activities; its dialogs and the float view open on the top
 * one.
 */
public class ActivityLifecycleChecker {

    public static void check() {
        // With no tracked top activity only a normal log entry is added under the INIT scene; init
        // is not stopped.
        if (ActivityTracker.getTopActivity() == null) {
            BehaviorLogReporter.getInstance().addNormalLog(BehaviourScene.INIT,
                    "未检测到当前Activity，SDK无法获取Activity生命周期");
        }
    }
}
