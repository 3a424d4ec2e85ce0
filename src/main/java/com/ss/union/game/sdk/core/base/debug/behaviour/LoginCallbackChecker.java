/*
 * Reports missing login callbacks when the account component is ready. Each missing callback gets
 * two records: an ACCOUNT-scene error log through BehaviorLogReporter, and a message passed to the
 * error convert service under group "04".
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

import com.ss.union.game.sdk.core.base.component.SdkComponentState;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourScene;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;

/**
 * 登录回调检测器
 * 负责检测登录相关回调的实现情况
 */
public class LoginCallbackChecker {

    /**
     * 检测登录回调是否已注册
     */
    public static void checkLoginCallbacks() {
        // Both detectors below run whatever this value is. Readiness only decides whether anything
        // is reported.
        boolean isAccountCompEnable = SdkComponentState.isReady();

        // 检测全局登录回调
        boolean hasGlobalCallback = AccountCallbackDetector.hasGlobalLoginCallback();

        // 检测登录弹窗回调
        boolean hasLoginBoxPopCallback = AccountCallbackDetector.hasLoginBoxPopCallback();

        // When the component is not ready, nothing is reported even if both callbacks are missing.
        if (isAccountCompEnable) {
            if (!hasGlobalCallback) {
                // Code "1" marks a missing global login callback. Both this case and code "2" can
                // be reported in one call.
                BehaviorLogReporter.getInstance().addErrorLog(BehaviourScene.ACCOUNT,
                        BehaviourCheckError.create("static", "登录", "1", ""));
                ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("04","1",
                        "登录结果回调未实现，获取登录结果需要统一注册登录回调，请在调用登录/绑定/切换账号接口前注册回调。"));
            }

            // Code "2" marks a missing login box pop callback.
            if (!hasLoginBoxPopCallback) {
                BehaviorLogReporter.getInstance().addErrorLog(BehaviourScene.ACCOUNT,
                        BehaviourCheckError.create("static", "登录", "2", ""));
                ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("04","2",
                        "注册登录弹窗出现时的回调未实现！"));

            }
        }
    }
}
