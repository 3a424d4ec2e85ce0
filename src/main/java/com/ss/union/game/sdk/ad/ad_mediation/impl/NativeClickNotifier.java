/*
 * Main-thread Runnable that passes an ad click to the NativeCallback held by the
 * NativeExpressListener that posted it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeClickNotifier implements Runnable {
    final NativeExpressListener listener;

    NativeClickNotifier(NativeExpressListener nativeExpressListener){

        this.listener = nativeExpressListener;
    }

    @Override
    public void run() {
        listener.callback.onAdClicked();
    }
}
