/*
 * Base class that an ad network extends to describe one self-rendered or template native ad.
 * Subclasses supply the ad's text, modes, price, readiness and view through the abstract getters.
 * They report playback, rendering, show, click and dislike events through the final notify
 * methods. Those methods forward to the GMCustomNativeAd given to setNativeAd, and until one is
 * set each notify call is silently dropped. Rendering is requested through renderAsync, which
 * schedules the subclass's renderAd via a RenderTask.
 */
package com.ss.union.game.sdk.ad.adn.rit;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;

import java.util.Map;

/**
 * 广告自渲染回调（视频+图片+模板）
 */
public abstract class NativeAdData {

    /**
     * Receives every notify call. It is null until setNativeAd is called and can be replaced at
     * any time.
     */
    private GMCustomNativeAd nativeAd;

    /**
     * 广告标题
     */
    public abstract String getTitle();

    /**
     * 广告描述
     */
    public abstract String getDescription();

    /**
     * 广告来源
     */
    public abstract String getAdSource();

    /**
     * 广告图片类型
     */
    public abstract ImageMode getImageMode();

    /**
     * 广告落地页的交互类型
     */
    public abstract InteractionType getInteractionType();

    /**
     * 广告价格
     */
    public abstract double getPrice();

    /**
     * 广告唯一标识
     */
    public abstract String getUniqueId();

    /**
     * 广告是否有效
     *
     * @return 广告是否有效
     */
    public abstract boolean isReady();

    /**
     * 是否有举报
     *
     * @return true: 有举报
     * false: 无举报
     */
    public abstract boolean hasDislike();

    /**
     * 返回模板广告的view
     */
    public abstract View getExpressView();

    /**
     * 竞价结果回调
     */
    public abstract void receiveBidResult(boolean winner, double winnerPrice, int loseReason, Map<String, Object> extra);

    /**
     * Events reported before this is called are dropped, not queued.
     */
    public final void setNativeAd(GMCustomNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * 视频播放失败时调用此方法
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public final void notifyVideoError(int errorCode, String errorMsg) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if setNativeAd runs on another thread in between. Each notify method
        // below follows the same pattern.
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeVideoError(new GMCustomAdError(errorCode, errorMsg));
        }
    }

    /**
     * 视频播放结束时调用此方法
     */
    public final void notifyVideoCompleted() {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeVideoCompleted();
        }
    }

    /**
     * 视频播放暂停时调用此方法
     */
    public final void notifyVideoPause() {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeVideoPause();
        }
    }

    /**
     * 视频开始播放时调用此方法
     */
    public final void notifyVideoStart() {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeVideoStart();
        }
    }

    /**
     * Does nothing by default. ClientBiddingNativeAd calls it after its own base onResume, so
     * subclasses can override it to react.
     */
    public void onResume() {
    }


    /**
     * Final, so every render goes through CBThreadUtils.runOnUIThreadByThreadPool. This method
     * returns before renderAd has run, let alone finished.
     */
    public final void renderAsync() {
        CBThreadUtils.runOnUIThreadByThreadPool(new RenderTask(this));
    }

    /**
     * Runs only through the RenderTask made by renderAsync. The mediation ad learns the result
     * only if the implementation calls notifyRenderSuccess or notifyRenderFail.
     */
    protected abstract void renderAd();

    public final void notifyRenderFail(View view, String message, int errorCode) {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeRenderFail(view, message, errorCode);
        }
    }

    public final void notifyAdShow() {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeAdShow();
        }
    }

    /**
     * Width and height are passed through unchanged as floats, with no unit conversion here.
     */
    public final void notifyRenderSuccess(float viewWidth, float viewHeight) {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeRenderSuccess(viewWidth, viewHeight);
        }
    }

    public final void notifyAdClick() {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeAdClick();
        }
    }

    /**
     * 举报按钮被点击时调用此方法
     * @param msg
     */
    public final void notifyDislikeClick(String msg) {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.nativeDislikeClick(msg);
        }
    }

    /**
     * 举报选项被选中时调用此方法
     * @param position
     * @param value
     */
    public final void notifyDislikeSelected(int position, String value) {
        final GMCustomNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.callNativeDislikeSelected(position, value);
        }
    }
    
    /**
     * Does nothing by default. ClientBiddingNativeAd.onDestroy calls it after the base class's own
     * destroy.
     */
    public void onDestroy() {
    }

    public void onPause() {
    }


    /**
     * 广告图片显示模式，对应value
     */
    public enum ImageMode {
        /**
         * 大图
         */
        IMAGE_MODE_LARGE_IMG(3),
        /**
         * 小图
         */
        IMAGE_MODE_SMALL_IMG(2),
        /**
         * 组图
         */
        IMAGE_MODE_GROUP_IMG(4),
        /**
         * 竖版大图
         */
        IMAGE_MODE_VERTICAL_IMG(16),
        /**
         * 视频
         */
        IMAGE_MODE_VIDEO(5),
        /**
         * 竖版视频
         */
        IMAGE_MODE_VIDEO_VERTICAL(15),
        /**
         * 未定义类型
         */
        IMAGE_MODE_UNKNOWN(-1);

        /**
         * This is the code ClientBiddingNativeAd passes to setAdImageMode. For example,
         * IMAGE_MODE_VIDEO sends 5, and a null mode is sent as -1.
         */
        public int value;

        ImageMode(int value) {
            this.value = value;
        }
    }

    public enum InteractionType {
        /**
         * 浏览器
         */
        INTERACTION_TYPE_BROWSER(2),
        /**
         * 落地页
         */
        INTERACTION_TYPE_LANDING_PAGE(3),
        /**
         * 应用下载
         */
        INTERACTION_TYPE_DOWNLOAD(4),
        /**
         * 拨打电话
         */
        INTERACTION_TYPE_DIAL(5),
        /**
         * 未定义类型
         */
        INTERACTION_TYPE_UNKNOWN(-1);

        /**
         * This is the code passed to setInteractionType. For example, a download ad sends 4, and a
         * null type is sent as -1.
         */
        public int value;

        InteractionType(int value) {
            this.value = value;
        }
    }

}
