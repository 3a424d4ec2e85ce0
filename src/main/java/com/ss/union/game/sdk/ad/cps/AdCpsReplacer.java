/*
 * Replaces ad slot ids with their CPS counterparts from CPSHelper when CPS is enabled, either on a
 * config DTO or on an AdSlot. The object passed in is changed in place and returned. If CPS is off
 * or no mapped id exists, the input comes back unchanged, with an error log in the second case.
 * Access goes through a lazily built singleton.
 */
package com.ss.union.game.sdk.ad.cps;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.core.base.cps.CPSHelper;
import com.ss.union.game.sdk.core.base.cps.CpsLog;

/**
 * 替换广告位id 实现
 */
public class AdCpsReplacer {

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile AdCpsReplacer instance;

    private AdCpsReplacer() {
    }

    public static AdCpsReplacer getInstance() {
        if (instance == null) {
            synchronized (AdCpsReplacer.class) {
                if (instance == null) {
                    instance = new AdCpsReplacer();
                }
            }
        }
        return instance;
    }

    /**
     * 替换原来的广告位id
     *
     * @param dto 广告配置
     * @return 替换后的dto
     */
    public <T extends LGMediationAdBaseConfigAdDTO> T replaceDtoCodeId(T dto) {
        // With CPS disabled nothing is touched, including a splash DTO's fallback id.
        if (!CPSHelper.isEnable()) {
            return dto;
        }
        String realAdCodeId = CPSHelper.getAdCpsCodeId(dto.codeID);
        if (TextUtils.isEmpty(realAdCodeId)) {
            CpsLog.e("找不到对应的广告位id:" + dto.codeID);
            return dto;
        }
        CpsLog.d("替换广告位id成功: 旧的广告位id:" + dto.codeID + ",新的广告位id:" + realAdCodeId);
        // The change is made to the given DTO itself, so every holder of it sees the new id.
        dto.codeID = realAdCodeId;

        // 开屏广告还需替换兜底广告位id
        if (dto instanceof LGMediationAdSplashAdDTO) {
            CpsLog.d( "开屏广告，需要替换兜底id");
            LGMediationAdSplashAdDTO dto1 = (LGMediationAdSplashAdDTO) dto;
            String oldDefaultId = dto1.defaultAdRitId;
            String cpsAdCodeId = CPSHelper.getAdCpsCodeId(oldDefaultId);
            if (!TextUtils.isEmpty(cpsAdCodeId)) {
                CpsLog.d("替换兜底广告位id成功: 旧的广告位id:" + oldDefaultId + ",新的广告位id:" + cpsAdCodeId);
                dto1.defaultAdRitId = cpsAdCodeId;

            } else {
                CpsLog.d( "替换兜底广告位id失败: 旧的兜底广告位id:" + oldDefaultId);
            }
        }
        return dto;
    }

    /**
     * 替换slot里面的广告位id
     *
     * @param slot 广告位
     * @return 替换后的slot
     */
    public AdSlot replaceSlotCodeId(AdSlot slot) {
        if (!CPSHelper.isEnable()) {
            return slot;
        }
        String adCpsCodeId = CPSHelper.getAdCpsCodeId(slot.getCodeId());
        if (TextUtils.isEmpty(adCpsCodeId)) {
            CpsLog.e("找不到对应的广告位id:" + slot.getCodeId());
            return slot;
        }
        CpsLog.d("开始替换广告位id: 旧的广告位id:" + slot.getCodeId() + ",新的广告位id:" + adCpsCodeId);
        // CpsSlotUpdater receives the old and new ids and changes the slot itself. The next log
        // reads the id back from the slot.
        CpsSlotUpdater.updateCodeId(slot, slot.getCodeId(), adCpsCodeId);
        CpsLog.d("新的广告位是: " + slot.getCodeId());
        return slot;
    }

}
