/*
 * Renders the splash ad into the container; showSplashAd must already have created that container.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class SplashShowRunnable implements Runnable {
    final SplashAdImpl impl;

    SplashShowRunnable(SplashAdImpl impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        impl.splashAd.showAd(impl.container);
    }
}
