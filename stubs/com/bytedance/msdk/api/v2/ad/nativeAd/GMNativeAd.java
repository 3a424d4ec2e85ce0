// Stand-in for the mediation ad SDK's native express ad
// (com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd). render answers on the main thread with
// onRenderSuccess at the slot's size in dp (onRenderFail when the slot has no size) and from then
// on gives an express view. When that view is first attached to a window the listener hears
// onAdShow and the serving network is known; a click gives onAdClick and a long click the dislike
// choice onSelected. destroy drops the view.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class GMNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private final int width;
    private final int height;
    private GMNativeExpressAdListener listener;
    private GMDislikeCallback dislikeCallback;
    private View expressView;
    private GMAdEcpmInfo showEcpm;
    private boolean destroyed;

    GMNativeAd(Activity activity, String adUnitId, int width, int height) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public String getPreEcpm() {
        return destroyed ? null : "0";
    }

    public void setNativeAdListener(GMNativeExpressAdListener nativeAdListener) {
        listener = nativeAdListener;
    }

    public void setVideoListener(GMVideoListener videoListener) {
        // The stand-in serves image ads only, so no video event ever comes.
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || destroyed) {
                    return;
                }
                if (width <= 0 || height <= 0) {
                    listener.onRenderFail(null, "ad size is not set", 40003);
                    return;
                }
                expressView = createView();
                listener.onRenderSuccess(width, height);
            }
        });
    }

    private View createView() {
        FrameLayout view = new FrameLayout(activity);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (showEcpm == null) {
                    showEcpm = new GMAdEcpmInfo(adUnitId, "stand-in");
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "not interested");
                }
                return true;
            }
        });
        return view;
    }

    public View getExpressView() {
        return expressView;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        destroyed = true;
        expressView = null;
        listener = null;
    }
}
