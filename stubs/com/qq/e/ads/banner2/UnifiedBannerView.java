// Stand-in for the second ad network SDK's banner (com.qq.e.ads.banner2.UnifiedBannerView), a view.
// loadAD asks the network (AdInventory) for the position: a filled position answers onADReceive
// and the banner carries that eCPM; otherwise onNoAD. A loaded banner is exposed once when it is
// attached to a window (onADExposure); a click answers onADClicked and, as the landing page opens
// outside the app, onADLeftApplication. The win/loss notices go to the network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private volatile int ecpm = -1;
    private volatile boolean loaded;
    private volatile boolean destroyed;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setClickable(true);
    }

    public void setRefresh(int seconds) {
        // The stand-in serves one banner per load, so there is nothing to refresh.
    }

    public void loadAD() {
        AdInventory.request(posId, new AdInventory.Answer() {
            @Override
            public void filled(int price) {
                ecpm = price;
                loaded = true;
                listener.onADReceive();
            }

            @Override
            public void noAd(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed && !exposed) {
            exposed = true;
            AdInventory.notice(posId, "show");
            listener.onADExposure();
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (exposed && !destroyed) {
            listener.onADClicked();
            listener.onADLeftApplication();
        }
        return handled;
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return loaded && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public void sendWinNotification(Map<String, Object> params) {
        AdInventory.notice(posId, "win", params);
    }

    public void sendLossNotification(Map<String, Object> params) {
        AdInventory.notice(posId, "loss", params);
    }
}
