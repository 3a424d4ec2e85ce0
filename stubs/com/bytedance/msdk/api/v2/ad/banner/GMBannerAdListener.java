// Stand-in for the mediation ad SDK's banner interaction listener
// (com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener).
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdClicked();

    void onAdShow();

    void onAdShowFail(AdError adError);
}
