/*
 * Collects the real-name analytics calls in one static class whose only state is the fixed
 * codeMap. Public methods pick a fixed key and value and hand them to private senders. Some
 * senders build a one-entry map and send it through PageStater.onEvent under the form, verified or
 * reward event name; others send PageStater.V1 events made of an event, service, status, type and
 * count. Some values are read at send time: the window style from the award and identify config,
 * the type from whether a user is logged in, and counts from codeMap.
 */
package com.ss.union.game.sdk.core.realName.tracking;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;
import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

public class RealNameTracker {
    /**
     * Event, service and status names used by the V1 events sent through sendV1Event and
     * sendV1EventWithCount.
     */
    private static final String windowShowEvent = "window_show";
    private static final String windowCloseOrNotEvent = "window_close_or_not";
    private static final String clickButtonEvent = "click_button";
    private static final String verifyRealNameEvent = "verify_real_name";
    private static final String realNameWindowEvent = "real_name_window";
    private static final String realNameWindowCloseOrNotEvent = "real_name_window_close_or_not";
    private static final String clickSubmitRealNameEvent = "click_submit_real_name";
    private static final String clickCloseRealNameWindowEvent = "click_close_real_name_window";
    private static final String realNameResultEvent = "real_name_result";

    /**
     * Each reward method sends a single key and value under the reward event name; the key names
     * the kind of report and the value names the variant.
     */
    public static void showRewardAutoTouristIcon() {
        reportRewardEvent("realname_reward_show", "realname_reward_autotourist_icon");
    }

    public static void showRewardFailResult() {
        reportRewardEvent("realname_reward_result", "realname_reward_fail");
    }

    public static void showRewardSuccessResult() {
        reportRewardEvent("realname_reward_result", "realname_reward_success");
    }

    public static void clickRewardSubmit() {
        reportRewardEvent("realname_reward_click", "realname_reward_submit");
    }

    public static void showRewardNoAccountBanner() {
        reportRewardEvent("realname_reward_show", "realname_reward_noaccount_banner");
    }

    public static void showRewardLoginBanner() {
        reportRewardEvent("realname_reward_show", "realname_reward_login_banner");
    }

    public static void showRewardNoAccountIcon() {
        reportRewardEvent("realname_reward_show", "realname_reward_noaccount_icon");
    }

    public static void showRewardLoginIcon() {
        reportRewardEvent("realname_reward_show", "realname_reward_login_icon");
    }

    public static void showRewardAutoTouristBanner() {
        reportRewardEvent("realname_reward_show", "realname_reward_autotourist_banner");
    }

    public static void reportRewardHistoryUnchecked() {

        // History check is sent as the string 0 here and as 1 in reportRewardHistoryChecked.
        reportRewardEvent("realname_reward_historycheck", "0");
    }

    /**
     * Three map-based event names: the first carries the form's show, click, style and result
     * reports, the second the already-verified reports, and the third the reward reports. Only the
     * first is public.
     */
    public static final String realNameEventName = "ohayoo_sdk_realname";
    private static final String didRealNameEventName = "ohayoo_sdk_didrealname";
    private static final String realNameRewardEventName = "ohayoo_sdk_realname_reward";

    /**
     * Window-show reports: each sends a fixed realname_show value under realNameEventName.
     */
    public static void showLoginTouristWindow() {
        reportRealNameShow("realname_window_login_tourist");
    }

    public static void showLoginNontouristWindow() {
        reportRealNameShow("realname_window_login_nontourist");
    }

    public static void showLoginDouyinAuthTouristWindow() {
        reportRealNameShow("realname_window_login_douyin_auth_tourist");
    }

    public static void showLoginDouyinAuthNontouristWindow() {
        reportRealNameShow("realname_window_login_douyin_auth_nontourist");
    }

    public static void showDouyinAuthWindow() {
        reportRealNameShow("realname_window_douyin_auth");
    }

    public static void showOhayooIntercommunicationWindow() {
        reportRealNameShow("realname_window_intercommunication_ohayoo");
    }

