/*
 * Tells the caller of CouponManager.consumeCoupon whether the server accepted the consume.
 */
package com.ss.union.game.sdk.core.base.coupon.callback;

public interface LGConsumeCouponCallback {
    void onConsumeSuccess();

    void onConsumeFail();
}
