/*
 * Loads native express ads from the SDK and works out their display size. loadAd records the
 * position id, picks a request size from the expected width and height, and starts the SDK request
 * with a YlhNativeExpressListener as its callback. That listener later calls back into logInfo,
 * posId and measureAdSize, so posId must be set before the request starts. measureAdSize is called
 * after each view renders and returns the size the host is told to use.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ss.union.game.sdk.ad.bidding.adapter.NativeExpressAd;
import com.ss.union.game.sdk.ad.adn.rit.NativeExpressAdRequest;

public class YlhNativeExpressAd extends NativeExpressAd {

    /**
     * Set by loadAd and read by the listener to build each view's unique id, so it holds only the
     * most recent request's id.
     */
    String posId;

    @Override
    protected void doLoad(Context context, NativeExpressAdRequest loadParams) {
        loadAd(context, loadParams);
    }

    void logInfo(String msg) {
        AdLogger.log("YLHNativeExpressAd", posId, msg);
    }

    /**
     * 加载广告
     */
    @SuppressWarnings("WeakerAccess")
    protected void loadAd(Context context, NativeExpressAdRequest loadParams) {
        // Must be assigned before the listener is created, because the listener reads owner.posId
        // in onADLoaded.
        posId = loadParams.posId;
        logInfo("start load expectWidth = " + loadParams.expectWidth + " expectHeight = " + loadParams.expectHeight + " adCount = " + loadParams.adCount);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context,
                resolveAdSize(loadParams),
                loadParams.posId,
                new YlhNativeExpressListener(this, loadParams));
        nativeExpressAD.loadAD(loadParams.adCount);
    }

    /**
     * 根据期望宽高计算请求的广告尺寸
     */
    private ADSize resolveAdSize(NativeExpressAdRequest loadParams) {
        // Used when expectWidth is not positive, whatever the height, giving full width with a
        // height of -1.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, -1);
        // A positive width with no positive height asks for auto height, for example 600 and 0
        // give (600, AUTO_HEIGHT); if both are positive, for example 600 and 300, they are used as
        // they are.
        if (loadParams.expectWidth > 0 && loadParams.expectHeight <= 0) {
            adSize = new ADSize(loadParams.expectWidth, ADSize.AUTO_HEIGHT);
        } else if (loadParams.expectWidth > 0 && loadParams.expectHeight > 0) {
            adSize = new ADSize(loadParams.expectWidth, loadParams.expectHeight);
        }
        return adSize;
    }

    /**
     * Called from onRenderSuccess; any exception leaves the default FULL_WIDTH and AUTO_HEIGHT
     * size.
     */
    ADSize measureAdSize(NativeExpressAdRequest loadParams, NativeExpressADView ad) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        try {
            if (loadParams.expectWidth > 0 && loadParams.expectHeight > 0) {
                ad.measure(View.MeasureSpec.makeMeasureSpec(loadParams.expectWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(loadParams.expectHeight, View.MeasureSpec.EXACTLY));
                int measureWidth = ad.getMeasuredWidth();
                int measureHeight = ad.getMeasuredHeight();
                //计算 AutoHeight
                double scaledHeight = 1.0d * loadParams.expectWidth * measureHeight / measureWidth;
                // The cast truncates toward zero, so 300.9 becomes 300.
                int adHeight = (int) scaledHeight;
                int adWidth = loadParams.expectWidth;
                adSize = new ADSize(adWidth, adHeight);
                logInfo("measureAd 1" + " measureWidth = " + measureWidth + " measureHeight = " + measureHeight);
                logInfo("measureAd 1" + " ExactlyWidth = " + adWidth + " ExactlyHeight = " + adHeight);
            } else {
                //否则针对最大宽度1080计算 真实的广告尺寸
                int width = 1080;
                int height = 1920;
                ad.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                int measureWidth = ad.getMeasuredWidth();
                int measureHeight = ad.getMeasuredHeight();
                //给按AutoHeight计算的高度
                int adWidth = loadParams.expectWidth > 0 ? loadParams.expectWidth : measureWidth;
                // For example expectWidth 540 with a measured 1080x608 gives 540*608/1080 = 304;
                // without a positive expectWidth, the measured width is used as is.
                double scaledHeight = 1.0d * adWidth * measureHeight / measureWidth;
                int adHeight = (int) scaledHeight;
                adSize = new ADSize(adWidth, adHeight);
                logInfo("measureAd 2" + " measureWidth = " + measureWidth + " measureHeight = " + measureHeight);
                logInfo("measureAd 2" + " ExactlyWidth = " + adWidth + " AutoHeight = " + adHeight);
            }
        } catch (Throwable e) {
            logInfo("measureAd fail \n" + Log.getStackTraceString(e));
        }
        return adSize;
    }
}
