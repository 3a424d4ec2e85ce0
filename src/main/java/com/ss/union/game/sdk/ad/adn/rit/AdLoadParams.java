/*
 * Base holder for per-ad-type load options, carrying only a landscape flag that defaults to false.
 */
package com.ss.union.game.sdk.ad.adn.rit;

/**
 * 根据不同广告类型，给ADN传递不同参数
 */
public class AdLoadParams {
    public boolean landscape;
}
