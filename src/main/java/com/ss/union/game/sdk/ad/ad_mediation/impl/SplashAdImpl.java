/*
 * Shows a GMSplashAd inside a full-screen FrameLayout added straight to the activity's
 * WindowManager, above its content. On the main thread, showSplashAd installs a SplashAdListener,
 * adds the container and posts SplashShowRunnable to render the ad into it. The listener's posted
 * tasks later call dismiss or destroy. dismiss removes the container and fires onAdDismiss once,
 * guarded by a flag, so every path that ends the ad reports it a single time.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

public class SplashAdImpl implements LGMediationAdSplashAd {
    public static final String TAG = "LGMediationAdSplashAdImpl";
    final LGMediationAdSplashAdDTO adDto;
    GMSplashAd splashAd;
    /**
     * Once non-null, it marks that showing has begun, and later showSplashAd calls return early.
     */
    FrameLayout container;
    private Activity activity;
    LGMediationAdSplashAd.InteractionCallback callback;
    /**
     * Set true by the first dismiss and never reset, so this instance reports dismissal at most
     * once.
     */
    private boolean dismissed = false;

    public SplashAdImpl(GMSplashAd splashAd, LGMediationAdSplashAdDTO adDto) {
        this.splashAd = splashAd;
        this.adDto = adDto;
    }

    @Override
    public void setInteractionCallback(final LGMediationAdSplashAd.InteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getPreEcpm() {
        if (splashAd == null) {
            return "";
        } else {
            return splashAd.getPreEcpm();
        }
    }

    @Override
    public void showSplashAd(final Activity activity) {
        if (activity == null) {
            AdDebugLogger.log("showSplashVideoAd() activity = null");
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new ShowSplashAdTask(this, activity));
            return;
        }
        AdDebugLogger.log("showSplashVideoAd() start");
        if (container != null) {
            AdDebugLogger.log("showSplashVideoAd() mContainerView != null");
            return;
        }
        // Stored before the container exists, so whenever container is non-null, dismiss has an
        // activity whose window manager can remove it.
        this.activity = activity;
        splashAd.setAdSplashListener(new SplashAdListener(this));
        container = new FrameLayout(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(lp);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        try {
            activity.getWindowManager().addView(container, params);
            // Posting through the container lets showAd run once the view is attached to the new
            // window, not while it is still detached.
            container.post(new SplashShowRunnable(this));
            AdDebugLogger.log("showSplashVideoAd() addView success");
        } catch (Throwable t) {
            AdDebugLogger.log("showSplashVideoAd() addView error " + t.getMessage());
            // If the window refuses the view, dismiss runs at once, so the game still gets
            // onAdDismiss.
            dismiss();
        }
    }

    final void dismiss() {
        // Example: on a skip, onAdSkip runs, then destroy calls dismiss, which sets the flag and
        // fires the callback; a later SDK dismiss event reaches this point and simply returns.
        if (dismissed) {
            return;
        }
        dismissed = true;
        try {
            if (container != null) {
                // 移除开屏
                container.removeAllViews();
                activity.getWindowManager().removeView(container);
            }
        } catch (Throwable ignored) {
        }

        if (callback != null) {
            callback.onAdDismiss();
        }
    }

    @Override
    public void destroy() {
        try {
            if (splashAd != null) {
                splashAd.destroy();
            }
        } catch (Throwable ignored) {
        }
        dismiss();
    }
}
