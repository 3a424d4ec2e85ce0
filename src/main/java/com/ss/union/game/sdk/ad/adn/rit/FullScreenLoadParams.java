package com.ss.union.game.sdk.ad.adn.rit;

public class FullScreenLoadParams extends AdLoadParams {
    public String bidId;
    public float price;
    public FullScreenLoadParams(String bidId, float price, String currency) {
        this.bidId = bidId;
        this.price = price;
        // A null currency is stored as an empty string, so currency is non-null right after
        // construction.
        this.currency = currency == null ? "" : currency;
    }

    public String currency;
}
