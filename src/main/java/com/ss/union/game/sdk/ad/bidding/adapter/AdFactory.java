/*
 * Declares how an ad network is initialised with a context and its config, and how it builds each
 * of the five ad formats.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import android.content.Context;

import com.ss.union.game.sdk.ad.adn.rit.AdnConfig;

public interface AdFactory {

    void init(Context context, AdnConfig adnInfo);

    // 创建广告
    RewardAd createRewardAd();

    BannerAd createBannerAd();

    NativeExpressAd createNativeExpressAd();

    InterstitialAd createInterstitialAd();

    FullScreenAd createFullScreenAd();
}
