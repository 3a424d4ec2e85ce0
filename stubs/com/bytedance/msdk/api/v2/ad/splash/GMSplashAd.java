// Stand-in for the mediation ad SDK's splash ad (com.bytedance.msdk.api.v2.ad.splash.GMSplashAd).
// loadAd answers on the main thread: the ad unit id, or else the fallback request (its network slot
// id and app id), loads the ad after FILL_MILLIS, the time the ad network takes to answer; with
// neither the load fails at once. A slot timeout shorter than that answers onAdLoadTimeout when it
// runs out (no timeout set: DEFAULT_TIMEOUT_MILLIS). showAd puts the splash view, with a skip
// button, into the container and the listener hears onAdShow; a click on the view gives
// onAdClicked, a click on the skip button onAdSkip, and otherwise onAdDismiss comes when the display
// time is over. Showing an ad that is not loaded answers onAdShowFail.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private static final long DISPLAY_MILLIS = 3000L;
    private static final long FILL_MILLIS = 300L;
    private static final long DEFAULT_TIMEOUT_MILLIS = 3500L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMSplashAdListener listener;
    private volatile boolean loaded;
    private View splashView;

    private final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdDismiss();
            }
        }
    };

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotSplash adSlot, final GMNetworkRequestInfo requestInfo, final GMSplashAdLoadCallback callback) {
        boolean fallback = requestInfo != null && !TextUtils.isEmpty(requestInfo.getAdNetworkSlotId())
                && !TextUtils.isEmpty(requestInfo.getAppId());
        if (TextUtils.isEmpty(adUnitId) && !fallback) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSplashAdLoadFail(new AdError(40001, "ad unit id is empty"));
                }
            });
            return;
        }
        long timeout = adSlot.getTimeOut() > 0 ? adSlot.getTimeOut() : DEFAULT_TIMEOUT_MILLIS;
        if (timeout < FILL_MILLIS) {
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onAdLoadTimeout();
                }
            }, timeout);
            return;
        }
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                callback.onSplashAdLoadSuccess();
            }
        }, FILL_MILLIS);
    }

    /**
     * Gives a fixed "0" while loaded and null once shown, unlike the real ad, which reports the
     * eCPM of the network that filled it.
     */
    public String getPreEcpm() {
        return loaded ? "0" : null;
    }

    public void setAdSplashListener(GMSplashAdListener splashAdListener) {
        listener = splashAdListener;
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            if (listener != null) {
                listener.onAdShowFail(new AdError(40002, "ad is not ready"));
            }
            return;
        }
        loaded = false;
        FrameLayout view = new FrameLayout(container.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        TextView skip = new TextView(container.getContext());
        skip.setText("skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAIN.removeCallbacks(timeUp);
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashView = view;
        if (listener != null) {
            listener.onAdShow();
        }
        MAIN.postDelayed(timeUp, DISPLAY_MILLIS);
    }

    public void destroy() {
        MAIN.removeCallbacks(timeUp);
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        splashView = null;
        loaded = false;
        listener = null;
    }
}
