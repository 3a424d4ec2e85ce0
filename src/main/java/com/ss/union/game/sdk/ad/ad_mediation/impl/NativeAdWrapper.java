/*
 * Wraps a mediation native express ad for the game: it reports readiness and network details,
 * forwards callback registration to the SDK ad through adapter classes, and places or removes the
 * ad's express view on screen. Showing and destroying touch views, so they run on the main thread.
 * When called from another thread, each posts a task (NativeAdShowTask, NativeAdShowAtPositionTask
 * or NativeDestroyNotifier) that reaches the main-thread branch. showInParent records parent and
 * adView, and destroy reads both. Container size comes from width and height, which stay 0 until
 * NativeRenderSuccessNotifier sets them after a successful render.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import framework.engine.android.app.base.common.util.ScreenUtils;

/**
 * 广告view的包装类
 */
public class NativeAdWrapper implements LGMediationAdNativeAd {
    public GMNativeAd nativeAd;
    LGMediationAdNativeAdDTO dto;
    /**
     * Rendered size in dp, written by NativeRenderSuccessNotifier from onRenderSuccess; both are 0
     * before that, and showInParent converts them to pixels for the container.
     */
    float width;
    float height;
    /**
     * Set by showInParent once the group and its context pass the null checks. It is set before
     * the express view is checked, so it can be non-null even when nothing was added.
     */
    private ViewGroup parent;
    /**
     * Container built by the most recent successful showInParent; destroy clears it and removes it
     * from parent.
     */
    private TTNativeAdView adView;

    public NativeAdWrapper(GMNativeAd nativeAd, LGMediationAdNativeAdDTO dto) {
        this.nativeAd = nativeAd;
        this.dto = dto;
    }

    @Override
    public boolean isReady() {

        // Returns false when no SDK ad was supplied, otherwise defers to the SDK's own readiness.
        return nativeAd != null && nativeAd.isReady();
    }

    @Override
    public String getSlotId() {
        // Reads the serving network's slot id from the show eCPM info. Missing info or an empty id
        // both yield null, so callers never receive "".
        if (nativeAd.getShowEcpm() != null && !TextUtils.isEmpty(nativeAd.getShowEcpm().getAdNetworkRitId())) {
            return nativeAd.getShowEcpm().getAdNetworkRitId();
        }
        return null;
    }

    @Override
    public String getAdnName() {
        // Same rule for the network platform name: absent eCPM info or an empty name returns null.
        if (nativeAd.getShowEcpm() != null && !TextUtils.isEmpty(nativeAd.getShowEcpm().getAdNetworkPlatformName())) {
            return nativeAd.getShowEcpm().getAdNetworkPlatformName();
        }
        return null;
    }

    @Override
    public String getPreEcpm() {

        return nativeAd.getPreEcpm();
    }

