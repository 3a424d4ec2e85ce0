/*
 * Wraps a GMFullVideoAd behind the LGMediationAdFullScreenVideoAd interface. The game stores a
 * callback with setInteractionCallback. Each show call first moves to the main thread if needed.
 * When AdSwitch.isEnabled() is true it fakes a finished, closed playback; otherwise it binds a
 * fresh FullVideoAdListener carrying the current callback and asks the SDK ad to show. Readiness,
 * destroy and eCPM calls pass straight through to the wrapped ad, guarded against a null ad.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdSwitch;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

import java.util.HashMap;
import java.util.Map;

public class FullScreenVideoAdImpl implements LGMediationAdFullScreenVideoAd {

    private GMFullVideoAd fullVideoAd;
    /**
     * Read only at show time: bindCallback copies it into a new listener, so a callback set after
     * a show never reaches that show's events.
     */
    private LGMediationAdFullScreenVideoAd.InteractionCallback callback;
    private final LGMediationAdFullScreenVideoAdDTO adDto;

    public FullScreenVideoAdImpl(GMFullVideoAd fullVideoAd, LGMediationAdFullScreenVideoAdDTO adDto) {
        this.fullVideoAd = fullVideoAd;
        this.adDto = adDto;
    }

    @Override
    public boolean isReady() {
        // With the switch on, this reports ready even when the wrapped ad is null, matching the
        // show methods, which then skip the SDK.
        if (AdSwitch.isEnabled()) {
            return true;
        }

        if (fullVideoAd != null) {
            return fullVideoAd.isReady();
        } else {
            return false;
        }
    }

    /**
     * 绑定游戏可以传进来的广告 listener
     *
     * @param callback
     */
    private void bindCallback(GMFullVideoAd fullVideoAd, LGMediationAdFullScreenVideoAd.InteractionCallback callback) {
        // A new listener is installed on every show and replaces any earlier one, so SDK events go
        // to the callback that was current at that show.
        if (fullVideoAd != null) {
            fullVideoAd.setFullVideoAdListener(new FullVideoAdListener(this, callback));
        }
    }

    @Override
    public void destroy() {
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
    }

    @Override
    public void setInteractionCallback(final LGMediationAdFullScreenVideoAd.InteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    @android.support.annotation.MainThread
    public void showFullScreenVideoAd(final Activity activity) {
        // Off the main thread, the request is replayed later by a posted task and this call
        // returns at once, with no result.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new ShowFullScreenVideoTask(this, activity));
            return;
        }
        // With the switch on, the callback gets onVideoComplete and then onFullVideoAdClosed,
        // synchronously and in that order, and the SDK ad is never touched.
        if (AdSwitch.isEnabled()) {
            if (callback != null) {
                callback.onVideoComplete();
                callback.onFullVideoAdClosed();
            }
            return;
        }
        AdDebugLogger.log("showFullScreenVideoAd() Start");
        if (fullVideoAd != null) {
            bindCallback(fullVideoAd, callback);
            fullVideoAd.showFullAd(activity);
        }
    }

    @Override
    public void showFullScreenVideoAd(final Activity activity, TTAdConstant.GroMoreRitScenes gmScenes, String scenes) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new ShowFullScreenVideoWithScenesTask(this, activity, gmScenes, scenes));
            return;
        }
        if (AdSwitch.isEnabled()) {
            if (callback != null) {
                callback.onVideoComplete();
                callback.onFullVideoAdClosed();
            }
            return;
        }

        // A null gmScenes drops to the plain overload, which repeats the thread and switch checks
        // and shows without extras.
        if (null == gmScenes) {
            showFullScreenVideoAd(activity);
            return;
        }

        // Both scene keys are stored; scenes may be null and is kept as is, since HashMap allows
        // null values.
        Map<TTAdConstant.GroMoreExtraKey, Object> extraKeyObjectMap = new HashMap<>(2);
        extraKeyObjectMap.put(TTAdConstant.GroMoreExtraKey.RIT_SCENES, gmScenes);
        extraKeyObjectMap.put(TTAdConstant.GroMoreExtraKey.CUSTOMIZE_RIT_SCENES, scenes);

        AdDebugLogger.log("showFullScreenVideoAd() with scenes  Start");
        if (fullVideoAd != null) {
            bindCallback(fullVideoAd, callback);
            fullVideoAd.showFullAd(activity, extraKeyObjectMap);
        }
    }

    @Override
    public String getPreEcpm() {
        if (fullVideoAd == null) {
            return "";
        } else {
            return fullVideoAd.getPreEcpm();
        }
    }
}
