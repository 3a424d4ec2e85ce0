/*
 * Reports analytics events for the test-tools screens. Every public method builds a one-entry
 * string map and sends it through PageStater.onEvent under one shared event name. The map key says
 * what kind of action happened: test_tools_show for the screen being shown, scene_mock_click for
 * environment and mock navigation buttons, and sandbox_manager_btn_click for the clear buttons.
 * The value names the specific button.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.analytics;

import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

public class ToolsEventReporter {
    /**
     * All events share this single name, so reports are told apart only by the map key and value
     * passed alongside it.
     */
    private static final String EVENT_NAME = "ohayoo_sdk_test_tools";

    public static void reportToolsShow() {
        Map<String, String> params = new HashMap<>();
        params.put("test_tools_show", "main_show");
        PageStater.onEvent(EVENT_NAME, params);
    }

    /**
     * 清除本地账号点击
     */
    public static void clickClearLocalAccount() {
        reportSandboxManagerClick("clear_local_account_click");
    }

    /**
     * 清除本地设备点击
     */
    public static void clickClearLocalDevice() {
        reportSandboxManagerClick("clear_local_device_click");
    }

    /**
     * 清除所有沙箱点击
     */
    public static void clickClearAllSandbox() {
        reportSandboxManagerClick("clear_all_sandbox_click");
    }

    /**
     * 线上 点击
     */
    public static void clickOnline() {
        reportSceneMockClick("online_click");
    }

    /**
     * 沙箱 点击
     */
    public static void clickSandbox() {
        reportSceneMockClick("sandbox_click");
    }

    /**
     * BOE 点击
     */
    public static void clickBoe() {
        reportSceneMockClick("boe_click");
    }

    /**
     * 防沉迷模拟 点击
     */
    public static void clickAntiAddictionMock() {
        reportSceneMockClick("antiaddiction_mock_click");
    }

    /**
     * 登录模拟 点击
     */
    public static void clickLoginMock() {
        reportSceneMockClick("login_mock_click");
    }

    /**
     * 环境模拟点击
     *
     * @param btnName 按钮名
     */
    private static void reportSceneMockClick(String btnName) {
        // A new map is built on each call, so reports share no state; the one key groups the
        // online, sandbox, BOE, anti-addiction and login buttons.
        Map<String, String> params = new HashMap<>();
        params.put("scene_mock_click", btnName);
        PageStater.onEvent(EVENT_NAME, params);
    }


    /**
     * 沙箱管理按钮点击
     *
     * @param btnName 按钮名
     */
    private static void reportSandboxManagerClick(String btnName) {
        // Same pattern as the scene reports, but under its own key, which groups the three clear
        // buttons apart from the scene buttons.
        Map<String, String> params = new HashMap<>();
        params.put("sandbox_manager_btn_click", btnName);
        PageStater.onEvent(EVENT_NAME, params);
    }
}
