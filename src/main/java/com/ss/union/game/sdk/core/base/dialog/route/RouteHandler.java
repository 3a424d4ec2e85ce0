package com.ss.union.game.sdk.core.base.dialog.route;

import com.ss.union.game.sdk.common.dialog.BaseFragment;

/**
 * A page that can be routed onto an open dialog: onRoute gets the dialog's top page and returns
 * whether it took the route.
 */
public abstract class RouteHandler {
    /**
     * Implementations decide from the top page alone whether to take the route.
     */
    public abstract boolean onRoute(BaseFragment topMostFragment);
}
