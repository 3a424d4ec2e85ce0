package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Banner ad contract: show in a container or at an offset on an activity, and remove.
 */
public interface LGMediationAdBannerAd extends LGMediationAdBaseAd {

    /**
     * In BannerAd the offsets become left and top margins, in pixels, within the activity's
     * content view.
     */
    void show(Activity activity, int xOffset, int yOffset);

    void show(ViewGroup viewGroup);

    /**
     * In BannerAd this also destroys the underlying banner.
     */
    void remove();

    void setInteractionCallback(InteractionCallback callback);

    interface InteractionCallback {
        void onAdClicked();

        void onAdClosed();

        void onAdLeftApplication();

        void onAdOpened();

        void onAdShow();

        void onAdShowFail(int code, String message);
    }
}
