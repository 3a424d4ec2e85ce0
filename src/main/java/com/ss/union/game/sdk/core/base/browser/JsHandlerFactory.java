/*
 * Creates the JsHandler that WebJsInitializer hands to its JSInterface: a FragmentJsHandler bound
 * to the given fragment, or null for an activity.
 */
package com.ss.union.game.sdk.core.base.browser;

import android.app.Activity;

import com.ss.union.game.sdk.common.dialog.BaseFragment;

public class JsHandlerFactory {
    public static JsHandler createFragmentHandler(BaseFragment fragment) {
        FragmentJsHandler jsHandler = new FragmentJsHandler();
        jsHandler.setFragment(fragment);
        return jsHandler;
    }

    /**
     * Always returns null, so a builder given an activity ends up with a null handler.
     */
    public static JsHandler createActivityHandler(Activity activity) {
        // 暂无Activity处理器
        return null;
    }
}
