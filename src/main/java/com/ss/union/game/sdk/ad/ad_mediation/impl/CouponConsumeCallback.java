/*
 * Handles the result of consuming an ad coupon. On success it logs and asks CouponManager to check
 * coupons again. On failure it logs and reports a consume-failure event tagged
 * "consume_request_fail". The reward ad wrapper is stored at construction.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.core.base.coupon.callback.LGConsumeCouponCallback;
import com.ss.union.game.sdk.core.base.coupon.event.CrossDiversionEventReporter;
import com.ss.union.game.sdk.core.base.coupon.net.CouponManager;

class CouponConsumeCallback implements LGConsumeCouponCallback {
    final  RewardVideoAdWrapper rewardAd;
    CouponConsumeCallback(RewardVideoAdWrapper rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onConsumeSuccess() {
        AdDebugLogger.log("消耗广告券成功");
        CouponManager.checkCoupon();
    }

    @Override
    public void onConsumeFail() {
        AdDebugLogger.log("消耗广告券失败");
        CrossDiversionEventReporter.reportConsumeFail("consume_request_fail");
    }
}
