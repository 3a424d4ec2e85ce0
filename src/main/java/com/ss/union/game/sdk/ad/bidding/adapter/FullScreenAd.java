/*
 * Base for full-screen and rewarded video ads loaded with FullScreenLoadParams. A subclass reports
 * network events through the notify methods. Each does nothing when no listener is set, and
 * otherwise calls a private dispatch method on FullScreenAdListener. Every dispatch wraps the
 * event in a small task and passes it to CBThreadUtils.runOnUIThread, and that task calls the
 * matching abstract UIThread callback. markLoaded also raises the video-cached event after setting
 * the loaded flag.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import com.ss.union.game.sdk.ad.adn.rit.FullScreenLoadParams;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;

import java.util.Map;

/**
 * 全屏视频或者激励视频
 */
public abstract class FullScreenAd extends AdNetworkBase<FullScreenLoadParams, FullScreenAd.FullScreenAdListener> {
    /**
     * Only notifies and leaves the loaded flag alone, so isLoaded keeps whatever markLoaded last
     * set.
     */
    public void notifyLoadFailed(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.dispatchLoadFailed(errorCode, errorMessage);
        }
    }

    /**
     * notifyLoaded and markLoaded are separate. This one fires onAdLoadedUIThread, while
     * markLoaded sets the flag and fires onAdVideoCacheUIThread, so a subclass that wants both
     * must call both.
     */
    public void notifyLoaded() {
        if (listener != null) {
            listener.dispatchLoaded();
        }
    }

    public void notifyClick() {
        if (listener != null) {
            listener.dispatchClick();
        }
    }

    public void notifyShow() {
        if (listener != null) {
            listener.dispatchShow();
        }
    }

    /**
     * Protected, unlike the other notify methods, so only subclasses and this package can report a
     * skip.
     */
    protected void notifySkipped() {
        if (listener != null) {
            listener.dispatchSkipped();
        }
    }

    public void notifyClosed() {
        if (listener != null) {
            listener.dispatchClosed();
        }
    }

    public void notifyVideoComplete() {
        if (listener != null) {
            listener.dispatchVideoComplete();
        }
    }

    public void notifyError() {
        if (listener != null) {
            listener.dispatchError();
        }
    }

    /**
     * Widened to public. The flag is set before the cached task is posted, so isLoaded is already
     * true when onAdVideoCacheUIThread runs.
     */
    @Override
    public void markLoaded() {
        super.markLoaded();
        if (listener != null) {
            listener.dispatchVideoCached();
        }
    }

    /**
     * The same RewardInfo object is handed to the task, so changes made to it after this call can
     * still be seen by the callback.
     */
    public void notifyRewardVerify(RewardInfo rewardInfo) {
        if (listener != null) {
            listener.dispatchRewardVerify(rewardInfo);
        }
    }

    /**
     * Plain mutable holder. Nothing here fills extra, so it may be null.
     */
    public static class RewardInfo {
        public String rewardName;
        public float amount;
        public boolean verified;
        public Map<String, Object> extra;
    }

    /**
     * The dispatch methods are private to this nested class, but FullScreenAd can still call them
     * as the enclosing type. Each one builds a task that holds this listener and posts it with
     * runOnUIThread.
     */
    public static abstract class FullScreenAdListener {
        private void dispatchVideoCached() {
            CBThreadUtils.runOnUIThread(new VideoCachedTask(this));
        }

        private void dispatchClick() {
            CBThreadUtils.runOnUIThread(new FullScreenClickTask(this));
        }

        private void dispatchClosed() {
            CBThreadUtils.runOnUIThread(new FullScreenClosedTask(this));
        }

        private void dispatchShow() {
            CBThreadUtils.runOnUIThread(new FullScreenShowTask(this));
        }

        private void dispatchSkipped() {
            CBThreadUtils.runOnUIThread(new FullScreenSkippedTask(this));
        }

        private void dispatchVideoComplete() {
            CBThreadUtils.runOnUIThread(new VideoCompleteTask(this));
        }

        private void dispatchError() {
            CBThreadUtils.runOnUIThread(new FullScreenErrorTask(this));
        }

        private void dispatchLoaded() {
            CBThreadUtils.runOnUIThread(new AdLoadedTask(this));
        }

        private void dispatchLoadFailed(int errorCode, String errorMessage) {
            CBThreadUtils.runOnUIThread(new AdLoadFailedTask(this, errorCode, errorMessage));
        }

        private void dispatchRewardVerify(RewardInfo rewardInfo) {
            CBThreadUtils.runOnUIThread(new FullScreenRewardVerifyTask(this, rewardInfo));
        }

        public abstract void onAdLoadedUIThread();

        public abstract void onAdLoadFailedUIThread(int errorCode, String errorMessage);

        public abstract void onAdVideoCacheUIThread();

        public abstract void onFullScreenAdShowUIThread();

        public abstract void onFullScreenAdSkippedUIThread();

        public abstract void onFullScreenAdClickUIThread();

        public abstract void onFullScreenAdClosedUIThread();

        public abstract void onFullVideoCompleteUIThread();

        public abstract void onFullScreenAdErrorUIThread();

        public abstract void onFullScreenAdRewardVerifyUIThread(RewardInfo rewardInfo);
    }
}
