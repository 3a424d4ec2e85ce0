// Stand-in for the mediation ad SDK's native express ad
// (com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd). render answers on the main thread with
// onRenderSuccess at the slot's size in dp (onRenderFail when the slot has no size) and from then
// on gives an express view of that size. When that view is first attached to a window the
// listener hears onAdShow and the serving network is known; a click gives onAdClick and a click on
// its close button the dislike choice onSelected. The ad's video plays while the view is attached:
// onVideoStart, onVideoPause on detach, onVideoResume on a new attach, onVideoCompleted once it has
// played VIDEO_MILLIS. destroy drops the view.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class GMNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Every ad's video runs a fixed 5 s in this stub, unlike the SDK, where the length is that of
     * the served video.
     */
    private static final long VIDEO_MILLIS = 5000L;
    private final Activity activity;
    private final String adUnitId;
    private final int width;
    private final int height;
    private GMNativeExpressAdListener listener;
    private GMDislikeCallback dislikeCallback;
    private View expressView;
    private GMAdEcpmInfo showEcpm;
    private boolean destroyed;
    private GMVideoListener videoListener;
    private long videoLeftMillis = VIDEO_MILLIS;
    private long playingSince = -1;
    private boolean videoStarted;

    private final Runnable videoEnd = new Runnable() {
        @Override
        public void run() {
            playingSince = -1;
            videoLeftMillis = 0;
            if (videoListener != null) {
                videoListener.onVideoCompleted();
            }
        }
    };

    GMNativeAd(Activity activity, String adUnitId, int width, int height) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
    }

    public boolean isReady() {
        return !destroyed;
    }

    /**
     * A fixed "0" here, unlike the SDK, which reports the ad's estimated eCPM.
     */
    public String getPreEcpm() {
        return destroyed ? null : "0";
    }

    public void setNativeAdListener(GMNativeExpressAdListener nativeAdListener) {
        listener = nativeAdListener;
    }

    public void setVideoListener(GMVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * This stub ignores the activity and the close button calls onSelected at once, where the SDK
     * first shows its dislike dialog on that activity.
     */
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
        float density = activity.getResources().getDisplayMetrics().density;
        view.setMinimumWidth((int) (width * density));
        view.setMinimumHeight((int) (height * density));
        TextView close = new TextView(activity);
        close.setText("\u00d7");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "not interested");
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (showEcpm == null) {
                    // This stub gives a fixed platform name and the ad unit id as network slot,
                    // unlike the SDK, which names the network that served the ad.
                    showEcpm = new GMAdEcpmInfo(adUnitId, "stand-in");
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
                if (videoLeftMillis > 0 && !destroyed) {
                    playingSince = SystemClock.uptimeMillis();
                    MAIN.postDelayed(videoEnd, videoLeftMillis);
                    if (videoListener != null) {
                        if (videoStarted) {
                            videoListener.onVideoResume();
                        } else {
                            videoListener.onVideoStart();
                        }
                    }
                    videoStarted = true;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (playingSince >= 0) {
                    MAIN.removeCallbacks(videoEnd);
                    videoLeftMillis -= SystemClock.uptimeMillis() - playingSince;
                    playingSince = -1;
                    if (videoListener != null && !destroyed) {
                        videoListener.onVideoPause();
                    }
                }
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
        MAIN.removeCallbacks(videoEnd);
        expressView = null;
        listener = null;
        videoListener = null;
    }
}
