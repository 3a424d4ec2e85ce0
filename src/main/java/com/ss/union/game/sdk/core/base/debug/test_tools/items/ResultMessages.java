/*
 * Holds fixed tables of simulated outcomes for the login, bind and switch-account flows, filled
 * once in a static initializer. Each entry pairs a display name with a result code and message.
 * The name lists are what pick-list dialogs show, and the index a user picks is passed back to the
 * matching get…Item method. Both must therefore be read from the same table, whose order the
 * initializer fixes.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.items;

import java.util.ArrayList;
import java.util.List;

public class ResultMessages {
    private static List<ResultItem> loginItems = new ArrayList<>();
    private static List<ResultItem> bindItems = new ArrayList<>();
    private static List<ResultItem> switchItems = new ArrayList<>();

    static {
        loginItems.add(new ResultItem("登录成功", 0, "登录成功"));
        loginItems.add(new ResultItem("通用错误类型<包括网络错误>", -203, "参数错误"));
        loginItems.add(new ResultItem("用户手动取消", -1004, "登录取消"));

        bindItems.add(new ResultItem("绑定账号成功", 0, "绑定账号成功"));
        bindItems.add(new ResultItem("通用错误类型<包括网络错误>", -203, "参数错误"));
        bindItems.add(new ResultItem("未登录调用绑定", -4001, "不支持绑定帐号（当前帐号未登录）"));
        bindItems.add(new ResultItem("非游客身份绑定", -4002, "绑定失败，当前不是游客身份，无须绑定"));
        bindItems.add(new ResultItem("用户手动取消", -1004, "绑定帐号取消"));

        switchItems.add(new ResultItem("切换账号成功", 0, "切换账号成功"));
        switchItems.add(new ResultItem("通用错误类型<包括网络错误>", -203, "参数错误"));
        switchItems.add(new ResultItem("未登录调用切换", -4001, "不支持切换帐号（当前帐号未登录）"));
        switchItems.add(new ResultItem("用户手动取消", -1004, "切换帐号取消"));
    }

    /**
     * Returns a new list on each call, so callers may change it without touching the table;
     * position i here is the index that getLoginItem accepts.
     */
    public static ArrayList<String> getLoginItemNames() {
        ArrayList<String> results = new ArrayList<>();
        for (ResultItem item : loginItems) {
            results.add(item.name);
        }
        return results;
    }

    public static ArrayList<String> getBindItemNames() {
        ArrayList<String> results = new ArrayList<>();
        for (ResultItem item : bindItems) {
            results.add(item.name);
        }
        return results;
    }

    public static ArrayList<String> getSwitchItemNames() {
        ArrayList<String> results = new ArrayList<>();
        for (ResultItem item : switchItems) {
            results.add(item.name);
        }
        return results;
    }

    /**
     * Valid indexes are 0 to 2; anything else makes List.get throw IndexOutOfBoundsException.
     */
    public static ResultItem getLoginItem(int index) {
        return loginItems.get(index);
    }

    /**
     * Valid indexes are 0 to 4, matching the five bind entries.
     */
    public static ResultItem getBindItem(int index) {
        return bindItems.get(index);
    }

    /**
     * Valid indexes are 0 to 3, matching the four switch entries.
     */
    public static ResultItem getSwitchItem(int index) {
        return switchItems.get(index);
    }
}
