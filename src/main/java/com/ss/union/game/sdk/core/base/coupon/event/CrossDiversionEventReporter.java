package com.ss.union.game.sdk.core.base.coupon.event;

public class CrossDiversionEventReporter {
    public static void reportConsumeFail(String reason) {
    }
}
