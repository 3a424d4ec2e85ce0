/*
 * Forwards every AccountRouterApi call to the router field inherited from CoreBaseRouter, and is
 * itself a lazily built singleton. When no router is set, each call logs a hint through
 * AccountRouterManager and does nothing, and the two query methods return false.
 */
package com.ss.union.game.sdk.core.base.account.impl;

import com.ss.union.game.sdk.core.base.account.AccountRouterManager;
import com.ss.union.game.sdk.core.base.account.api.AccountRouterApi;
import com.ss.union.game.sdk.core.base.data.event.SdkEvent;
import com.ss.union.game.sdk.core.base.dialog.route.RouteHandler;
import com.ss.union.game.sdk.core.base.router.base.in.CoreBaseRouter;

public class AccountRouter extends CoreBaseRouter<AccountRouterApi>
        implements com.ss.union.game.sdk.core.base.account.api.AccountRouterApi {

    // Holder class for singleton instance
    private static class InstanceHolder {
        private static AccountRouter INSTANCE = new AccountRouter();
    }

    public static AccountRouter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AccountRouter() {
    }

    @Override
    public void handleEvent(int what, SdkEvent sdkEvent) {
        if (router != null) {
            router.handleEvent(what, sdkEvent);
        } else {
            AccountRouterManager.log("router == null ,please register router");
        }
    }

    @Override
    public boolean isEnabled(int what) {
        if (router != null) {
            return router.isEnabled(what);
        }
        // A missing router reads as disabled, so callers get false rather than an exception.
        AccountRouterManager.log("router == null ,please register router");
        return false;
    }

    @Override
    public boolean isRouteRegistered(int what) {
        if (router != null) {
            return router.isRouteRegistered(what);
        }
        AccountRouterManager.log("router == null ,please register router");
        return false;
    }

    @Override
    public void registerRoute(int what, RouteHandler handler) {
        if (router != null) {
            router.registerRoute(what, handler);
        } else {
            AccountRouterManager.log("router == null ,please register router");
        }
    }
}
