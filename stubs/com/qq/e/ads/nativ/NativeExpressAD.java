// Stand-in for the second ad network SDK's native express loader (com.qq.e.ads.nativ.NativeExpressAD).
// loadAD(count) asks the network (AdInventory) for the position: a filled position answers
// onADLoaded with count image ads (views) at that eCPM; otherwise onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    /**
     * The ADSize argument is dropped in this stub, unlike the SDK's NativeExpressAD, which uses it
     * to size the express ad views it renders.
     */
    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(final int count) {
        AdInventory.request(posId, new AdInventory.Answer() {
            @Override
            public void filled(int ecpm) {
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(context, posId, i, ecpm, listener));
                }
                listener.onADLoaded(views);
            }

            @Override
            public void noAd(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);
    }
}
