package com.ss.union.game.sdk.core.base.coupon.net;

import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;

/**
 * Ad coupons: a coupon lets a reward video be skipped when the option config allows it.
 */
public class CouponManager {
    public static int couponCount;

    public static void consumeCoupon(com.ss.union.game.sdk.core.base.coupon.callback.LGConsumeCouponCallback callback) {
    }


    public static boolean enableSkipCoupon() {
        return GameOptionPreferences.OptionApplier.CatchConfig.isSkipCouponEnabled();
    }

    /**
     * Refreshes the coupon state. The coupon service is not part of this build yet, so there is
     * nothing to query.
     */
    public static void checkCoupon() {
    }
}
