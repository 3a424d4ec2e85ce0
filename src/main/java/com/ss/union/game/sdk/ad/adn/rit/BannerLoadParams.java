package com.ss.union.game.sdk.ad.adn.rit;

/**
 * Banner load parameters: the network's position id and its refresh interval. Both fields are
 * public and can be reassigned after construction.
 */
public class BannerLoadParams {
    /**
     * Nothing is checked: posId may be null and refreshInterval may be any int.
     */
    public BannerLoadParams(String posId, int refreshInterval) {
        this.posId = posId;
        this.refreshInterval = refreshInterval;
    }

    public String posId;
    public int refreshInterval;
}
