// Stand-in for the second ad network SDK's native express ad (com.qq.e.ads.nativ.NativeExpressADView),
// a view. render answers onRenderSuccess on the main thread (onRenderFail once destroyed); a
// rendered ad is exposed once when it is attached to a window (onADExposure); a click answers
// onADClicked and onADLeftApplication. Its bound data describes an image ad of its position. The
// win/loss notices go to the network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.pi.AdData;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final int index;
    private final int ecpm;
    private final NativeExpressAD.NativeExpressADListener listener;
    private volatile boolean destroyed;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, String posId, int index, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.index = index;
        this.ecpm = ecpm;
        this.listener = listener;
        setClickable(true);
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                // Always an image ad here; the real SDK reports the pattern of the ad it served, 2
                // for video.
                return 1;
            }

            @Override
            public String getTitle() {
                return posId + " ad " + index;
            }

            @Override
            public String getDesc() {
                return "served for " + posId;
            }
        };
    }

    public void preloadVideo() {
        // Image ads have no video to preload.
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        // Image ads play no video, so the media listener is never called.
    }

    public void render() {
        AdInventory.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    listener.onRenderFail(NativeExpressADView.this);
                    return;
                }
                rendered = true;
                listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered && !destroyed && !exposed) {
            exposed = true;
            AdInventory.notice(posId, "show");
            listener.onADExposure(this);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (exposed && !destroyed) {
            listener.onADClicked(this);
            listener.onADLeftApplication(this);
        }
        return handled;
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return !destroyed;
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
