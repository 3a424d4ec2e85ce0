/*
 * Factory through which the mediation layer creates this network's adapters and starts its SDK.
 * init hands off to YlhInit, and each create method returns a fresh adapter only once YlhInit
 * reports success, otherwise it logs and returns null. Callers therefore must run init and wait
 * for the success flag before creating ads, and must handle a null result.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.content.Context;

import com.ss.union.game.sdk.ad.bidding.adapter.AdFactory;
import com.ss.union.game.sdk.ad.bidding.adapter.InterstitialAd;
import com.ss.union.game.sdk.ad.bidding.adapter.NativeExpressAd;
import com.ss.union.game.sdk.ad.adn.rit.AdnConfig;

public class YLHAdNetwork implements AdFactory {

    private void log(String message) {
        AdLogger.log("YLHAdNetwork", "", message);
    }

    @Override
    public com.ss.union.game.sdk.ad.bidding.adapter.BannerAd createBannerAd() {
        // initialized is set on the UI thread by a task that init posts before it returns.
        if (YlhInit.isInitialized()) {
            return new BannerAd();
        }
        // Null is returned rather than an unready adapter; every create method here follows this
        // pattern.
        log("createBannerAd fail ,YLH not init success");
        return null;
    }

    @Override
    public com.ss.union.game.sdk.ad.bidding.adapter.FullScreenAd createFullScreenAd() {
        if (YlhInit.isInitialized()) {
            return new FullScreenAd();
        }
        log("createFullScreenAd fail ,YLH not init success");
        return null;
    }

    @Override
    public InterstitialAd createInterstitialAd() {
        if (YlhInit.isInitialized()) {
            return new YlhInterstitialAd();
        }
        log("createInterstitialAd fail ,YLH not init success");
        return null;
    }

    @Override
    public NativeExpressAd createNativeExpressAd() {
        if (YlhInit.isInitialized()) {
            return new YlhNativeExpressAd();
        }
        log("createNativeExpressAd fail ,YLH not init success");
        return null;
    }

    @Override
    public com.ss.union.game.sdk.ad.bidding.adapter.RewardAd createRewardAd() {
        if (YlhInit.isInitialized()) {
            return new RewardAd();
        }
        log("createRewardAd fail ,YLH not init success");
        return null;
    }

    @Override
    public void init(Context context, AdnConfig initConfig) {
        log("start init");
        // A second call after success returns without re-initialising, since YlhInit checks the
        // flag first.
        YlhInit.init(context, initConfig);
    }
}
