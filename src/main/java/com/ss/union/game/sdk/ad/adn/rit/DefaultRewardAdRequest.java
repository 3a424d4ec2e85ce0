package com.ss.union.game.sdk.ad.adn.rit;

public class DefaultRewardAdRequest extends AdLoadParams{
    public DefaultRewardAdRequest(String bidId, float price, String currency, boolean enabled) {
        this.bidId = bidId;
        this.price = price;
        this.currency = currency == null ? "" : currency;
        // The flag is stored in enabled2, and the inherited enabled field stays false. A null
        // currency becomes an empty string.
        this.enabled2 = enabled;
    }

    public String bidId;
    public float price;
    public String currency;
    public boolean enabled2;
}
