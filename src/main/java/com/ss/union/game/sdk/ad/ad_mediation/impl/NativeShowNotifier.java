/*
 * Main-thread Runnable that passes an ad-show event to the NativeCallback of the
 * NativeExpressListener that posted it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeShowNotifier implements Runnable {
    final NativeExpressListener listener;

    NativeShowNotifier(NativeExpressListener nativeExpressListener){

        this.listener = nativeExpressListener;
    }

    @Override
    public void run() {
        listener.callback.onAdShow();
    }
}
