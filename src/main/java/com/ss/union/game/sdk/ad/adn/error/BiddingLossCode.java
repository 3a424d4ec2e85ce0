/*
 * Mirrors the mediation SDK's GMAdConstant.BiddingLossReason values, copying each reason's integer
 * into lossCode when the enum is initialised, so getLossCode returns that SDK value.
 */
package com.ss.union.game.sdk.ad.adn.error;

import com.bytedance.msdk.api.v2.GMAdConstant;

public enum BiddingLossCode {
    LOW_PRICE(GMAdConstant.BiddingLossReason.LOW_PRICE.getLossReason()),//价格低失败
    TIME_OUT(GMAdConstant.BiddingLossReason.TIME_OUT.getLossReason()),//超时失败
    NO_AD(GMAdConstant.BiddingLossReason.NO_AD.getLossReason()),//无填充
    AD_DATA_ERROR(GMAdConstant.BiddingLossReason.AD_DATA_ERROR.getLossReason()),//广告数据错误
    OTHER(GMAdConstant.BiddingLossReason.OTHER.getLossReason());// 其他原因
    final int lossCode;

    BiddingLossCode(int lossCode) {
        this.lossCode = lossCode;
    }

    public int getLossCode() {
        return lossCode;
    }

}
