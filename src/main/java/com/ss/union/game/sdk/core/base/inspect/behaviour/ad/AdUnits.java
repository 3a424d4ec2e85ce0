package com.ss.union.game.sdk.core.base.inspect.behaviour.ad;

/**
 * Ad units as the behaviour check reports them.
 */
public class AdUnits {

    public static class AdUnit {
        /**
         * The id as reported; nothing checks its form here.
         */
        public String unitId;

        public AdUnit(String unitId) {
            this.unitId = unitId;
        }
    }
}
