package com.ss.union.game.sdk.ad.adn.rit;

/**
 * Not an AdLoadParams subclass, so it carries no enabled flag; it only wraps value.
 */
public class InterstitialLoadParams {
    public InterstitialLoadParams(String value) {
        this.value = value;
    }

    public String value;
}
