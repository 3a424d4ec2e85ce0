package com.ss.union.game.sdk.core.base.account.api;

import com.ss.union.game.sdk.core.base.data.event.SdkEvent;
import com.ss.union.game.sdk.core.base.dialog.route.RouteHandler;

/**
 * Contract the account router forwards to whatever implementation is registered.
 */
public interface AccountRouterApi {

    void handleEvent(int what, SdkEvent sdkEvent);

    /**
     * Callers get false when no implementation is registered.
     */
    boolean isEnabled(int what);

    /**
     * Whether the account module shows a dialog that takes the route what.
     */
    boolean isRouteRegistered(int what);

    /**
     * Hands the route to the account module, which calls handler.onRoute with its top page.
     */
    void registerRoute(int what, RouteHandler handler);
}
