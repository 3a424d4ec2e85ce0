/*
 * Adapts one rendered SDK express ad view to the NativeAdData interface. It reads title,
 * description, price and pattern type from the view's bound data, starts rendering, forwards bid
 * results to the SDK, and hands destruction to a UI-thread task. The expressView field is shared
 * with ViewDestroyTask, which sets it to null, so every accessor checks it before use.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.rit.NativeAdData;

import java.util.Map;

public class YlhNativeExpressAdView extends NativeAdData {

    /**
     * Package-private so that ViewDestroyTask can destroy it and clear it.
     */
    NativeExpressADView expressView;

    private String logTag;

    public YlhNativeExpressAdView(NativeExpressADView adView, String logTag) {
        expressView = adView;
        this.logTag = logTag;

        AdData adData = expressView.getBoundData();
        //类型 2 为视频广告，预加载
        if (adData != null && adData.getAdPatternType() == 2) {
            expressView.preloadVideo();
            expressView.setMediaListener(new YlhVideoListener(this));
        }
    }

    final void log(String msg) {
        AdLogger.log("YLHNativeExpressAdView ", logTag, msg);
    }

    @Override
    public ImageMode getImageMode() {
        // Type 2 maps to video, 1 and 4 to large image, 3 to group image, and any other type to
        // large image. UNKNOWN is returned only when the view or its bound data is missing.
        ImageMode mode = ImageMode.IMAGE_MODE_UNKNOWN;
        if (expressView != null) {
            AdData adData = expressView.getBoundData();
            if (adData != null) {
                if (adData.getAdPatternType() == 2) {
                    mode = ImageMode.IMAGE_MODE_VIDEO;
                } else if (adData.getAdPatternType() == 4 || adData.getAdPatternType() == 1) {
                    mode = ImageMode.IMAGE_MODE_LARGE_IMG;
                } else if (adData.getAdPatternType() == 3) {
                    mode = ImageMode.IMAGE_MODE_GROUP_IMG;
                } else {
                    mode = ImageMode.IMAGE_MODE_LARGE_IMG;
                }
            }
        }
        log("getAdImageMode = " + mode);
        return mode;
    }

    @Override
    public String getDescription() {
        String desc = null;
        if (expressView != null) {
            AdData adData = expressView.getBoundData();
            if (adData != null) {
                desc = adData.getDesc();
            }
        }
        log("getDescription = " + desc);
        // Returns an empty string instead of null.
        return desc == null ? "" : desc;
    }

    @Override
    public double getPrice() {
        double ecpm = 0;
        if (expressView != null) {
            ecpm = expressView.getECPM();
        }
        log("getECPM = " + ecpm);
        // A negative ECPM is reported as 0.
        if (ecpm < 0) {
            ecpm = 0;
        }
        return ecpm;
    }

    @Override
    public View getExpressView() {
        log("getExpressView");
        return expressView;
    }

    @Override
    public InteractionType getInteractionType() {
        return InteractionType.INTERACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public String getUniqueId() {
        // The logTag, which the listener builds as posId plus "_" plus the load index, for example
        // "p_0".
        return logTag;
    }

    @Override
    public String getAdSource() {
        return "";
    }

    @Override
    public String getTitle() {
        String title = null;
        if (expressView != null) {
            AdData adData = expressView.getBoundData();
            if (adData != null) {
                title = adData.getTitle();
            }
        }
        log("getTitle = " + title);
        return title == null ? "" : title;
    }

    @Override
    public boolean hasDislike() {
        log("hasDislike = true");
        return true;
    }

    @Override
    public boolean isReady() {
        return expressView != null && expressView.isValid();
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
        // The SDK view is destroyed later, on the UI thread, by ViewDestroyTask.
        CBThreadUtils.runOnUIThreadByThreadPool(new ViewDestroyTask(this));
    }

    @Override
    public void onPause() {
        log("onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        log("onResume");
        super.onResume();
    }

    @Override
    protected void renderAd() {
        log("renderInUIThread");
        if (expressView != null) {
            expressView.render();
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int loseReason, Map<String, Object> extra) {
        log("receiveBidResult = " + isWin);
        // Once the view has been destroyed, no win or loss notice is sent.
        if (expressView == null) {
            return;
        }
        if (isWin) {
            // The win price is truncated to an int, so 12.9 is sent as 12.
            expressView.sendWinNotification(BidResultParams.winParams((int) winPrice, 0));
        } else {
            expressView.sendLossNotification(BidResultParams.lossParams(loseReason));
        }
    }
}
