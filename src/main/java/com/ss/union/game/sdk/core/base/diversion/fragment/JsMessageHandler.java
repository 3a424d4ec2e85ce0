/*
 * Dispatches messages from the diversion page by type. GET_COMMON_PARAMS gets a reply through the
 * same bridge, OPEN_GAME starts a download for its download_url and package, and CLOSE_WEBVIEW
 * closes the fragment; other types are ignored.
 */
package com.ss.union.game.sdk.core.base.diversion.fragment;

import android.text.TextUtils;

import com.ss.union.game.sdk.common.webview.jsbridge.JsMessage;
import com.ss.union.game.sdk.common.webview.jsbridge.JsMessageListener;
import com.ss.union.game.sdk.common.webview.jsbridge.LGJsBridge;

class JsMessageHandler implements JsMessageListener {
    final DiversionFragment fragment;
    final LGJsBridge bridge;

    JsMessageHandler(DiversionFragment fragment, LGJsBridge bridge) {
        this.fragment = fragment;
        this.bridge = bridge;
    }

    @Override
    public void onJsMessage(JsMessage message) {
        if ("GET_COMMON_PARAMS".equals(message.type)) {
            fragment.replyToJs(bridge, message);
        } else if ("OPEN_GAME".equals(message.type)) {
            String downloadUrl = message.params.optString("download_url");
            String packageName = message.params.optString("package");
            // optString returns "" for a missing key, so a message without download_url does
            // nothing, while a missing package is passed on as "".
            if (!TextUtils.isEmpty(downloadUrl)) {
                fragment.handleDownload(downloadUrl, packageName);
            }
        } else if ("CLOSE_WEBVIEW".equals(message.type)) {
            fragment.back();
        }
    }
}
