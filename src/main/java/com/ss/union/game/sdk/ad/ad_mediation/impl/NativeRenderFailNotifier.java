/*
 * Main-thread Runnable that passes a render failure's view, message and code unchanged to the
 * NativeCallback of the NativeExpressListener that posted it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.view.View;

class NativeRenderFailNotifier implements Runnable {
    final View view;
    final NativeExpressListener owner;
    final String message;
    final int code;

    NativeRenderFailNotifier(NativeExpressListener owner, View view, String message,  int code) {
        this.owner=owner;
        this.view = view;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        owner.callback.onRenderFail(view, message, code);
    }
}
