/*
 * Base for rewarded-video adapters. A subclass reports each stage through notify and dispatch
 * methods: load, show, click, skip, cache, completion, error, close and reward verification. Each
 * stage, if a listener is set, is posted through CBThreadUtils so that the matching UIThread
 * callback runs on the main thread. With no listener, the event is dropped. notifyVideoCache
 * additionally marks the ad loaded in the base class.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.rit.DefaultRewardAdRequest;

import java.util.Map;

public abstract class RewardAd extends AdNetworkBase<DefaultRewardAdRequest, RewardAd.RewardAdListener> {

    /**
     * Mutable holder filled by the subclass; the same instance is passed to
     * onRewardVerifyUIThread.
     */
    public static class RewardVerifyInfo {
        public boolean verified;
        public String rewardName;
        public float rewardAmount;
        public Map<String, Object> extra;
    }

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

    public void notifyRewardClick() {
        if (listener != null) {
            listener.postRewardClick();
        }
    }

    public void notifyClosed() {
        if (listener != null) {
            listener.postRewardClosed();
        }
    }

    public void notifyShow() {
        if (listener != null) {
            listener.postRewardShow();
        }
    }

    /**
     * notifySkipped and notifyVideoError are protected, so only subclasses and classes in this
     * package can report them.
     */
    protected void notifySkipped() {
        if (listener != null) {
            listener.postSkipped();
        }
    }

    protected void notifyVideoError() {
        if (listener != null) {
            listener.postVideoError();
        }
    }

    public void notifyVideoCache() {
        // Runs before the listener check, so the ad is marked loaded even when no listener is
        // attached.
        super.markLoaded();
        if (listener != null) {
            listener.postVideoCache();
        }
    }

    public void notifyVideoComplete() {
        if (listener != null) {
            listener.postVideoComplete();
        }
    }

    /**
     * The verifyInfo reference goes into the posted task as is. Fields changed before the main
     * thread runs the callback are seen by the listener.
     */
    public void notifyRewardVerify(RewardVerifyInfo verifyInfo) {
        if (listener != null) {
            listener.postRewardVerify(verifyInfo);
        }
    }

    /**
     * Every callback is invoked only by a task posted from the private methods below. Those
     * methods are reachable from the enclosing RewardAd, so listener code runs on the main looper.
     */
    public static abstract class RewardAdListener {

        public abstract void onAdLoadedUIThread();

        public abstract void onAdLoadFailedUIThread(int code, String message);

        public abstract void onRewardedAdShowUIThread();

        public abstract void onSkippedVideoUIThread();// 视频播放跳过时使用

        public abstract void onRewardedAdClosedUIThread();

        public abstract void onRewardClickUIThread();// 透传点击

        public abstract void onAdVideoCacheUIThread();// 视频缓存完成时使用

        public abstract void onVideoCompleteUIThread();// 视频播放完成时使用

        public abstract void onVideoErrorUIThread();// 视频播放错误时使用

        public abstract void onRewardVerifyUIThread(RewardVerifyInfo rewardVerifyInfo);// 验证激励时使用

        /**
         * Each event posts a new task, so stages notified from one thread reach the listener in
         * notification order.
         */
        private void postRewardShow() {
            CBThreadUtils.runOnUIThread(new RewardShowTask(this));
        }

        private void postSkipped() {
            CBThreadUtils.runOnUIThread(new RewardSkippedTask(this));
        }

        private void postVideoError() {
            CBThreadUtils.runOnUIThread(new RewardVideoErrorTask(this));
        }

        private void postRewardClosed() {
            CBThreadUtils.runOnUIThread(new RewardClosedTask(this));
        }

        private void postRewardClick() {
            CBThreadUtils.runOnUIThread(new RewardClickTask(this));
        }

        private void postVideoCache() {
            CBThreadUtils.runOnUIThread(new RewardVideoCacheTask(this));
        }

        private void postVideoComplete() {
            CBThreadUtils.runOnUIThread(new RewardVideoCompleteTask(this));
        }

        private void postLoaded() {
            CBThreadUtils.runOnUIThread(new RewardAdLoadedTask(this));
        }

        private void postLoadFailed(int code, String message) {
            CBThreadUtils.runOnUIThread(new RewardAdFailedTask(this, code, message));
        }

        private void postRewardVerify(RewardVerifyInfo verifyInfo) {
            CBThreadUtils.runOnUIThread(new RewardVerifyTask(this, verifyInfo));
        }
    }
}
