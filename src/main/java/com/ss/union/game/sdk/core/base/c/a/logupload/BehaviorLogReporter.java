/*
 * A lazily created singleton that routes behavior-check log entries. Nothing is recorded until
 * BehaviourCheckManager reports that it is initialized. In debug builds, every entry is kept in
 * memory and pushed to the registered listeners. In release builds, only entries with an error are
 * handled: ERROR entries are reported through DetectionToolReporter and, unless their type is
 * "api", handed to BehaviorLogManager for upload. The add methods each build an entry with a
 * BehaviorLogEntry factory and pass it to addLog.
 */
package com.ss.union.game.sdk.core.base.c.a.logupload;

import com.ss.union.game.sdk.core.base.debug.behaviour.BehaviourCheckManager;
import com.ss.union.game.sdk.core.base.c.a.detection.DetectionToolReporter;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.LocalConfigManager;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourScene;

import java.util.ArrayList;
import java.util.List;

public class BehaviorLogReporter {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile BehaviorLogReporter instance;
    private List<BehaviorLogListener> listeners = new ArrayList<>();
    private List<BehaviorLogEntry> logs = new ArrayList<>();


    public interface BehaviorLogListener {
        void onStart();

        void onClear();

        void onLogAdded(BehaviorLogEntry log);

        void onLogRemoved(int index);
    }

    public static BehaviorLogReporter getInstance() {
        if (instance == null) {
            synchronized (BehaviorLogReporter.class) {
                if (instance == null) {
                    instance = new BehaviorLogReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the live list, so a caller's changes alter the reporter's state.
     */
    public List<BehaviorLogEntry> getLogs() {
        return logs;
    }

    /**
     * Entries without an error are skipped. ERROR entries are always included; any other level
     * with an error, such as a permission warning, is included only when canPermissionCheck allows
     * it.
     */
    public List<BehaviorLogEntry> getReportableLogs() {
        List<BehaviorLogEntry> reportableLogs = new ArrayList<>();

        for (BehaviorLogEntry log : logs) {
            if (log.error != null) {
                if (BehaviorLogEntry.LogLevel.ERROR.equals(log.level)) {
                    reportableLogs.add(log);
                } else if (LocalConfigManager.canPermissionCheck()){
                    reportableLogs.add(log);
                }
            }

        }

        return reportableLogs;
    }

    public void notifyStart() {
        for (BehaviorLogListener listener : listeners) {
            listener.onStart();
        }
    }

    /**
     * Listeners get onClear before the welcome log is added. In debug, once initialized, they then
     * get onLogAdded for it.
     */
    public void reset() {
        logs.clear();
        for (BehaviorLogListener listener : listeners) {
            listener.onClear();
        }
        addWelcomeLog();
    }

    public void addGuideLog(BehaviourScene scene, String msg) {
        BehaviorLogEntry log = BehaviorLogEntry.createGuide(scene, msg);
        addLog(log);
    }

    private void addWelcomeLog() {
        addGuideLog(BehaviourScene.INIT, "欢迎使用检测工具，点击【打开详情】发现更多功能。");
    }

    private BehaviorLogReporter() {
        // If BehaviourCheckManager is not yet initialized, addLog drops this welcome entry.
        addWelcomeLog();
    }

    public void removeListener(BehaviorLogListener listener) {
        listeners.remove(listener);
    }

    public void addLog(BehaviorLogEntry log) {

        if (!BehaviourCheckManager.isInitialized()) {
            return;
        }

        // The release path never adds to logs, so getLogs stays empty in release builds.
        boolean isDebug = ConfigManager.AppConfig.isDebug();

        if (isDebug) {
            logs.add(log);
            for (BehaviorLogListener listener : listeners) {
                listener.onLogAdded(log);
            }
        } else {
            if (log.error == null) {
                return;
            }

            if (BehaviorLogEntry.LogLevel.ERROR.equals(log.level)) {
                // "api" errors skip the upload buffer but are still reported as
                // release-environment errors.
                if (!log.error.type.equals("api")) {
                    BehaviorLogManager.onErrorLogged(log);
                }

                DetectionToolReporter.reportReleaseEnvError(log.error.type,
                        log.error.module,
                        log.error.code,
                        log.error.detail,
                        null);
            }

        }
    }

    public void removeLog(int index) {

        if (!BehaviourCheckManager.isInitialized()) {
            return;
        }

        // index must be valid for logs: List.remove throws IndexOutOfBoundsException before any
        // listener is told.
        logs.remove(index);
        for (BehaviorLogListener listener : listeners) {
            listener.onLogRemoved(index);
        }
    }

    public void addNormalLog(BehaviourScene scene, String msg) {
        BehaviorLogEntry log = BehaviorLogEntry.createNormal(scene, msg);
        addLog(log);
    }
    public BehaviorLogEntry addPermissionLog(BehaviourScene scene, String paramName, String errMsg) {
        BehaviorLogEntry log = BehaviorLogEntry.createPermissionWarning(scene, paramName, errMsg);
        addLog(log);
        return log;
    }

    public void addErrorLog(BehaviourScene scene, BehaviourCheckError error) {
        BehaviorLogEntry log = BehaviorLogEntry.createError(scene, error);
        addLog(log);
    }

    public void addTaggedErrorLog(BehaviourScene scene, String tag, BehaviourCheckError error) {
        BehaviorLogEntry log = BehaviorLogEntry.createTaggedError(scene, tag, error);
        addLog(log);
    }
    public void addListener(BehaviorLogListener listener) {
        listeners.add(listener);
    }
}
