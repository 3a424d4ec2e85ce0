package com.ss.union.game.sdk.ad.ad_mediation;

/**
 * The personalised-ads choice made through the service in this process.
 */
class PersonalAdsState {
    /**
     * volatile, so a choice made on one thread is seen by readers on others.
     */
    private static volatile boolean personalizedBlocked;

    static void blockPersonalized(boolean block) {
        personalizedBlocked = block;
    }

    static void setSwitchOn(boolean isOpen) {
        // Writes the same field with the opposite sense: isOpen=false is the same as block=true.
        personalizedBlocked = !isOpen;
    }
}
