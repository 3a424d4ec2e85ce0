package com.ss.union.game.sdk.ad.adn.rit;

/**
 * Native express load parameters: the network's position id, the expected size and the ad count.
 */
public class NativeExpressAdRequest {
    public String posId;
    public int expectWidth;
    public int expectHeight;
    public int adCount;

    /**
     * Values are stored as given; nothing checks posId for null or the sizes and count for range.
     */
    public NativeExpressAdRequest(String posId, int expectWidth, int expectHeight, int adCount) {
        this.posId = posId;
        this.expectWidth = expectWidth;
        this.expectHeight = expectHeight;
        this.adCount = adCount;
    }
}
