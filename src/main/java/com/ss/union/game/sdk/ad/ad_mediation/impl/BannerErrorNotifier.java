/*
 * Main-thread Runnable that passes a banner load failure's code and message to the listener held
 * by the BannerAdLoadCallback that posted it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class BannerErrorNotifier implements Runnable {
    final BannerAdLoadCallback owner;
    final int code;
    final String message;

    BannerErrorNotifier(BannerAdLoadCallback bannerAdLoadCallback, int code, String message) {

        this.owner = bannerAdLoadCallback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        owner.listener.onError(code, message);
    }
}
