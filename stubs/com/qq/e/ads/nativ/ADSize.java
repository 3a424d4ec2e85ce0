// Stand-in for the second ad network SDK's native ad size (com.qq.e.ads.nativ.ADSize): a width and a
// height in dp, where FULL_WIDTH and AUTO_HEIGHT leave the side to the container or the ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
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