    public static void showIntercommunicationTouristOhayooWindow() {
        reportRealNameShow("realname_window_login_tourist_intercommunication_ohayoo");
    }

    public static void showDouyinIntercommunicationWindow() {
        reportRealNameShow("realname_window_intercommunication_douyin");
    }

    public static void showIntercommunicationTouristDouyinWindow() {
        reportRealNameShow("realname_window_login_tourist_intercommunication_douyin");
    }

    public static void showBeidongWindow() {
        reportRealNameShow("realname_window_beidong");
    }

    /**
     * 实名认证界面展示
     */
    private static void reportRealNameShow(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("realname_show", value);
        PageStater.onEvent(realNameEventName, map);
    }

    /**
     * 实名认证界面控件点击
     *
     * @param value : realname_submit：实名提交；realname_ID_number_input：身份证输入框；realname_name_input：姓名输入框；
     */
    private static void reportRealNameClick(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("realname_click", value);
        PageStater.onEvent(realNameEventName, map);
    }

    /**
     * 实名认证结果
     */
    private static void reportRealNameResultEvent(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("realname_result", value);
        PageStater.onEvent(realNameEventName, map);
    }

    /**
     * Translates result and close codes into the count of a V1 event; codes 105, 106 and 107 share
     * the count 6. Only codes 100 to 109 are listed.
     */
    private static Map<Integer, Integer> codeMap = new HashMap<>();

    static {
        codeMap.put(100, 1);
        codeMap.put(101, 2);
        codeMap.put(102, 3);
        codeMap.put(103, 4);
        codeMap.put(104, 5);
        codeMap.put(105, 6);
        codeMap.put(106, 6);
        codeMap.put(107, 6);
        codeMap.put(108, 7);
        codeMap.put(109, 8);
    }

    /**
     * The type is fixed at 0, so callers such as reportPageShow pass their type value as the count
     * instead.
     */
    private static void sendV1Event(String eventName, String serviceName, String statusName, long count) {
        PageStater.V1.onEvent(eventName, serviceName, statusName, 0, count);
    }

    /**
     * Same as sendV1Event, but the caller chooses the type.
     */
    private static void sendV1EventWithCount(String eventName, String serviceName, String statusName, int type, long count) {
        PageStater.V1.onEvent(eventName, serviceName, statusName, type, count);
    }

    /**
     * These style names match the labels chooseWindowStyle returns, so the style event and the
     * window-show status use the same words.
     */
    public static void showBannerStyle() {
        reportRealNameStyle("banner_style");
    }

    public static void showSinglePicStyle() {
        reportRealNameStyle("single_pic_style");
    }

    public static void showDefaultStyle1() {
        reportRealNameStyle("default_style_1");
    }

    public static void showDefaultStyle2() {
        reportRealNameStyle("default_style_2");
    }

    /**
     * Award config wins. If it is enabled, the style is banner when a banner value is set and
     * single picture otherwise. Only with awards off does the identify style decide: exactly
     * default1 gives style 1, and anything else, including empty or null, gives style 2.
     */
    private static String chooseWindowStyle() {
        if (GameOptionPreferences.OptionApplier.IdentifyAwardConfig.isEnabled()) {
            if (!TextUtils.isEmpty(GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getBanner())) {
                return "banner_style";
            } else {
                return "single_pic_style";
            }
        } else {
            if (TextUtils.equals("default1", GameOptionPreferences.OptionApplier.IdentifyConfig.IdentifyStyleConfig.getStyle())) {
                // 默认样式1
                return "default_style_1";
            } else {
                // 默认样式2
                return "default_style_2";
            }
        }
    }

    /**
     * The window-show event carries the style the window uses; the type is 1 without a user and 2
     * with one, as in reportWindowCloseOrNot.
     */
    public static void reportPageShow() {
        long type = ConfigManager.LoginConfig.isNoUserLogin() ? 1 : 2;
        sendV1Event(windowShowEvent, realNameWindowEvent, chooseWindowStyle(), type);
    }

