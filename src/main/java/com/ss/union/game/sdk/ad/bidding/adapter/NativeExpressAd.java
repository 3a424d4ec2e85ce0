/*
 * Base for native express adapters. These deliver only a list of NativeAdData or a failure, each
 * posted to the listener on the main thread. Readiness, price, lifecycle, showing and bid results
 * are all fixed as final no-ops here, so subclasses cannot take part in them.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import android.app.Activity;

import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.rit.NativeAdData;
import com.ss.union.game.sdk.ad.adn.rit.NativeExpressAdRequest;

import java.util.List;
import java.util.Map;

public abstract class NativeExpressAd extends AdNetworkBase<NativeExpressAdRequest, NativeExpressAd.NativeExpressAdListener> {

    /**
     * Final, so every native express subclass reports not ready and a price of 0; results come
     * only through dispatchAdLoaded.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final double getPrice() {
        return 0;
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }

    /**
     * Final and empty like destroy, pause and resume, so showing and lifecycle calls have no
     * effect at this level.
     */
    @Override
    public final void doShow(Activity activity) {

    }

    /**
     * Bid outcomes are ignored, and final prevents subclasses from handling them.
     */
    @Override
    public final void doReceiveBidResult(boolean winner,
                                          double winnerPrice, int loseReason, Map<String, Object> extra) {

    }

    /**
     * 分发加载成功
     */
    public void dispatchAdLoaded(List<NativeAdData> adList) {
        // The list reference itself is stored in the posted task. Changes made to it before the
        // main thread runs the callback are seen by the listener.
        if (listener != null) {
            listener.postLoaded(adList);
        }
    }

    /**
     * 分发加载失败
     *
     * @param errorCode     错误码
     * @param errorMessage  错误信息
     */
    public void dispatchLoadFailed(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.postLoadFailed(errorCode, errorMessage);
        }
    }

    /**
     * The two callbacks run only from tasks posted by the private methods below, which the
     * enclosing NativeExpressAd calls.
     */
    public static abstract class NativeExpressAdListener {
        public abstract void onAdLoadedUIThread(List<NativeAdData> adList);

        public abstract void onAdLoadFailedUIThread(int errorCode, String errorMessage);

        private void postLoaded(List<NativeAdData> adList) {
            CBThreadUtils.runOnUIThread(new NativeAdLoadedTask(this, adList));
        }

        private void postLoadFailed(int errorCode, String errorMessage) {
            CBThreadUtils.runOnUIThread(new NativeAdFailedTask(this, errorCode, errorMessage));
        }
    }
}
