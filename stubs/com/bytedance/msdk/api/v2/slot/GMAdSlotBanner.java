// Stand-in for the mediation ad SDK's Banner slot (com.bytedance.msdk.api.v2.slot): the size in dp
// of the banner image to load.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private final int width;
    private final int height;

    public GMAdSlotBanner(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
