/*
 * Connects a WebView to a JavaScript bridge object. Builder collects the WebView, a fragment or
 * activity, and an ordered list of JsHandlerAdapter instances. build() picks a JsHandler through
 * JsHandlerFactory. init() then tells every adapter the view is attached, wraps the handler and
 * adapters in a JSInterface, and registers it on the WebView. Callers must build first and then
 * call init.
 */
package com.ss.union.game.sdk.core.base.browser;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.webkit.WebView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import java.util.ArrayList;
import java.util.List;

public class WebJsInitializer {
    private JsHandler jsHandler;
    private List<JsHandlerAdapter> handlers;
    private WebView webView;

    /**
     * 初始化化jsbridge，并且添加到webview中
     *
     * @return 返回JSInterface
     */
    public JSInterface init() {
        // Returns null without notifying any adapter, so callers must handle a null JSInterface.
        if (webView == null) {
            LogCoreUtils.logBrowser("初始化JSInit失败，webView == null");
            return null;
        }

        // Adapters are notified in the order they were added, before the bridge object exists or
        // is injected.
        for (JsHandlerAdapter handler : handlers) {
            handler.onViewAttached(jsHandler);
        }

        // The adapter list is the builder's own list, passed through without copying.
        JSInterface jsInterface = new JSInterface(this.jsHandler, this.handlers);
        // Page scripts reach the bridge as the global object named game_js_obj.
        this.webView.addJavascriptInterface(jsInterface, "game_js_obj");
        return jsInterface;
    }

    private WebJsInitializer(WebView webView, JsHandler jsHandler, List<JsHandlerAdapter> handlers) {
        this.webView = webView;
        this.jsHandler = jsHandler;
        this.handlers = handlers;
    }

    public static class Builder {
        /**
         * Order matters: it is the notification order used by init. Null entries are filtered out
         * in addHandler.
         */
        private List<JsHandlerAdapter> handlers;
        private Activity activity;
        private BaseFragment fragment;

        private WebView webView;

        public Builder(@NonNull WebView webView) {
            this.handlers = new ArrayList<>();
            this.webView = webView;
            initHandlers();
        }

        public Builder setFragment(BaseFragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public WebJsInitializer build() {
            // At least one of fragment or activity is required; otherwise a RuntimeException is
            // thrown.
            if (fragment == null && activity == null) {
                throw new RuntimeException("JSInit失败,必须要有view");
            }

            JsHandler jsHandler = null;

            if (fragment != null) {
                jsHandler = JsHandlerFactory.createFragmentHandler(this.fragment);
            }
            // Checked after the fragment, so when both are set the activity's handler replaces the
            // fragment's handler.
            if (activity != null) {
                jsHandler = JsHandlerFactory.createActivityHandler(this.activity);
            }

            return new WebJsInitializer(webView, jsHandler, handlers);
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Adds no duplicate check, so calling this twice registers two default adapters.
         */
        public Builder addDefaultHandler() {
            this.handlers.add(DefaultJsHandlerAdapter.create());
            return this;
        }

        /**
         * A null adapter is ignored, and the builder is still returned for chaining.
         */
        public Builder addHandler(JsHandlerAdapter handler) {
            if (handler != null) {
                this.handlers.add(handler);
            }
            return this;
        }

        private void initHandlers() {

        }
    }
}
