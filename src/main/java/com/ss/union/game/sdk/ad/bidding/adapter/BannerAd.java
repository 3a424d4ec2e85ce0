/*
 * Base for banner adapters. A subclass loads through its network and reports each event through
 * the notify and dispatch methods. Each of these posts a task to the main thread through
 * CBThreadUtils, and that task invokes the matching UIThread callback on the listener. When no
 * listener is set, the event is dropped rather than queued, so a listener attached later never
 * sees earlier events. doShow does nothing here, and the subclass provides the banner view.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import android.app.Activity;
import android.view.View;

import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.rit.BannerLoadParams;

public abstract class BannerAd extends AdNetworkBase<BannerLoadParams, BannerAd.BannerAdListener> {

    /**
     * The code and message are stored in the posted task and reach onAdLoadFailedUIThread
     * unchanged on the main thread.
     */
    public void dispatchLoadFailed(int code, String message) {
        if (listener != null) {
            listener.postLoadFailed(code, message);
        }
    }

    public void notifyAdLoaded() {
        if (listener != null) {
            listener.postLoaded();
        }
    }

    public void notifyClick() {
        if (listener != null) {
            listener.postClick();
        }
    }

    public void notifyClosed() {
        if (listener != null) {
            listener.postClosed();
        }
    }

    public void notifyLeftApplication() {
        if (listener != null) {
            listener.postLeftApplication();
        }
    }

    /**
     * Protected, unlike the other notify methods, so only subclasses and classes in this package
     * can report that the banner opened.
     */
    protected void notifyOpened() {
        if (listener != null) {
            listener.postOpened();
        }
    }

    public void notifyShow() {
        if (listener != null) {
            listener.postShow();
        }
    }

    /**
     * Banners do nothing on show by default (the view is shown); subclasses may override.
     */
    @Override
    protected void doShow(Activity activity) {

    }

    /**
     * Each subclass supplies the view; this base class never creates or caches one.
     */
    public abstract View getBannerView();

    /**
     * The UIThread callbacks are reached only through the private post methods below. Those
     * methods can be called by the enclosing BannerAd, so every callback runs on the main looper.
     */
    public static abstract class BannerAdListener {

        public abstract void onAdLoadedUIThread();

        public abstract void onAdLoadFailedUIThread(int code, String message);

        public abstract void onBannerAdShowUIThread();

        public abstract void onBannerAdClickUIThread();

        public abstract void onBannerAdClosedUIThread();

        public abstract void onBannerAdOpenedUIThread();

        public abstract void onBannerAdLeftApplicationUIThread();

        /**
         * Each event builds a new task and posts it to the main handler, so events notified from
         * one thread arrive in the order they were notified.
         */
        private void postShow() {
            CBThreadUtils.runOnUIThread(new BannerShowTask(this));
        }

        private void postClick() {
            CBThreadUtils.runOnUIThread(new BannerClickTask(this));
        }

        private void postClosed() {
            CBThreadUtils.runOnUIThread(new BannerClosedTask(this));
        }

        private void postOpened() {
            CBThreadUtils.runOnUIThread(new BannerOpenedTask(this));
        }

        private void postLeftApplication() {
            CBThreadUtils.runOnUIThread(new BannerLeftAppTask(this));
        }

        private void postLoaded() {
            CBThreadUtils.runOnUIThread(new BannerLoadedTask(this));
        }

        private void postLoadFailed(int code, String message) {
            CBThreadUtils.runOnUIThread(new BannerFailedTask(this, code, message));
        }
    }
}
