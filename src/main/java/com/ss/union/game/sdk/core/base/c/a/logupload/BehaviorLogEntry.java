/*
 * Holds one behavior-check log line: its scene, level, a tag or message text, an optional error,
 * and its creation time. The factories fix the level. Guide and normal entries carry their text in
 * tag and have no error. Error entries carry a tag, which createError leaves empty. Permission
 * warnings build their own error with type "permission" and code "-1".
 */
package com.ss.union.game.sdk.core.base.c.a.logupload;

import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourScene;

public class BehaviorLogEntry {
    public final BehaviourScene source;
    public final LogLevel level;
    public final String tag;
    public final BehaviourCheckError error;
    /**
     * Captured when the factory runs; BehaviorLogManager formats this time for upload.
     */
    public final long timestamp = System.currentTimeMillis();
    /**
     * Neither retryCount nor priority is set by this class, so both start at 0.
     */
    public int retryCount;
    public int priority;



    private BehaviorLogEntry(BehaviourScene source, LogLevel level, String tag, BehaviourCheckError error) {

        this.source = source;
        this.level = level;
        this.tag = tag;
        this.error = error;
    }

    public static BehaviorLogEntry createError(BehaviourScene scene, BehaviourCheckError error) {

        return createTaggedError(scene, "", error);
    }

    public static BehaviorLogEntry createGuide(BehaviourScene scene, String msg) {

        return new BehaviorLogEntry(scene, LogLevel.GUIDE, msg, null);
    }

    public static BehaviorLogEntry createNormal(BehaviourScene scene, String msg) {

        return new BehaviorLogEntry(scene, LogLevel.NORMAL, msg, null);
    }

    public static BehaviorLogEntry createPermissionWarning(BehaviourScene scene, String paramName, String errMsg) {

        BehaviourCheckError error = BehaviourCheckError.create("permission", "初始化", "-1",
                paramName, errMsg, "");
        // Level WARNING means BehaviorLogManager.onErrorLogged ignores this entry; only
        // getReportableLogs can pick it up.
        return new BehaviorLogEntry(scene, LogLevel.WARNING, paramName, error);
    }

    public static BehaviorLogEntry createTaggedError(BehaviourScene scene, String tag, BehaviourCheckError error) {

        return new BehaviorLogEntry(scene, LogLevel.ERROR, tag, error);
    }

    public enum LogLevel {
        NORMAL,
        GUIDE,
        ERROR,
        WARNING
    }
}
