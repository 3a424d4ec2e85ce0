package com.ss.union.game.sdk.ad.adn.rit;

/**
 * Not an AdLoadParams subclass, so it carries no landscape flag; it only wraps posId.
 */
public class InterstitialLoadParams {
    public InterstitialLoadParams(String posId) {
        this.posId = posId;
    }

    public String posId;
}
