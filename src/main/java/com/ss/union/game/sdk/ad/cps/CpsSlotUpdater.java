package com.ss.union.game.sdk.ad.cps;

import com.bytedance.sdk.openadsdk.AdSlot;

/**
 * Writes the CPS package's code id into an ad slot in place of the original one.
 */
class CpsSlotUpdater {

    /**
     * The slot is changed in place, so every holder of this slot sees newCodeId.
     */
    static void updateCodeId(AdSlot slot, String oldCodeId, String newCodeId) {
        slot.setCodeId(newCodeId);
    }
}
