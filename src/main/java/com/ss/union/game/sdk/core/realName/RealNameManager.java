/*
 * Static entry points for the real-name flow that need no instance state: a pass-through device
 * status query and the construction of the unverified-user dialog. createRealNameFragment reads
 * the identify award options from GameOptionPreferences on every call. It then chooses either an
 * award fragment or a plain fragment, each in one of two styles. showRealNameWindow wraps that
 * fragment in a FragmentDialog with the close button on, and RealNameNavigator reuses
 * createRealNameFragment to push the same dialog onto an existing fragment stack.
 */
package com.ss.union.game.sdk.core.realName;

import android.text.TextUtils;

import com.ss.union.game.sdk.common.dialog.FragmentDialog;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.realName.api.RealNameApi;
import com.ss.union.game.sdk.core.realName.callback.CheckDeviceRealNameCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.fragment.AwardRealNameFragment;
import com.ss.union.game.sdk.core.realName.fragment.NormalRealNameFragment;
import com.ss.union.game.sdk.core.realName.fragment.RealNameFragment;

public class RealNameManager {
    /**
     * 调用实名信息
     */
    public static void fetchDeviceRealName(CheckDeviceRealNameCallback checkDeviceRealNameCallback) {
        // Sends the request straight to RealNameApi with no SDK-initialised check, unlike
        // RealNameManagerImpl.fetchDeviceRealName; results reach the given callback through
        // DeviceCheckResponseHandler.
        RealNameApi.fetchDeviceInfo(checkDeviceRealNameCallback);
    }

    /**
     * 打开未实名弹窗
     *
     * @param awardId 奖励ID
     * @param realNameCallback 实名结果
     */
    public static void showRealNameWindow(int awardId, LGRealNameCallback realNameCallback) {
        // The close flag is passed as true on this path.
        RealNameFragment realNameFragment = createRealNameFragment(awardId, true, realNameCallback);
        new FragmentDialog(realNameFragment).show();
    }

    /**
     * 创建实名弹窗
     *
     * @param awardId 奖励ID
     * @param showClose 是否显示关闭按钮
     * @param realNameCallback 实名回调
     */
    public static RealNameFragment createRealNameFragment(int awardId, boolean showClose, LGRealNameCallback realNameCallback){
        RealNameFragment realNameFragment = null; // 未实名对话框
        // Award mode is read at call time with no caching here, so a change to the stored options
        // affects the next dialog that is built.
        boolean isAwardEnable = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.isEnabled();
        if (isAwardEnable) {
            // award_enable 为true ,开启banner实名奖励弹窗
            String name = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getName();
            String icon = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getIcon();
            String banner = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getBanner();
            String nameForBanner = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getNameForBanner();
            // customInfo is passed unchanged to both award styles.
            String customInfo = GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getCustomInfo();

            // STYLE_1 shows the text or icon award. STYLE_2 shows a banner. The url and name pair
            // must match the style.
            int style = AwardRealNameFragment.STYLE_1; // 默认文字实名奖励
            String url = icon;
            String awardName = name;

            // A non-empty banner takes priority over the icon. For example, banner "b.png" gives
            // STYLE_2, url "b.png" and the banner's own name.
            if (!TextUtils.isEmpty(banner)) {
                style = AwardRealNameFragment.STYLE_2;
                url = banner;
                awardName = nameForBanner;
            }

            realNameFragment =
                    AwardRealNameFragment.newInstance(
                            awardId, showClose, style, awardName, url, customInfo, realNameCallback);
            LogCoreUtils.logRealName("award_enable 为true ,开启banner实名奖励弹窗");
        } else {
            // 开启普通实名奖励弹窗,根据identify_style选择样式
            int style = NormalRealNameFragment.STYLE_1; // 默认普通样式的实名奖励弹窗
            // Only the exact string "default1" selects STYLE_1; any other value, including null or
            // empty, falls to STYLE_2, so for example "default3" gives STYLE_2.
            String identifyStyle = GameOptionPreferences.OptionApplier.IdentifyConfig.IdentifyStyleConfig.getStyle();

            if (TextUtils.equals("default1", identifyStyle)){
                style = NormalRealNameFragment.STYLE_1;
                LogCoreUtils.logRealName("award_enable 为false  且 identify_style参数为 default1 普通样式实名奖励弹窗");
            }else {
                style = NormalRealNameFragment.STYLE_2;
                LogCoreUtils.logRealName("award_enable 为false  且 identify_style参数为  default2 带国家认证的实名奖励弹窗");
            }
            realNameFragment = NormalRealNameFragment.newInstance(awardId, showClose, style, realNameCallback);
        }

        return realNameFragment;
    }
}
