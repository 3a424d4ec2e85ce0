/*
 * Drives the device anti-addiction decision and, as a countdown subclass, enforces remaining play
 * time. startAntiAddiction fetches the device's real-name status, and the callback classes in this
 * package cache it and return to checkDeviceAntiAddiction. That method passes a verified adult,
 * offers the auto real-name window or requests the server's remaining time. The reply reaches
 * checkAntiAddictionTime, which blocks a minor-limited device or lets checkTeenageAntiAddiction
 * start a countdown and report a pass. Results go to the game through globalCallback as 0, 1 or 2,
 * and once realNameShown is set neither path opens a real-name window.
 */
package com.ss.union.game.sdk.core.addiction.device;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.addiction.common.AntiAddictionHelper;
import com.ss.union.game.sdk.core.addiction.countdown.AntiAddictionCountdown;
import com.ss.union.game.sdk.core.antiaddiction.storage.AntiAddictionStorage;
import com.ss.union.game.sdk.core.antiAddiction.bean.AntiAddictionInfo;
import com.ss.union.game.sdk.core.antiAddiction.callback.IAntiCallBack;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionResultCallback;
import com.ss.union.game.sdk.core.antiAddiction.fragment.AntiAddictionFragment;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;
import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.realName.RealNameManager;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonRequest;
import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

public class DeviceAntiAddictionController extends AntiAddictionCountdown implements IAntiCallBack {
    private static final String TAG = "AntiAdditionDevice";
    /**
     * Set before a real-name window opens and by ReminderCloseListener; both check paths read it
     * to choose between the window and the next step.
     */
    boolean realNameShown = false;

    /**
     * AntiAddictionTimeCallback stores the reply, or a fallback record on failure, and then calls
     * checkAntiAddictionTime.
     */
    final void requestAntiAddictionInfo() {
        LogCoreUtils.logDeviceAntiAddiction("updateAntiAddictionTime start");
        ((JsonRequest) NetClient.create(CoreUrls.RealName.URL_GET_ANTI_ADDICTION_INFO)
                .param("type", "DEVICE")
                .param("app_id", AppIdManager.lgAppID()))
                .execute(new AntiAddictionTimeCallback(this));
    }

    final void checkAntiAddictionTime() {
        LogCoreUtils.logDeviceAntiAddiction("checkAntiAddictionTime");
        AntiAddictionInfo device = AntiAddictionStorage.DeviceStorage.loadDevice();

        if (device.isInMinorLimit) {
            LogCoreUtils.logDeviceAntiAddiction("isInMinorLimit = true, show AntiAddictionFragment");
            showAntiAddictionPage();
        } else {
            checkTeenageAntiAddiction();
        }
    }

    /**
     * Adults pass; otherwise the stored remaining time decides: time left starts a countdown and
     * passes, zero shows the block page, except that an unverified device first gets one real-name
     * window.
     */
    final void checkTeenageAntiAddiction() {
        // 判断是否实名
        if (RealNameSpStorage.DeviceIdentifyStore.isDeviceIdentified()) {
            if (RealNameSpStorage.DeviceIdentifyStore.isDeviceAdult()) {
                LogCoreUtils.logDeviceAntiAddiction("checkTeenageAntiAddiction is Adult");
                notifyPassed();
                return;
            }
            // The stored value is scaled by 60 into seconds for the countdown, e.g. a stored 2
            // gives startCountdown(120).
            int time = AntiAddictionStorage.DeviceStorage.getRemainTime() * 60;
            // Only exactly zero blocks here; a negative stored value gives a negative time whose
            // countdown expires on its first foreground tick.
            if (time == 0) {
                LogCoreUtils.logDeviceAntiAddiction("checkTeenageAntiAddiction is no Adult, remainingTime==0");
                showAntiAddictionPage();
            } else {
                LogCoreUtils.logDeviceAntiAddiction("checkTeenageAntiAddiction is no Adult, remainingTime = " + time);
                // 已经实名了，没有成年，开始倒计时
                startCountdown(time);
                // The game gets result 1 now and, if time runs out in the foreground, result 2
                // later from onCountdownExpired.
                notifyPassed();
            }
        } else {
            int time = AntiAddictionStorage.DeviceStorage.getRemainTime() * 60;
            if (time == 0) {
                // 未实名且时间用完，未展示过实名浮层时先展示实名浮层
                if (realNameShown) {
                    showAntiAddictionPage();
                } else {
                    // Set before the window opens so a later zero-time check goes to the block
                    // page; RealNameRewardCallback re-runs this method on success and blocks on
                    // failure.
                    realNameShown = true;
                    RealNameManager.showRealNameWindow(
                            105,
                            new RealNameRewardCallback(this)
                    );
                }
            } else {
                startCountdown(time);
                notifyPassed();
            }
        }
    }

