/*
 * Main-thread Runnable that wraps the loaded banner and its DTO in a new BannerAd and hands it to
 * the owning callback's listener.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class BannerLoadNotifier implements Runnable {
    final BannerAdLoadCallback owner;

    BannerLoadNotifier(BannerAdLoadCallback bannerAdLoadCallback) {

        this.owner = bannerAdLoadCallback;
    }

    @Override
    public void run() {
        owner.listener.onBannerAdLoad(new BannerAd(owner.bannerAd, owner.dto));
    }
}