    /**
     * Both reward variants send the same window-show event as reportPageShow; chooseWindowStyle
     * takes the status from config, not from which page called.
     */
    public static void reportRewardPageShow() {
        reportPageShow();
    }

    public static void reportRewardAlternatePageShow() {
        reportPageShow();
    }

    public static void reportNameInput() {
        reportRealNameClick("realname_name_input");
    }

    public static void reportIdNumberInput() {
        reportRealNameClick("realname_ID_number_input");
    }

    public static void reportRealNameResult(boolean isSuccess, int code, int actionType) {
        // actionType becomes the V1 type and the code is translated through codeMap into the
        // count; for example, a failed result with code 106 sends status fail with count 6.
        sendV1EventWithCount(verifyRealNameEvent, realNameResultEvent, (isSuccess ? "success" : "fail"), actionType, codeMap.get(code));
    }

    public static void reportRealNameSuccess(boolean isAdult) {
        if (isAdult) {
            reportRealNameResultEvent("realname_success_adult");
        } else {
            reportRealNameResultEvent("realname_success_minor");
        }
    }

    public static void reportRealNameFail(int errCode) {
        // The code is appended to the value, so code 3 reports realname_fail_3.
        reportRealNameResultEvent("realname_fail_" + errCode);
    }

    public static void reportSubmit() {
        reportRealNameClick("realname_submit");
    }

    private static void reportRealNameStyle(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("realname_style", value);
        PageStater.onEvent(realNameEventName, map);
    }

    public static void reportWindowCloseOrNot() {
        // Logged-in users are judged by the account config and others by the device config; the
        // type is 2 when logged in and 1 otherwise, as in reportPageShow.
        boolean hasLogined = !ConfigManager.LoginConfig.isNoUserLogin();
        boolean canCloseRealNameWindow = hasLogined ?
                GameOptionPreferences.OptionApplier.IdentifyConfig.AccountRealNameConfig.canClose() :
                GameOptionPreferences.OptionApplier.IdentifyConfig.DeviceRealNameConfig.canClose();
        long type = hasLogined ? 2 : 1;
        sendV1Event(windowCloseOrNotEvent, realNameWindowCloseOrNotEvent, canCloseRealNameWindow ? "close" : "cannot_close", type);
    }

    public static void reportCloseClick(int code) {
        // Sent with an empty status, type 0, and the code's codeMap value as the count.
        sendV1Event(clickButtonEvent, clickCloseRealNameWindowEvent, "", codeMap.get(code));
    }

    public static void reportDidRealNameResult(boolean isAdult) {
        if (isAdult) {
            reportDidRealNameEvent("didrealname_result", "didrealname_success_adult");
        } else {
            reportDidRealNameEvent("didrealname_result", "didrealname_success_minor");
        }
    }

    public static void reportDidRealNameFail() {
        reportDidRealNameEvent("didrealname_result", "didrealname_fail");
    }

    public static void reportDidRealNameDay(int day) {
        // The day number is sent as text, so 3 is reported as "3".
        reportDidRealNameEvent("didrealname_day", String.valueOf(day));

    }

    public static void reportRewardRequest(String realName) {
        // The argument is sent unchanged as the event value.
        reportRewardEvent("realname_reward_request", realName);
    }

    public static void reportRewardHistoryChecked() {
        reportRewardEvent("realname_reward_historycheck", "1");
    }

    /**
     * Each map-based helper builds a new one-entry map per call, so reports share no state.
     */
    private static void reportDidRealNameEvent(String idKey, String idValue) {
        Map<String, String> commonEvent = new HashMap<>();
        commonEvent.put(idKey, idValue);
        PageStater.onEvent(didRealNameEventName, commonEvent);
    }

    private static void reportRewardEvent(String idKey, String idValue) {
        Map<String, String> commonEvent = new HashMap<>();
        commonEvent.put(idKey, idValue);
        PageStater.onEvent(realNameRewardEventName, commonEvent);
    }
}
