package com.ss.union.game.sdk.common.webview.jsbridge;

/**
 * Receives the page's messages on the main thread.
 */
public interface JsMessageListener {
    /**
     * A message that is not valid JSON never reaches here; it is only logged.
     */
    void onJsMessage(JsMessage message);
}
