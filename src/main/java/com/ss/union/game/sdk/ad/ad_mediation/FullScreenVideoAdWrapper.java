/*
 * Wraps a mediation full-screen video ad so that show requests and ad events are tracked under one
 * adTag. Each show overload reports the call, flags calls made within a second of the last
 * accepted one, and, if the wrapped ad exists, passes a FullScreenActivityTask or
 * FullScreenScenesTask to ActivityRunner. Those tasks do the actual show and count it in
 * AdShowCounter. A caller's callback is wrapped twice: first by FullScreenCallbackWrapper, then by
 * FullScreenInteractionCallback, which adds detection reports, close counting and event tracking.
 * A null wrapped ad turns each call into a no-op or a default value.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.callback.FullScreenCallbackWrapper;
import com.ss.union.game.sdk.ad.counter.AdShowCounter;
import com.ss.union.game.sdk.ad.thread.ActivityRunner;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

class FullScreenVideoAdWrapper implements LGMediationAdFullScreenVideoAd {
    /**
     * 判断展示调用是否过于频繁的时间间隔（毫秒）
     */
    private static final int SHOW_INTERVAL_MS = 1000;
    /**
     * Both show overloads share this value, so a scenes show that comes right after a plain show
     * is flagged as too frequent.
     */
    private long lastShowTime = 0;
    /**
     * These fields are package-private because the show tasks read adTag and fullScreenAd from the
     * owner when they run.
     */
    String adTag;
    LGMediationAdFullScreenVideoAd fullScreenAd;

    FullScreenVideoAdWrapper(String adTag, LGMediationAdFullScreenVideoAd fullScreenAd) {
        this.adTag = adTag;
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void destroy() {
        if (fullScreenAd == null) {
            return;
        }
        fullScreenAd.destroy();
    }

    @Override
    public String getPreEcpm() {
        if (fullScreenAd == null) {
            return "";
        }
        return fullScreenAd.getPreEcpm();
    }

    @Override
    public boolean isReady() {
        if (fullScreenAd == null) {
            return false;
        }
        return fullScreenAd.isReady();
    }

    /**
     * The outermost listener set on the wrapped ad. Each method calls the wrapped callback first,
     * so if that callback throws, the detection and tracking after it are skipped.
     */
    static class FullScreenInteractionCallback implements LGMediationAdFullScreenVideoAd.InteractionCallback {
        private String adTag;
        private LGMediationAdFullScreenVideoAd.InteractionCallback callback;

        FullScreenInteractionCallback(String adTag, LGMediationAdFullScreenVideoAd.InteractionCallback interactionCallback) {
            this.adTag = adTag;
            callback = interactionCallback;
        }

        @Override
        public void onFullVideoAdClick() {
            callback.onFullVideoAdClick();
            AdEventTracker.trackClick(adTag, "fullScreen");
        }

        @Override
        public void onFullVideoAdClosed() {
            callback.onFullVideoAdClosed();
            LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.AD, "全屏视频广告关闭回调，检测未通过", LGDetectionConstant.DetectionState.PASS);
            // Pairs with the AdShowCounter.onAdShow call made by the show tasks for the same
            // adTag.
            AdShowCounter.onAdClose(adTag);
            AdEventTracker.trackClose(adTag, "fullScreen");
        }

        @Override
        public void onFullVideoAdShow() {
            callback.onFullVideoAdShow();
            LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.AD, "全屏视频广告展示成功回调，检测未通过", LGDetectionConstant.DetectionState.PASS);
            AdEventTracker.trackShow(adTag, "fullScreen");
        }

        @Override
        public void onFullVideoAdShowFail(int code, String message) {
            callback.onFullVideoAdShowFail(code, message);
            // The int code is tracked as a string; for example, 4001 becomes "4001".
            AdEventTracker.trackShowFail(adTag, "fullScreen", code + "", message);
        }

        @Override
        public void onSkippedVideo() {
            callback.onSkippedVideo();
            AdEventTracker.trackSkip(adTag, "fullScreen");
        }

        @Override
        public void onVideoComplete() {
            callback.onVideoComplete();
            AdEventTracker.trackVideoComplete(adTag, "fullScreen");
        }

        @Override
        public void onVideoError() {
            callback.onVideoError();
            // A video error carries no code or message, so it is tracked as a show failure with a
            // fixed code and message.
            AdEventTracker.trackShowFail(adTag, "fullScreen", String.valueOf(-99997), "未知错误");
        }
    }

    @Override
    public void setInteractionCallback(LGMediationAdFullScreenVideoAd.InteractionCallback interactionCallback) {
        // A null ad or a null callback leaves the wrapped ad untouched.
        if (fullScreenAd == null || interactionCallback == null) {
            return;
        }
        LGMediationAdFullScreenVideoAd.InteractionCallback wrapperCallback = (LGMediationAdFullScreenVideoAd.InteractionCallback) new FullScreenCallbackWrapper(fullScreenAd).wrapper(interactionCallback);
        // The wrapper's result is cast back to the callback interface and then wrapped again, so
        // the caller's callback sits innermost.
        fullScreenAd.setInteractionCallback(new FullScreenInteractionCallback(adTag, wrapperCallback));

    }

    @Override
    public void showFullScreenVideoAd(final Activity activity) {
        AdEventTracker.trackShowCall(adTag, "fullScreen");

        // Flagged calls are only tracked, and the show still goes ahead. The check runs before the
        // null check, so it can move lastShowTime even when fullScreenAd is null.
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(adTag, "fullScreen");
        }
        if (fullScreenAd == null) {
            return;
        }
        AdDebugLogger.log("showFullScreenVideoAd ");
        ActivityRunner.runOnActivity(activity, new FullScreenActivityTask(this, activity));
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
    public void showFullScreenVideoAd(final Activity activity, final TTAdConstant.GroMoreRitScenes scenes, final String customRitScenes) {
        AdEventTracker.trackShowCall(adTag, "fullScreen");
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(adTag, "fullScreen");
        }
        if (fullScreenAd == null) {
            return;
        }
        AdDebugLogger.log("showFullScreenVideoAd with scenes " + scenes + " customRitScenes " + customRitScenes);
        ActivityRunner.runOnActivity(activity, new FullScreenScenesTask(this, activity, scenes, customRitScenes));
    }

}
