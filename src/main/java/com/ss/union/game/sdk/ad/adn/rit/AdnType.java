package com.ss.union.game.sdk.ad.adn.rit;

/**
 * Plain name and type pair. Both fields are public and can be reassigned after construction.
 */
public class AdnType {
    public AdnType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String name;
    public int type;
}
