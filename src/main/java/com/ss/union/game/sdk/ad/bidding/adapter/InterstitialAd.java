/*
 * Base for interstitial adapters. A subclass reports load results and display events through the
 * notify and dispatch methods. Each of these, if a listener is set, has the listener post a task
 * through CBThreadUtils so that the matching UIThread callback runs on the main thread. With no
 * listener, an event is silently dropped. Unlike BannerAd, this class does not override doShow.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;

import com.ss.union.game.sdk.ad.adn.rit.InterstitialLoadParams;

public abstract class InterstitialAd extends AdNetworkBase<InterstitialLoadParams, InterstitialAd.InterstitialAdListener> {

    /**
     * The failure code and message are kept in the posted task and passed to
     * onAdLoadFailedUIThread as given.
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
     * Public here, whereas BannerAd keeps its notifyOpened protected.
     */
    public void notifyOpened() {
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
     * The callbacks are only invoked from tasks posted by the private methods below. Those methods
     * can be called by the enclosing InterstitialAd, so listener code always runs on the main
     * looper.
     */
    public static abstract class InterstitialAdListener {

        public abstract void onAdLoadedUIThread();

        public abstract void onAdLoadFailedUIThread(int code, String message);

        public abstract void onInterstitialAdShowUIThread();

        public abstract void onInterstitialAdClickUIThread();

        public abstract void onInterstitialAdClosedUIThread();

        public abstract void onInterstitialAdOpenedUIThread();

        public abstract void onInterstitialAdLeftApplicationUIThread();

        /**
         * A new task is created per event and posted in turn, so events notified from one thread
         * reach the listener in the same order.
         */
        private void postShow() {
            CBThreadUtils.runOnUIThread(new InterstitialShowTask(this));
        }

        private void postClick() {
            CBThreadUtils.runOnUIThread(new InterstitialClickTask(this));
        }

        private void postClosed() {
            CBThreadUtils.runOnUIThread(new InterstitialClosedTask(this));
        }

        private void postOpened() {
            CBThreadUtils.runOnUIThread(new InterstitialOpenedTask(this));
        }

        private void postLeftApplication() {
            CBThreadUtils.runOnUIThread(new InterstitialLeftAppTask(this));
        }

        /**
         * The load result is posted through LoadedTask and LoadFailedTask rather than through
         * Interstitial-named tasks.
         */
        private void postLoaded() {
            CBThreadUtils.runOnUIThread(new LoadedTask(this));
        }

        private void postLoadFailed(int code, String message) {
            CBThreadUtils.runOnUIThread(new LoadFailedTask(this, code, message));
        }
    }
}
