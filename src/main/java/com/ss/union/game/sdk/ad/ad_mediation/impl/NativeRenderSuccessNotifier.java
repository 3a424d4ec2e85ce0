/*
 * Main-thread Runnable that stores the rendered width and height on the wrapper before notifying
 * the NativeCallback. A show started from onRenderSuccess therefore already sizes its container
 * from them.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeRenderSuccessNotifier implements Runnable {
    final NativeExpressListener owner;
    final float width;
    final float height;

    NativeRenderSuccessNotifier(NativeExpressListener owner, float width, float height) {
        this.owner=owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        owner.nativeAd.width = width;
        owner.nativeAd.height = height;
        owner.callback.onRenderSuccess(owner.nativeAd.width, owner.nativeAd.height);
    }
}
