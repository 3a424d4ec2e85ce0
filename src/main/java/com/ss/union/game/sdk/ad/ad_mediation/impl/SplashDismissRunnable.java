/*
 * Calls the splash ad's dismiss on the main thread; any run after the first does nothing, because
 * dismiss checks its flag.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class SplashDismissRunnable implements Runnable {
    final SplashAdListener listener;

    SplashDismissRunnable(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.ad.dismiss();
    }
}
