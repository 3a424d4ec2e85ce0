/*
 * Names resolved by reflection in AccountCallbackDetector. If any of these classes is renamed,
 * detection quietly returns false.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

/**
 * 登录回调检测相关的常量定义
 */
interface LoginCallbackConstants {
    // 账号管理类相关常量
    String ACCOUNT_MANAGER_CLASS = "com.ss.union.game.sdk.LGAccountManager";
    /**
     * A static method on the account manager class that returns the service object to inspect.
     */
    String GET_ACCOUNT_SERVICE_METHOD = "getAccountService";

    // 全局登录回调相关常量
    String GLOBAL_LOGIN_CALLBACK_CLASS = "com.ss.union.game.sdk.account.callback.LGGlobalLoginCallback";

    // 登录弹窗回调相关常量
    String LOGIN_BOX_POP_CALLBACK_CLASS = "com.ss.union.game.sdk.account.callback.ILoginBoxPopCallBack";
}
