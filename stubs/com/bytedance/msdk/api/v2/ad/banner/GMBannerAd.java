// Stand-in for the mediation ad SDK's banner ad (com.bytedance.msdk.api.v2.ad.banner.GMBannerAd).
// loadAd answers on the main thread: an empty ad unit id or a slot without a size fails, any other
// id loads a banner view of the slot's size (dp) with a close button. The listener hears onAdShow
// when that view is first attached to a window, onAdClicked when it is clicked and onAdClosed when
// its close button is; destroy drops the view.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private View bannerView;
    private boolean shown;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotBanner adSlot, final GMBannerAdLoadCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId) || activity == null) {
                    callback.onAdFailedToLoad(new AdError(40001, "ad unit id is empty"));
                    return;
                }
                if (adSlot.getWidth() <= 0 || adSlot.getHeight() <= 0) {
                    callback.onAdFailedToLoad(new AdError(40003, "ad size is not set"));
                    return;
                }
                float density = activity.getResources().getDisplayMetrics().density;
                bannerView = createView((int) (adSlot.getWidth() * density), (int) (adSlot.getHeight() * density));
                callback.onAdLoaded();
            }
        });
    }

    private View createView(int widthPx, int heightPx) {
        FrameLayout view = new FrameLayout(activity);
        view.setMinimumWidth(widthPx);
        view.setMinimumHeight(heightPx);
        TextView close = new TextView(activity);
        close.setText("\u00d7");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow();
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
                    listener.onAdClicked();
                }
            }
        });
        return view;
    }

    public View getBannerView() {
        return bannerView;
    }

    public String getPreEcpm() {
        return bannerView != null ? "0" : null;
    }

    public void setAdBannerListener(GMBannerAdListener bannerAdListener) {
        listener = bannerAdListener;
    }

    public void destroy() {
        bannerView = null;
        listener = null;
    }
}