    final void showAntiAddictionPage() {
        AntiAddictionFragment.show();
        if (globalCallback != null) {
            globalCallback.onTriggerAntiAddictionResult(2);
        }
    }

    /**
     * 通过防沉迷
     */
    final void notifyPassed() {
        if (globalCallback != null) {
            globalCallback.onTriggerAntiAddictionResult(1);
        }
    }


    // 防沉迷结果回调
    private LGAntiAddictionResultCallback globalCallback;

    @Override
    public void setLGAntiAddictionGlobalCallback(LGAntiAddictionResultCallback callback) {
        globalCallback = callback;
    }



    /**
     * 更新设备防沉迷信息.
     */
    private void updateDeviceAntiAddiction() {
        // With init unfinished, a callback set and device anti-addiction active, the game gets 0
        // and the flow stops; if any of the three is false the real-name fetch runs anyway.
        if (!LGSDKCore.isSdkInitSuccess() && globalCallback != null && ConfigManager.AppConfig.isActiveDeviceAntiaddiction()) {
            globalCallback.onTriggerAntiAddictionResult(0);
            LogCoreUtils.logDeviceAntiAddiction("updateDeviceAntiAddiction : sdk not init");
            return;
        }
        // DeviceRealNameCallback caches the returned flags and continues to
        // checkDeviceAntiAddiction, the link-tips reminder or quick auth.
        RealNameManager.fetchDeviceRealName(new DeviceRealNameCallback(this));
    }

    final void registerQuickAuth() {
        ActivityTracker.runWithActivity(new QuickAuthSelectListener(this));
    }


    final void checkDeviceAntiAddiction() {
        LogCoreUtils.logDeviceAntiAddiction("checkDeviceAntiAddiction start");
        boolean isRealNameValid = RealNameSpStorage.DeviceIdentifyStore.isDeviceIdentified();
        boolean isAdult = RealNameSpStorage.DeviceIdentifyStore.isDeviceAdult();
        if (isRealNameValid && isAdult) {
            LogCoreUtils.logDeviceAntiAddiction("checkDeviceAntiAddiction user is adult");
            // 用户成年直接放行
            notifyPassed();
        } else if (!isRealNameValid &&
                GameOptionPreferences.OptionApplier.IdentifyConfig.DeviceRealNameConfig.isShowAuto() &&
                !realNameShown) {
            LogCoreUtils.logDeviceAntiAddiction("checkDeviceAntiAddiction show real name auto");
            // 显示实名浮层
            realNameShown = true;
            RealNameManager.showRealNameWindow(
                    100,
                    new RealNameCheckCallback(this)
            );
        } else {
            // 获取服务端的防沉迷信息，确认防沉迷时间
            requestAntiAddictionInfo();
        }
    }

    /**
     * 开始设备防沉迷流程.
     */
    @Override
    public void startAntiAddiction() {
        LogCoreUtils.logDeviceAntiAddiction("antiAddictionStart");
        updateDeviceAntiAddiction();
    }

    @Override
    protected void onCountdownExpired() {
        // A device verified as adult during the countdown is not blocked; CountdownTask still
        // calls stopAllCountdown after this returns, so the countdown ends either way.
        if (RealNameSpStorage.DeviceIdentifyStore.isDeviceIdentified() &&
                RealNameSpStorage.DeviceIdentifyStore.isDeviceAdult()) {
            return;
        }
        showAntiAddictionPage();
        AntiAddictionStorage.DeviceStorage.markTriggered();
        // The game hears that the play time ran out only when the block page shows.
        AntiAddictionHelper.onCountdownFinished();
    }
}
