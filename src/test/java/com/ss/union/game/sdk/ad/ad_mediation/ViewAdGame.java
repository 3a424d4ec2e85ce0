/*
 * Stands in for the game in the banner, native and splash tests. It implements those ads' load
 * listeners and interaction, video and dislike callbacks, appends a short string for each callback
 * to events, and keeps each loaded ad for the test to drive. The static tracked method reads the
 * events AppLog recorded, so tests can count logged ad actions alongside the listener entries.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.view.View;

import com.bytedance.applog.AppLog;
import com.bytedance.msdk.api.AdError;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The game's side of the banner, native and splash ads: keeps the loaded ads and writes down every callback. */
class ViewAdGame implements LGMediationAdService.MediationBannerAdListener,
        LGMediationAdService.MediationNativeAdListener,
        LGMediationAdService.MediationSplashAdListener,
        LGMediationAdBannerAd.InteractionCallback,
        LGMediationAdNativeAd.NativeCallback,
        LGMediationAdNativeAd.VideoCallback,
        LGMediationAdNativeAd.DislikeCallback,
        LGMediationAdSplashAd.InteractionCallback {
    /**
     * Callbacks in arrival order, shared by the load listeners and all interaction callbacks.
     */
    final List<String> events = new ArrayList<>();
    LGMediationAdBannerAd banner;
    /**
     * The whole list from onNativeAdLoad. Tests drive element 0 and read the size only through the
     * "load N" entry.
     */
    List<LGMediationAdNativeAd> natives;
    LGMediationAdSplashAd splash;

    /** How many ad events AppLog recorded for this code id and action. */
    static int tracked(String codeID, String action) {
        // Counts only events whose params match both the code id and the action, e.g.
        // tracked("splash_2", "show") counts show events of that one slot.
        int count = 0;
        for (JSONObject event : AppLog.getEvents()) {
            // Each recorded event is expected to carry a params object. For one without it,
            // optJSONObject returns null and the next line throws.
            JSONObject p = event.optJSONObject("params");
            if (codeID.equals(p.optString("code_id")) && action.equals(p.optString("action"))) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onError(int code, String message) {
        events.add("error " + code);
    }

    @Override
    public void onBannerAdLoad(LGMediationAdBannerAd bannerAd) {
        events.add("load");
        banner = bannerAd;
    }

    @Override
    public void onNativeAdLoad(List<LGMediationAdNativeAd> nativeAds) {
        // The count makes the requested adCount visible, e.g. "load 2".
        events.add("load " + nativeAds.size());
        natives = nativeAds;
    }

    @Override
    public void onSplashAdLoad(LGMediationAdSplashAd splashAd) {
        events.add("load");
        splash = splashAd;
    }

    @Override
    public void onTimeout() {
        events.add("timeout");
    }

    @Override
    public void onAdShow() {
        events.add("show");
    }

    @Override
    public void onAdClicked() {
        events.add("click");
    }

    @Override
    public void onAdClosed() {
        events.add("close");
    }

    @Override
    public void onAdLeftApplication() {
        events.add("left");
    }

    @Override
    public void onAdOpened() {
        events.add("opened");
    }

    @Override
    public void onAdShowFail(int code, String message) {
        events.add("showFail " + code);
    }

    @Override
    public void onAdSkip() {
        events.add("skip");
    }

    @Override
    public void onAdDismiss() {
        events.add("dismiss");
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        // Floats print with a decimal point, e.g. "render 300.0x150.0".
        events.add("render " + width + "x" + height);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // Only the code is kept, e.g. "renderFail 40003".
        events.add("renderFail " + code);
    }

    @Override
    public void onVideoStart() {
        events.add("videoStart");
    }

    @Override
    public void onVideoPause() {
        events.add("videoPause");
    }

    @Override
    public void onVideoResume() {
        events.add("videoResume");
    }

    @Override
    public void onVideoCompleted() {
        events.add("videoCompleted");
    }

    @Override
    public void onVideoError(AdError error) {
        // Records the code field of the SDK's AdError.
        events.add("videoError " + error.code);
    }

    @Override
    public void onClose(int position, String value) {
        // Records the position and text of the dislike choice, e.g. "dislike 0 not interested".
        events.add("dislike " + position + " " + value);
    }
}
