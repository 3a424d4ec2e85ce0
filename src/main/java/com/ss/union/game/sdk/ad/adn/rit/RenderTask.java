/*
 * Runnable made by renderAsync that calls the wrapped data's renderAd when it executes.
 */
package com.ss.union.game.sdk.ad.adn.rit;

class RenderTask implements Runnable {
    final NativeAdData view;

    RenderTask(NativeAdData view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.renderAd();
    }
}
