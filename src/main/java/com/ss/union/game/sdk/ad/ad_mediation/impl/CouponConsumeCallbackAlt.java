/*
 * Handles an ad coupon consume result the same way as CouponConsumeCallback. Success logs and
 * triggers CouponManager.checkCoupon. Failure logs and reports a consume-failure event with the
 * reason "consume_request_fail". The reward ad wrapper given at construction is kept in a field.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.core.base.coupon.callback.LGConsumeCouponCallback;
import com.ss.union.game.sdk.core.base.coupon.event.CrossDiversionEventReporter;
import com.ss.union.game.sdk.core.base.coupon.net.CouponManager;

class CouponConsumeCallbackAlt implements LGConsumeCouponCallback {

    final  RewardVideoAdWrapper rewardAd;

    CouponConsumeCallbackAlt(RewardVideoAdWrapper rewardAd) {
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
