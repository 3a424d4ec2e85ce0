package com.ss.union.game.sdk.ad.ylh;

import android.content.Context;

import com.ss.union.game.sdk.ad.bidding.adapter.AdFactory;
import com.ss.union.game.sdk.ad.bidding.adapter.InterstitialAd;
import com.ss.union.game.sdk.ad.bidding.adapter.NativeExpressAd;
import com.ss.union.game.sdk.ad.core.param.InitConfig;

/**
 * Creates ad objects for this network; every factory method returns null until initialisation has
 * finished.
 */
public class YLHAdNetwork implements AdFactory {

    private void log(String message) {
        AdLogger.log("YLHAdNetwork", "", message);
    }

    @Override
    public com.ss.union.game.sdk.ad.core.base.BannerAd createBannerAd() {
        // initialized is set asynchronously on the UI thread, so a call made right after init
        // usually still returns null.
        if (YlhInit.isInitialized()) {
            return new BannerAd();
        }
        log("createBannerAd fail ,YLH not init success");
        return null;
    }

    @Override
    public com.ss.union.game.sdk.ad.core.base.FullScreenAd createFullScreenAd() {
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
    public com.ss.union.game.sdk.ad.core.base.RewardAd createRewardAd() {
        if (YlhInit.isInitialized()) {
            return new RewardAd();
        }
        log("createRewardAd fail ,YLH not init success");
        return null;
    }

    @Override
    public void init(Context context, InitConfig initConfig) {
        log("start init");
        // Returns at once; the real work runs on the thread pool.
        YlhInit.init(context, initConfig);
    }
}
