/*
 * Game-facing handle for a loaded interstitial ad that delegates to the SDK ad and adds a skip
 * switch. The game sets an InteractionCallback first and then shows the ad. Showing binds a fresh
 * InterstitialFullAdListener to the SDK ad, so events reach the callback in place at show time.
 * While AdSwitch is enabled, isReady reports true and showing calls the callback's video-complete
 * and closed methods without ever touching the SDK ad. A call from a thread other than the main
 * looper is deferred through a posted task.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdSwitch;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

public class InterstitialFullAdWrapper implements LGMediationAdInterstitialFullAd {

    private final LGMediationAdInterstitialFullAdDTO dto;
    private GMInterstitialFullAd ad;
    /**
     * Read only when showInterstitialFullAd runs; changing it after showing does not affect the
     * listener already bound.
     */
    private LGMediationAdInterstitialFullAd.InteractionCallback callback;

    public InterstitialFullAdWrapper(GMInterstitialFullAd ad, LGMediationAdInterstitialFullAdDTO dto) {
        this.ad = ad;
        this.dto = dto;
    }

    private void bindInteractionListener(GMInterstitialFullAd ad, InteractionCallback callback) {
        // Each call installs a new listener, replacing any listener bound by an earlier show.
        if (ad != null) ad.setAdInterstitialFullListener(new InterstitialFullAdListener(this, callback));
    }

    @Override
    public void destroy() {
        if (this.ad != null) this.ad.destroy();
    }

    @Override
    public String getPreEcpm() {
        // With no SDK ad this returns "" instead of asking the SDK.
        return this.ad == null ? "" : this.ad.getPreEcpm();
    }

    @Override
    public boolean isReady() {
        // True whenever AdSwitch is enabled, even with a null ad, because the show path then skips
        // the ad entirely; otherwise the SDK's own readiness decides.
        return AdSwitch.isEnabled() || (this.ad != null && this.ad.isReady());
    }

    @Override
    public void setInteractionCallback(LGMediationAdInterstitialFullAd.InteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showInterstitialFullAd(Activity activity) {
        // Calls off the main looper are handed to an InterstitialFullShowRunnable with the same
        // activity and return at once; the steps below run only on the main looper.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new InterstitialFullShowRunnable(this, activity));
            return;
        }
        // When ads are skipped, report the ad as watched and closed without showing it
        if (AdSwitch.isEnabled()) {
            // With no callback set, the skip path does nothing at all.
            if (this.callback != null) {
                this.callback.onVideoComplete();
                this.callback.onInterstitialFullClosed();
            }
            return;
        }
        AdDebugLogger.log("showInterstitialFullAd() Start");
        if (this.ad != null) {
            // The listener is bound just before showAd so it is in place for the first event; a
            // null ad makes the whole show a silent no-op.
            this.bindInteractionListener(this.ad, this.callback);
            this.ad.showAd(activity);
        }
    }
}
