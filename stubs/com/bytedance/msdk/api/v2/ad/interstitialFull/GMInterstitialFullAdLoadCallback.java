// Stand-in for the mediation ad SDK's interstitial-full load callback
// (com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback).
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullAdLoad();

    void onInterstitialFullCached();

    void onInterstitialFullLoadFail(AdError adError);
}
