/*
 * Maps each game load config onto the matching mediation slot by passing its fields to the slot
 * constructor. Every builder returns null for a null config, so callers must handle that case.
 * codeID and the splash defaultAdRitId are never copied into a slot and stay with the caller.
 */
package com.ss.union.game.sdk.ad.ad_mediation.util;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;

/**
 * Builds the mediation SDK's slot from the game's load config; null when there is no config.
 */
public class AdSlotFactory {

    public static GMAdSlotBanner createBannerSlot(LGMediationAdNativeBannerAdDTO dto) {
        return dto == null ? null : new GMAdSlotBanner(dto.width, dto.height);
    }

    public static GMAdSlotFullVideo createFullVideoSlot(LGMediationAdFullScreenVideoAdDTO dto) {
        // The orientation is passed unchecked, 1 for portrait or 2 for landscape.
        return dto == null ? null : new GMAdSlotFullVideo(dto.rewardName, dto.rewardAmount, dto.orientation);
    }

    public static GMAdSlotInterstitialFull createInterstitialFullSlot(LGMediationAdInterstitialFullAdDTO dto) {
        // The config is only checked for null; none of its fields reach this slot.
        return dto == null ? null : new GMAdSlotInterstitialFull();
    }

    public static GMAdSlotNative createNativeSlot(LGMediationAdNativeAdDTO dto) {
        // adCount defaults to 1 in the config, so a native load asks for one ad unless the game
        // sets more.
        return dto == null ? null : new GMAdSlotNative(dto.adCount, dto.width, dto.height);
    }

    public static GMAdSlotRewardVideo createRewardVideoSlot(LGMediationAdRewardVideoAdDTO dto) {
        return dto == null ? null : new GMAdSlotRewardVideo(dto.rewardName, dto.rewardAmount, dto.orientation);
    }

    public static GMAdSlotSplash createSplashSlot(LGMediationAdSplashAdDTO dto) {
        // Only the timeout is passed; a value of 0 leaves the load time to the SDK default.
        return dto == null ? null : new GMAdSlotSplash(dto.timeout);
    }
}
