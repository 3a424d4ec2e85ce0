/*
 * Static entry point for the account router. Both getters hand out the same AccountRouter
 * singleton, one typed as a generic router and one as the account API, and log writes under a
 * fixed tag.
 */
package com.ss.union.game.sdk.core.base.account;

import com.ss.union.game.sdk.core.base.account.impl.AccountRouter;
import com.ss.union.game.sdk.core.base.router.base.in.IBaseRouter;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

public class AccountRouterManager {

    private static final String LOG_TAG = "DevKit-AccountRouterManager";

    public static IBaseRouter<com.ss.union.game.sdk.core.base.account.api.AccountRouterApi> getRouter() {
        return AccountRouter.getInstance();
    }

    public static com.ss.union.game.sdk.core.base.account.api.AccountRouterApi getApi() {
        return AccountRouter.getInstance();
    }

    public static void log(String log) {
        LogUtils.log(LOG_TAG, log);
    }
}