    @Override
    public void showNativeAd(ViewGroup viewGroup) {

        // Comparing loopers tells whether this is the main thread. Off it, the call is re-posted
        // as a task and returns at once, so the view is added later, not before this returns.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new NativeAdShowTask(this, viewGroup));
        } else {
            AdDebugLogger.log("show NativeAd parent");
            // Showing in a caller's ViewGroup places the container with zero margins.
            showInParent(viewGroup, 0, 0);
        }
    }

    @Override
    public void showNativeAd(Activity activity, int leftMargin, int topMargin) {

        if (Looper.getMainLooper() != Looper.myLooper()) {
            // The margins travel with the task, so the re-run on the main thread places the ad at
            // the same offsets.
            MainThreadExecutor.post(new NativeAdShowAtPositionTask(this, activity, leftMargin, topMargin));
        } else {
            AdDebugLogger.log("show NativeAd activity"+leftMargin+" "+topMargin);
            if (activity==null){
                AdDebugLogger.log("show NativeAd activity = null");
                return;
            }
            if (activity.getWindow()==null){
                AdDebugLogger.log("show NativeAd window = null");
                return ;
            }
            if (activity.getWindow().getDecorView()==null){
                AdDebugLogger.log("show NativeAd decorView = null");
                return ;
            }
            // The ad goes into the activity's content frame, with the margins offsetting the
            // container from that frame's top-left corner.
            ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            showInParent(parent, leftMargin, topMargin);
        }
    }

    @Override
    public void setVideoCallback(VideoCallback videoCallback) {
        // Each callback setter wraps the game's callback in an adapter that also holds this
        // wrapper, then registers the adapter on the SDK ad.
        nativeAd.setVideoListener(new NativeVideoListenerAdapter(this, videoCallback));
    }

    @Override
    public void render() {
        nativeAd.render();
    }

    @Override
    public void setNativeCallback(NativeCallback nativeCallback) {
        nativeAd.setNativeAdListener(new NativeExpressListener(this, nativeCallback));
    }

    @Override
    public void setDislikeCallback(Activity activity, DislikeCallback dislikeCallback) {
        nativeAd.setDislikeCallback(activity, new NativeDislikeCallbackAdapter(this, dislikeCallback));
    }

    @Override
    public void destroy() {
        // Detaching views must happen on the main thread; off it, a NativeDestroyNotifier calls
        // destroy again there.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new NativeDestroyNotifier(this));
            return;
        }
        AdDebugLogger.log("remove NativeAd");
        // With no recorded parent no container was attached, so only the SDK ad is destroyed.
        if (parent == null) {
            AdDebugLogger.log("remove NativeAd mParent is null");
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            return;
        }
        try {
            if(adView!=null){
                // Clearing the container first detaches the express view from it before the SDK ad
                // is torn down.
                adView.removeAllViews();
            }
            if (nativeAd != null) {
                // An exception from the SDK's destroy is swallowed so the container is still
                // removed from parent afterwards.
                try {
                    nativeAd.destroy();
                } catch (Throwable e) {
                }
            }

            parent.removeView(adView);
            AdDebugLogger.log("remove NativeAd success");

        } catch (Throwable throwable) {
            // Any failure while detaching is logged instead of being thrown to the caller.
            AdDebugLogger.log("remove NativeAd error "+throwable.getMessage());
        }
    }

    /**
     * Main-thread step shared by both show methods. It moves the express view into a new
     * TTNativeAdView sized from width and height, then adds that container to viewGroup. It
     * returns early with nothing added if the group or its context is null or the SDK has no
     * express view.
     */
    private void showInParent(ViewGroup viewGroup, int leftMargin, int topMargin) {

        AdDebugLogger.log("show NativeAd inner"); 

        if (viewGroup == null) {
            AdDebugLogger.log("show NativeAd parent = null");
            return;
        }
        if (viewGroup.getContext() == null) {
            AdDebugLogger.log("show NativeAd parent.getContext() = null");
            return;
        }
        parent = viewGroup;
        View view = nativeAd.getExpressView();
        if (view == null) {
            AdDebugLogger.log("show NativeAd  = null");
            return;
        }
        // A view can have only one parent, and addView throws if it already has one, so the
        // express view is detached from any earlier container first.
        if (view.getParent() != null) {

            ((ViewGroup) view.getParent()).removeView(view);
        }
        // If detaching did not clear the parent, the show is abandoned rather than letting addView
        // fail.
        if (view.getParent() != null) {
            AdDebugLogger.log("show NativeAd had parent");
            return ;
        }
        // A container from an earlier show is taken off its parent, so destroy has only one to
        // remove.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        // Inside the container the express view spans the full width, wraps its height and is
        // centred.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER;
        view.setLayoutParams(flp);

        adView = new TTNativeAdView(viewGroup.getContext());

        // The container's pixel size is the render size in dp converted by ScreenUtils.dpToPx.
        // Before a successful render both inputs are 0.
        FrameLayout.LayoutParams nativeAdViewLayoutParams = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(width),
                ScreenUtils.dpToPx(height));

        // Margins are set on the container, not the express view, so it is the container that is
        // offset inside viewGroup.
        nativeAdViewLayoutParams.topMargin = topMargin;
        nativeAdViewLayoutParams.leftMargin = leftMargin;
        adView.setLayoutParams(nativeAdViewLayoutParams);
        adView.addView(view);
        viewGroup.addView(adView);
        AdDebugLogger.log("show NativeAd addView success"+"width = "+viewGroup.getWidth() + " hight = "+viewGroup.getHeight());
    }
}
