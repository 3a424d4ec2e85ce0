/*
 * Sends each step of the flow through PageStater as one event name with a single key and value, so
 * nothing is recorded before PageStater.init.
 */
package com.ss.union.game.sdk.core.base.third.report;

import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the Douyin real-name flow.
 */
public class DyRealNameReport {
    private static final String dyRealNameEventName = "ohayoo_sdk_douyin_realname";

    public static void realNameFailure() {
        report("douyin_realname_result", "fail");
    }

    public static void realNameSuccess(boolean isAdult) {
        // The success value also carries the age: isAdult false sends "success_minor".
        report("douyin_realname_result", isAdult ? "success_adult" : "success_minor");
    }

    /**
     * Install state goes under one key as "1" or "0".
     */
    public static void reportDyInstall() {
        report("douyin_install", "1");
    }

    public static void reportDyUnInstall() {
        report("douyin_install", "0");
    }

    public static void douYinRealNameAuthWindowAgreeClick() {
        report("douyin_auth_window_click", "agree");
    }

    public static void douYinRealNameAuthWindowDenyClick() {
        report("douyin_auth_window_click", "deny");
    }

    public static void reportExperimentGroup() {
        report("douyin_realname_group", "experiment");
    }

    public static void reportControlGroup() {
        report("douyin_realname_group", "control");
    }

    /**
     * A fresh map per call holds just one pair, e.g. {"douyin_install":"0"} for an uninstall
     * report.
     */
    private static void report(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        PageStater.onEvent(dyRealNameEventName, map);
    }
}
