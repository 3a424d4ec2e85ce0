// Stand-in for the mediation ad SDK's native express slot (com.bytedance.msdk.api.v2.slot): how
// many ads to load and their size in dp.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    private final int adCount;
    private final int width;
    private final int height;

    public GMAdSlotNative(int adCount, int width, int height) {
        this.adCount = adCount;
        this.width = width;
        this.height = height;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
