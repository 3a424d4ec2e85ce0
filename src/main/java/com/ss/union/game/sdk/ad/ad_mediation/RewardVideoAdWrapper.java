/*
 * Wraps a mediation reward video ad so that show requests and ad events are tracked under one
 * adTag. Each show overload reports the call, flags calls made within a second of the last
 * accepted one, and, if the wrapped ad exists, hands a RewardActivityTask or RewardScenesTask to
 * ActivityRunner. Those tasks do the actual show and count it in AdShowCounter. A caller's
 * callback is wrapped twice: first by RewardCallbackWrapper, then by RewardInteractionCallback,
 * which adds detection reports, close counting and event tracking, including reward verification.
 * A null wrapped ad turns each call into a no-op or a default value.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.callback.RewardCallbackWrapper;
import com.ss.union.game.sdk.ad.counter.AdShowCounter;
import com.ss.union.game.sdk.ad.thread.ActivityRunner;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

class RewardVideoAdWrapper implements LGMediationAdRewardVideoAd {
    /**
     * 判断展示调用是否过于频繁的时间间隔（毫秒）
     */
    private static final int SHOW_INTERVAL_MS = 1000;
    /**
     * Both show overloads share this value, so a scenes show that comes right after a plain show
     * is flagged.
     */
    private long lastShowTime = 0;
    /**
     * These fields are package-private because the show tasks read adTag and rewardAd from the
     * owner when they run.
     */
    String adTag;
    LGMediationAdRewardVideoAd rewardAd;

    RewardVideoAdWrapper(String adTag, LGMediationAdRewardVideoAd rewardVideoAd) {
        this.adTag = adTag;
        this.rewardAd = rewardVideoAd;
    }

    @Override
    public void destroy() {
        if (rewardAd == null) {
            return;
        }
        rewardAd.destroy();
    }

    @Override
    public String getPreEcpm() {
        if (rewardAd == null) {
            return "";
        }
        return rewardAd.getPreEcpm();
    }

    @Override
    public boolean isReady() {
        if (rewardAd == null) {
            return false;
        }
        return rewardAd.isReady();
    }

    /**
     * The outermost listener set on the wrapped ad. Each method calls the wrapped callback first,
     * so if that callback throws, the tracking after it is skipped.
     */
    static class RewardInteractionCallback implements LGMediationAdRewardVideoAd.InteractionCallback {
        private String adTag;
        private LGMediationAdRewardVideoAd.InteractionCallback callback;

        RewardInteractionCallback(String adTag, LGMediationAdRewardVideoAd.InteractionCallback interactionCallback) {
            this.adTag = adTag;
            callback = interactionCallback;
        }

        @Override
        public void onRewardClick() {
            callback.onRewardClick();
            AdEventTracker.trackClick(adTag, "reward");
        }

        @Override
        public void onRewardVerify(boolean isRewardValid, float rewardAmount, String rewardName) {
            // Example: a valid reward of 5.0f named coin is tracked as "coin", "5.0", "1".
            callback.onRewardVerify(isRewardValid, rewardAmount, rewardName);
            // String rewardedItem, String rewardedAmount, String rewardedValid
            AdEventTracker.trackRewardVerify(adTag, "reward", rewardName, String.valueOf(rewardAmount), isRewardValid ? "1" : "0");
        }

        @Override
        public void onRewardedAdClosed() {
            callback.onRewardedAdClosed();
            LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.AD, "激励视频广告关闭回调，检测未通过", LGDetectionConstant.DetectionState.PASS);
            // Pairs with the AdShowCounter.onAdShow call made by the show tasks.
            AdShowCounter.onAdClose(adTag);
            AdEventTracker.trackClose(adTag, "reward");
        }

        @Override
        public void onRewardedAdShow() {
            callback.onRewardedAdShow();
            LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.AD, "激励视频广告展示成功回调，检测未通过", LGDetectionConstant.DetectionState.PASS);
            AdEventTracker.trackShow(adTag, "reward");
        }

        @Override
        public void onRewardedAdShowFail(int code, String message) {
            callback.onRewardedAdShowFail(code, message);
            AdEventTracker.trackShowFail(adTag, "reward", code + "", message);
        }

        @Override
        public void onSkippedVideo() {
            callback.onSkippedVideo();
            AdEventTracker.trackSkip(adTag, "reward");
        }

        @Override
        public void onVideoComplete() {
            callback.onVideoComplete();
            AdEventTracker.trackVideoComplete(adTag, "reward");
        }

        @Override
        public void onVideoError() {
            callback.onVideoError();
            // A video error carries no code or message, so it is tracked as a show failure with a
            // fixed code and message.
            AdEventTracker.trackShowFail(adTag, "reward", String.valueOf(-99997), "未知错误");
        }
    }

    @Override
    public void setInteractionCallback(LGMediationAdRewardVideoAd.InteractionCallback interactionCallback) {
        // A null ad or a null callback leaves the wrapped ad untouched.
        if (rewardAd == null || interactionCallback == null) {
            return;
        }
        LGMediationAdRewardVideoAd.InteractionCallback wrapperCallback = (LGMediationAdRewardVideoAd.InteractionCallback) new RewardCallbackWrapper(rewardAd).wrapper(interactionCallback);
        // The caller's callback sits innermost, inside RewardCallbackWrapper's result, which is
        // wrapped again here.
        rewardAd.setInteractionCallback(new RewardInteractionCallback(adTag, wrapperCallback));

    }

    @Override
    public void showRewardAd(final Activity activity) {
        AdEventTracker.trackShowCall(adTag, "reward");

        // Flagged calls are only tracked, and the show still goes ahead. The check runs before the
        // null check, so it can move lastShowTime even when rewardAd is null.
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(adTag, "reward");
        }
        if (rewardAd == null) {
            return;
        }
        AdDebugLogger.log("showRewardAd ");
        ActivityRunner.runOnActivity(activity, new RewardActivityTask(this, activity));
    }

    private boolean isShowTooFrequent() {
        // Example: a call at 5000 ms passes and stores 5000. A call at 5600 is flagged (600 <
        // 1000) and keeps 5000. A call at 6100 passes (1100) and stores 6100.
        if (System.currentTimeMillis() - lastShowTime < SHOW_INTERVAL_MS) {
            return true;
        }
        lastShowTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void showRewardAd(final Activity activity, final TTAdConstant.GroMoreRitScenes scenes, final String customRitScenes) {
        AdEventTracker.trackShowCall(adTag, "reward");
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(adTag, "reward");
        }
        if (rewardAd == null) {
            return;
        }
        AdDebugLogger.log("showRewardAd with scenes " + scenes + " customRitScenes " + customRitScenes);
        ActivityRunner.runOnActivity(activity, new RewardScenesTask(this, activity, scenes, customRitScenes));
    }

}
