/*
 * Route handler for route 108: it builds the unverified-user dialog through RealNameManager with a
 * close button and no callback. It then navigates the top-most fragment to that dialog and returns
 * true to mark the route as handled.
 */
package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.dialog.route.RouteHandler;
import com.ss.union.game.sdk.core.realName.fragment.RealNameFragment;

/**
 * 跳转实名
 *
 */
 class RealNameNavigator extends RouteHandler {

    final RealNameManagerImpl manager;

    RealNameNavigator(RealNameManagerImpl manager) {
        super();
        this.manager = manager;
    }

    @Override
    public boolean onRoute(BaseFragment topMostFragment) {
        RealNameFragment realNameFragment = RealNameManager.createRealNameFragment(108, true, null); // 未实名对话框
        topMostFragment.navigation(realNameFragment);
        return true;
    }
}
