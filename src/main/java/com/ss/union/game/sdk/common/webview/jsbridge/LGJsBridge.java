package com.ss.union.game.sdk.common.webview.jsbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;

import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * The page posts messages with window.LGJsBridge.postMessage(json); the SDK answers by calling the
 * page's window.LGJsBridgeReceive(message).
 */
public class LGJsBridge {
    private static final String JS_OBJECT = "LGJsBridge";
    private static final String JS_RECEIVER = "LGJsBridgeReceive";

    public void registerJsHandler(WebView webView, JsMessageListener listener) {
        webView.addJavascriptInterface(new JsInterface(listener), JS_OBJECT);
    }

    /**
     * Call on the main thread, as every WebView call.
     */
    public void injectJsByModel(WebView webView, JsMessage message) {
        try {
            // The && guard skips the call when the page defines no receiver. The JSON is inlined
            // as an object literal, for example
            // window.LGJsBridgeReceive&&window.LGJsBridgeReceive({"type":"x","params":{}}).
            webView.evaluateJavascript("window." + JS_RECEIVER + "&&window." + JS_RECEIVER + "(" + message.toJson() + ")", null);
        } catch (JSONException e) {
            LogUtils.log("LGJsBridge", "bad message: " + message.type);
        }
    }

    /**
     * The object the page sees; messages reach the listener on the main thread.
     */
    public class JsInterface {
        private final JsMessageListener listener;

        JsInterface(JsMessageListener listener) {
            this.listener = listener;
        }

        @JavascriptInterface
        public void postMessage(String json) {
            try {
                final JsMessage message = JsMessage.parse(json);
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onJsMessage(message);
                    }
                });
            } catch (JSONException e) {
                LogUtils.log("LGJsBridge", "bad message: " + json);
            }
        }
    }
}
