/*
 * Maps SDK lifecycle moments to fixed event names and forwards each one to
 * EventNetManager.eventReport. These moments are init, privacy choice, age tips, announcements and
 * real-name checks. Init failures are counted and persisted, and privacy choices are held in
 * static flags. reportInitSuccess flushes these deferred events before it sends the init-success
 * event. Every event still passes eventReport's empty-name and upload-flag checks.
 */
package com.ss.union.game.sdk.core.event.reporter;

import com.ss.union.game.sdk.core.event.net.EventNetManager;

import support.common.lib.core.base.shared.util.SpUtils;

public class CoreBaseEventReporter {
    private static final String SP_KEY_INIT = "SP_KEY_INIT";
    private static final String SP_KEY_INIT_NO_NETWORK = "SP_KEY_INIT_NO_NETWORK";
    private static final String KEY_INIT_NO_NETWORK = "lgss_init_no_network";
    private static final String KEY_INIT_SUCCESS = "lgss_init_success";
    private static final String KEY_AGETIPS_WINDOW_LAUNCH_SHOW = "lgss_ageTips_window_launch_show";
    private static final String KEY_AGETIPS_WINDOW_LAUNCH_CLOSE = "lgss_ageTips_window_launch_close";
    private static final String KEY_LAUNCHANIMATION_SHOW = "lgss_launchAnimation_show";
    private static final String KEY_PRIVACYPOPUP_CLICK_DISAGREE = "lgss_privacyPopup_click_disagree";
    private static final String KEY_PRIVACYPOPUP_CLICK_AGREE = "lgss_privacyPopup_click_agree";
    private static final String KEY_ANNOUNCEMENT_SHOW_SUCCESS = "lgss_announcement_show_success";
    private static final String KEY_ANNOUNCEMENT_CLOSE_SUCCESS = "lgss_announcement_close_success";
    private static final String KEY_REALNAME_ACCOUNT_WINDOW_SHOW = "lgss_realname_account_window_show";
    private static final String KEY_REALNAME_DEVICE_WINDOW_SHOW = "lgss_realname_device_window_show";
    private static final String KEY_REALNAME_AUTH_SUCCESS = "lgss_realname_auth_success";
    private static final String KEY_REALNAME_ICON_REWARD_SUCCESS = "lgss_realname_icon_reward_success";
    private static final String KEY_REALNAME_BANNER_REWARD_SUCCESS = "lgss_realname_banner_reward_success";
    private static final String KEY_REALNAME_JUMP_SUCCESS = "lgss_realname_jump_success";
    private static final String KEY_ANNOUNCEMENT_FETCH_COUNT_SUCCESS = "lgss_announcement_fetch_count_success";

    /**
     * Starts at zero in each process, so the stored value counts failures in this process only,
     * and the first failure of a new process overwrites any older stored count.
     */
    public static int countInitFail = 0;
    /**
     * When a flag is true at init success, the matching privacy event is sent and the flag is
     * cleared; if both flags are set, disagree is sent before agree.
     */
    public static boolean clickDisagree = false;
    public static boolean clickAgree = false;

    public static void reportInitNoNetwork() {
        countInitFail++;
        // Example: two failures store 2. The next reportInitSuccess sends the no-network event
        // once and stores 0, but this field keeps counting, so a later failure stores 3.
        SpUtils.getInstance(SP_KEY_INIT).put(SP_KEY_INIT_NO_NETWORK, countInitFail);
    }

    public static void reportInitSuccess() {
        // A saved failure count above zero sends the no-network event on the next success, and
        // the stored count is reset so it is sent once.
        if (SpUtils.getInstance(SP_KEY_INIT).getInt(SP_KEY_INIT_NO_NETWORK) > 0) {
            EventNetManager.eventReport(KEY_INIT_NO_NETWORK);
            // The reset and the flag clears below happen whether or not eventReport actually sent
            // a request, so a dropped deferred event is not sent again.
            SpUtils.getInstance(SP_KEY_INIT).put(SP_KEY_INIT_NO_NETWORK, 0);
        }
        if (clickDisagree) {
            EventNetManager.eventReport(KEY_PRIVACYPOPUP_CLICK_DISAGREE);
            clickDisagree = false;
        }
        if (clickAgree) {
            EventNetManager.eventReport(KEY_PRIVACYPOPUP_CLICK_AGREE);
            clickAgree = false;
        }
        // Sent last, after any deferred events above.
        EventNetManager.eventReport(KEY_INIT_SUCCESS);
    }

    /**
     * This reporter and each one below it forward a single fixed event name and keep no state of
     * their own.
     */
    public static void reportAgeTipsWindowLaunchShow() {
        EventNetManager.eventReport(KEY_AGETIPS_WINDOW_LAUNCH_SHOW);
    }

    public static void reportAgeTipsWindowLaunchClose() {
        EventNetManager.eventReport(KEY_AGETIPS_WINDOW_LAUNCH_CLOSE);
    }

    public static void reportLaunchAnimationShow() {
        EventNetManager.eventReport(KEY_LAUNCHANIMATION_SHOW);
    }

    public static void reportAnnouncementShowSuccess() {
        EventNetManager.eventReport(KEY_ANNOUNCEMENT_SHOW_SUCCESS);
    }

    public static void reportAnnouncementCloseSuccess() {
        EventNetManager.eventReport(KEY_ANNOUNCEMENT_CLOSE_SUCCESS);
    }

    public static void reportAnnouncementFetchCountSuccess() {
        EventNetManager.eventReport(KEY_ANNOUNCEMENT_FETCH_COUNT_SUCCESS);
    }

    /**
     * The account and device windows report distinct event names, so the two real-name prompts can
     * be counted apart.
     */
    public static void reportRealNameAccountWindowShow() {
        EventNetManager.eventReport(KEY_REALNAME_ACCOUNT_WINDOW_SHOW);
    }

    public static void reportRealNameDeviceWindowShow() {
        EventNetManager.eventReport(KEY_REALNAME_DEVICE_WINDOW_SHOW);
    }

    public static void reportRealNameAuthSuccess() {
        EventNetManager.eventReport(KEY_REALNAME_AUTH_SUCCESS);
    }

    public static void reportRealNameIconRewardSuccess() {
        EventNetManager.eventReport(KEY_REALNAME_ICON_REWARD_SUCCESS);
    }

    public static void reportRealNameBannerRewardSuccess() {
        EventNetManager.eventReport(KEY_REALNAME_BANNER_REWARD_SUCCESS);
    }

    public static void reportRealNameJumpSuccess() {
        EventNetManager.eventReport(KEY_REALNAME_JUMP_SUCCESS);
    }
}
