/*
 * Wraps one loaded SDK reward ad and its request DTO as the game-facing rewarded video ad. Both
 * show methods first move themselves onto the main looper, then take one of three paths. When
 * AdSwitch is enabled, the reward callbacks fire without any ad. When coupon skipping is on and a
 * coupon is held, the same callbacks fire, a toast is shown and a coupon is consumed. Otherwise
 * the listener adapter is bound and the SDK ad is shown. The InteractionCallback must be set
 * before showing, because the adapter captures it at show time.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;
import android.os.Looper;
import android.support.annotation.MainThread;

import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdSwitch;
import com.ss.union.game.sdk.core.base.coupon.net.CouponManager;

import java.util.HashMap;
import java.util.Map;

import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import framework.engine.android.app.base.common.util.ToastHelper;

public class RewardVideoAdWrapper implements LGMediationAdRewardVideoAd {
    private final LGMediationAdRewardVideoAdDTO adDto;
    private GMRewardAd rewardAd;
    private InteractionCallback interactionCallback;

    public RewardVideoAdWrapper(GMRewardAd gmRewardAd, LGMediationAdRewardVideoAdDTO adDTO) {
        rewardAd = gmRewardAd;
        adDto = adDTO;
    }

    /**
     * A fresh adapter is attached on every show and carries whichever callback is set at that
     * moment.
     */
    private void bindRewardListener(GMRewardAd ad, InteractionCallback interactionCallback) {
        ad.setRewardAdListener(new RewardAdListenerAdapter(this, interactionCallback));
    }

    @Override
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    @Override
    public String getPreEcpm() {
        return rewardAd == null ? "" : rewardAd.getPreEcpm();
    }

    @Override
    public boolean isReady() {
        // With AdSwitch enabled the ad reports ready even if nothing is loaded, which matches the
        // show path that skips the SDK entirely.
        if (AdSwitch.isEnabled()) {
            return true;
        }
        return rewardAd != null && rewardAd.isReady();
    }

    @Override
    public void setInteractionCallback(InteractionCallback interactionCallback) {
        this.interactionCallback = interactionCallback;
    }

    @MainThread
    @Override
    public void showRewardAd(Activity activity) {
        // Off the main looper, the call is posted as a RewardShowRunnable and returns at once, so
        // the checks below run only on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.runOnMainThread(new RewardShowRunnable(this, activity));
            return;
        }
        if (AdSwitch.isEnabled()) {
            // Fires a synthetic sequence: complete, then verify with true, amount 1.0 and name
            // "1", then closed. With a null callback nothing is reported.
            if (interactionCallback != null) {
                interactionCallback.onVideoComplete();
                interactionCallback.onRewardVerify(true, 1.0F, "1");
                interactionCallback.onRewardedAdClosed();
            }
        } else if (CouponManager.enableSkipCoupon() && CouponManager.couponCount > 0) {
            // A coupon grants the reward without showing the ad
            if (interactionCallback != null) {
                interactionCallback.onVideoComplete();
                interactionCallback.onRewardVerify(true, 1.0F, "1");
                interactionCallback.onRewardedAdClosed();
            }
            // The toast and the coupon consume run even when no callback is set;
            // CouponConsumeCallback receives this wrapper.
            ToastHelper.getInstance().showToast("已消耗一张免广告券，为你跳过广告");
            CouponManager.consumeCoupon(new CouponConsumeCallback(this));
        } else {
            AdDebugLogger.log("showRewardAd() start");
            if (rewardAd != null) {
                // The listener is bound before showing, so events from this show go to an adapter
                // holding the current callback.
                bindRewardListener(rewardAd, interactionCallback);
                rewardAd.showRewardAd(activity);
                // checkCoupon runs only when coupon skipping is enabled, and only after an actual
                // SDK show was requested.
                if (CouponManager.enableSkipCoupon()) {
                    CouponManager.checkCoupon();
                }
            }
        }
    }

    @Override
    public void showRewardAd(Activity activity, TTAdConstant.GroMoreRitScenes gmRitScenes, String customRitScenes) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.runOnMainThread(new RewardShowWithSceneRunnable(this, activity, gmRitScenes, customRitScenes));
            return;
        }
        // Takes the same three paths as the plain show, except that the synthetic callbacks fire
        // verify before complete, then closed.
        if (AdSwitch.isEnabled()) {
            if (interactionCallback != null) {
                interactionCallback.onRewardVerify(true, 1.0F, "1");
                interactionCallback.onVideoComplete();
                interactionCallback.onRewardedAdClosed();
            }
        } else if (CouponManager.enableSkipCoupon() && CouponManager.couponCount > 0) {
            if (interactionCallback != null) {
                interactionCallback.onRewardVerify(true, 1.0F, "1");
                interactionCallback.onVideoComplete();
                interactionCallback.onRewardedAdClosed();
            }
            ToastHelper.getInstance().showToast("已消耗一张免广告券，为你跳过广告");
            CouponManager.consumeCoupon(new CouponConsumeCallbackAlt(this));
        } else if (gmRitScenes == null) {
            showRewardAd(activity);
        } else {
            // The scene extras go to the ad with the show
            Map showExtras = new HashMap();
            showExtras.put(TTAdConstant.GroMoreExtraKey.RIT_SCENES, gmRitScenes);
            showExtras.put(TTAdConstant.GroMoreExtraKey.CUSTOMIZE_RIT_SCENES, customRitScenes);
            AdDebugLogger.log("showRewardAd() with scenes start");
            if (rewardAd != null) {
                bindRewardListener(rewardAd, interactionCallback);
                rewardAd.showRewardAd(activity, showExtras);
                if (CouponManager.enableSkipCoupon()) {
                    CouponManager.checkCoupon();
                }
            }
        }
    }
}
