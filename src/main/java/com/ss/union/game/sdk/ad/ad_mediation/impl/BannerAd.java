/*
 * Adapts a loaded mediation banner to the game's banner contract. show and remove check the
 * calling thread first; off the main thread they post a runnable that calls back in, so all view
 * work runs on the main looper. showInParent detaches the banner view from any earlier parent,
 * adds it with the offsets as margins and records the container in parent, which remove uses to
 * detach the view before destroying the ad. setInteractionCallback stores the game callback and
 * attaches a BannerListener, whose events read that field when they run.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

/**
 * Wraps a loaded GMBannerAd: adds its view to a container or to the activity's content view, and
 * keeps every view change on the main thread.
 */
public class BannerAd implements LGMediationAdBannerAd {
    /**
     * May be null; each method checks it before use.
     */
    final GMBannerAd bannerAd;
    final LGMediationAdNativeBannerAdDTO dto;
    /**
     * Read by BannerListener at delivery time, so replacing it also redirects events already
     * queued.
     */
    private InteractionCallback callback;
    /**
     * The container the view was last added to; null before a successful show and after remove.
     */
    private ViewGroup parent;

    public BannerAd(GMBannerAd bannerAd, LGMediationAdNativeBannerAdDTO dto) {
        this.bannerAd = bannerAd;
        this.dto = dto;
    }

    @Override
    public String getPreEcpm() {
        return bannerAd == null ? "" : bannerAd.getPreEcpm();
    }

    @Override
    public void setInteractionCallback(InteractionCallback interactionCallback) {
        this.callback = interactionCallback;
        // Banner events are forwarded only once this listener is attached, so a callback should be
        // set before showing.
        if (bannerAd != null) {
            bannerAd.setAdBannerListener(new BannerListener(this));
        }
    }

    @Override
    public void show(Activity activity, int xOffset, int yOffset) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Re-enters this method on the main thread with the same arguments.
            MainThreadExecutor.post(new BannerShowRunnable(this, activity, xOffset, yOffset));
            return;
        }
        // Checked only on the main thread, so a null activity from a background caller is logged
        // after the hop.
        if (activity == null) {
            AdDebugLogger.log("show BannerAd activity = null");
            return;
        }
        // The offsets become left and top margins inside the activity's content frame.
        showInParent(activity.findViewById(android.R.id.content), xOffset, yOffset);
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new BannerShowViewGroupRunnable(this, viewGroup));
            return;
        }
        showInParent(viewGroup, 0, 0);
    }

    private void showInParent(ViewGroup group, int left, int top) {
        View view = bannerAd == null ? null : bannerAd.getBannerView();
        if (group == null || view == null) {
            AdDebugLogger.log("show BannerAd parent or view = null");
            return;
        }
        // A view can have only one parent; without this, a second show would make addView throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // FrameLayout params keep the margins also where the parent converts other params (apps
        // targeting before N drop them).
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = left;
        lp.topMargin = top;
        group.addView(view, lp);
        // Set only after a successful add, so remove detaches from the right container.
        parent = group;
    }

    @Override
    public void remove() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new BannerRemoveRunnable(this));
            return;
        }
        if (bannerAd == null) {
            return;
        }
        View view = bannerAd.getBannerView();
        // If show never succeeded, parent is null and only the ad is destroyed.
        if (parent != null && view != null) {
            parent.removeView(view);
        }
        parent = null;
        bannerAd.destroy();
    }

    /**
     * Hands each banner event to the callback current when it arrives, on the main thread.
     */
    static class BannerListener implements GMBannerAdListener {
        final BannerAd owner;

        BannerListener(BannerAd owner) {
            this.owner = owner;
        }

        /**
         * Every event goes through here, so the callback is read on the main thread when the event
         * runs, not when the SDK fires it.
         */
        private void post(final Event event) {
            MainThreadExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    InteractionCallback c = owner.callback;
                    if (c == null) {
                        AdDebugLogger.log("BannerAd InteractionCallback is null");
                    } else {
                        event.deliver(c);
                    }
                }
            });
        }

        @Override
        public void onAdOpened() {
            post(new Event() {
                @Override
                public void deliver(InteractionCallback c) {
                    c.onAdOpened();
                }
            });
        }

        @Override
        public void onAdLeftApplication() {
            post(new Event() {
                @Override
                public void deliver(InteractionCallback c) {
                    c.onAdLeftApplication();
                }
            });
        }

        @Override
        public void onAdClosed() {
            post(new Event() {
                @Override
                public void deliver(InteractionCallback c) {
                    c.onAdClosed();
                }
            });
        }

        @Override
        public void onAdClicked() {
            post(new Event() {
                @Override
                public void deliver(InteractionCallback c) {
                    c.onAdClicked();
                }
            });
        }

        @Override
        public void onAdShow() {
            post(new Event() {
                @Override
                public void deliver(InteractionCallback c) {
                    c.onAdShow();
                }
            });
        }

        @Override
        public void onAdShowFail(final AdError adError) {
            post(new Event() {
                @Override
                public void deliver(InteractionCallback c) {
                    // adError is captured for the deferred event; its code and message are
                    // unpacked only at delivery.
                    c.onAdShowFail(adError.code, adError.message);
                }
            });
        }

        /**
         * One method per event lets post share the null check and the log line.
         */
        interface Event {
            void deliver(InteractionCallback c);
        }
    }
}
