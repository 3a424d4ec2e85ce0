// Stand-in for the mediation ad SDK's banner load callback
// (com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback).
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {
    void onAdLoaded();

    void onAdFailedToLoad(AdError adError);
}
