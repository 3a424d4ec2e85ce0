// Stand-in for the mediation ad SDK's Splash slot (com.bytedance.msdk.api.v2.slot): how long in ms
// a load may take before it answers onAdLoadTimeout (0 or less: the SDK's own default).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    private final int timeOut;

    public GMAdSlotSplash(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getTimeOut() {
        return timeOut;
    }
}
