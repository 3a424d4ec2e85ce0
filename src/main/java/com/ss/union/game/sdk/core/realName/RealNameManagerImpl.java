/*
 * Process-wide singleton that gates the public real-name calls and holds the two global listeners.
 * fetchDeviceRealName and realNameAuth first require LGSDKCore to report a successful init,
 * failing with -204 otherwise. realNameAuth then branches on login mode: in no-account mode it
 * checks the stored device flag, and in account mode it checks login and the account's real-name
 * state. Only then does it show the dialog or register a route. Every failure of realNameAuth goes
 * through notifyFail to the listener set by setGlobalRealNameAuthCallback, and it is dropped when
 * none is set.
 */
package com.ss.union.game.sdk.core.realName;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.base.account.AccountRouterManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.user.SdkSwitches;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.realName.api.RealNameApi;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage.DeviceIdentifyStore;

public class RealNameManagerImpl implements LGRealNameManager {
    /**
     * volatile is required for the double-checked locking in getInstance, so a thread that sees a
     * non-null instance also sees it fully constructed.
     */
    private static volatile RealNameManagerImpl instance = null;
    /**
     * Both global listeners are plain fields with no synchronisation; the last setter call wins
     * and null clears them.
     */
    private LGAntiAddictionGlobalCallback antiAddictionCallback = null;
    private LGRealNameCallback realNameCallback = null;

    private RealNameManagerImpl() {
    }

    public static RealNameManagerImpl getInstance() {
        if (instance == null) {
            synchronized (RealNameManagerImpl.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new RealNameManagerImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing until setAntiAddictionGlobalCallback has supplied a listener.
     */
    public void triggerAntiAddiction() {
        if (antiAddictionCallback != null) {
            antiAddictionCallback.onTriggerAntiAddiction();
        }
    }

    @Override
    public void fetchDeviceRealName(@NonNull LGRealNameCallback callback) {
        LogCoreUtils.logRealName("start check Device RealName");
        if (!LGSDKCore.isSdkInitSuccess()) {
            // Unlike realNameAuth, this failure goes to the caller's own callback, not to the
            // global listener.
            if (callback != null) callback.onFail(-204, "SDK还未初始化完成");
            return;
        }

        // The result arrives asynchronously, first through DeviceCheckResponseHandler and then
        // through DeviceCheckCallback.
        RealNameApi.fetchDeviceInfo(new DeviceCheckCallback(this, callback));
    }

    @Override
    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        this.antiAddictionCallback = callback;
    }

    @Override
    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        this.realNameCallback = callback;
    }

    @Override
    public void realNameAuth(Activity activity) {
        LogCoreUtils.logRealName("start RealName from outer");
        if (!LGSDKCore.isSdkInitSuccess()) {
            notifyFail(-204, "SDK还未初始化完成");
            return;
        }
        //先验证是否为无账号模式，如果没有走相应逻辑
        if (ConfigManager.LoginConfig.isNoUserLogin()) {
            // In no-account mode the state comes from local device storage rather than the
            // account, so an already identified device gets -5001 instead of a dialog.
            if (DeviceIdentifyStore.isDeviceIdentified()) {
                notifyFail(-5001, "当前用户已经实名，不需要再展示实名制弹窗");
                return;
            }
            // The dialog gets a null callback, so its result does not come back through this
            // method.
            RealNameManager.showRealNameWindow(108, null);
        }else{
            // 验证登录状态
            if (!SdkSwitches.isLoggedIn()) {
                notifyFail(-4001, "请先登录");
                return;
            }
            // 验证是否已经实名
            if (SdkSwitches.isRealNamed()) {
                notifyFail(-5001, "当前用户已经实名，不需要再展示实名制弹窗");
                return;
            }

            // 如果未注册，直接打开实名框
            if (AccountRouterManager.getApi().isRouteRegistered(108)) {
                AccountRouterManager.getApi().registerRoute(108, new RealNameNavigator(this));
            } else {
                RealNameManager.showRealNameWindow(108, null);
            }
        }
    }

    /**
     * Logs every failure even when no global listener is set.
     */
    public void notifyFail(int errorCode, String errorMsg) {
        LogCoreUtils.logRealName("RealName result error: code=" + errorCode + " msg=" + errorMsg);
        if (realNameCallback == null) return;
        realNameCallback.onFail(errorCode, errorMsg);
    }



    public void notifySuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
        LogCoreUtils.logRealName("RealName result success: isRealNameValid="+isRealNameValid+" isAdult="+isAdult);
        if (realNameCallback == null) return;
        realNameCallback.onSuccess(isRealNameValid, isAdult, rewardInfo);
    }
}
