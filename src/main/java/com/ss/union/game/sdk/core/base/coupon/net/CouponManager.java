package com.ss.union.game.sdk.core.base.coupon.net;

import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.coupon.callback.LGConsumeCouponCallback;

import org.json.JSONObject;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.BaseRequest;
import vendor.sdk.common.base.lib.core.net.http.core.request.JsonCallback;

/**
 * Ad coupons: a coupon lets a reward video be skipped when the option config allows it. The
 * server keeps the device's coupons; couponCount is the last count it gave.
 */
public class CouponManager {
    /**
     * Static and unsynchronised. The request callbacks write it and callers read it. It is 0 until
     * the server first answers.
     */
    public static int couponCount;

    public static void consumeCoupon(final LGConsumeCouponCallback callback) {
        NetClient.post(LGUris.path("/game_sdk/light_game/coupon/consume"))
                .addParam("device_id", AppLogManager.getInstance().getDid())
                .addParam("package", ConfigManager.PackageConfig.getPackageName())
                .execute(new JsonCallback<BaseRequest>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // A reply without "count" keeps the previous value instead of resetting it
                        // to 0.
                        couponCount = data.optInt("count", couponCount);
                        // The callback is called without a null check, so callers must pass one.
                        callback.onConsumeSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A refused consume means the local count is stale: ask the server again.
                        checkCoupon();
                        callback.onConsumeFail();
                    }
                });
    }


    /**
     * Depends only on the option config. It does not look at couponCount, so it can be true with
     * no coupons left.
     */
    public static boolean enableSkipCoupon() {
        return GameOptionPreferences.OptionApplier.CatchConfig.isSkipCouponEnabled();
    }

    /**
     * Refreshes the coupon count from the server; on failure the last count stays.
     */
    public static void checkCoupon() {
        NetClient.get(LGUris.path("/game_sdk/light_game/coupon/count"))
                .addParam("device_id", AppLogManager.getInstance().getDid())
                .addParam("package", ConfigManager.PackageConfig.getPackageName())
                .execute(new JsonCallback<BaseRequest>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // A reply without "count" also keeps the last value.
                        couponCount = data.optInt("count", couponCount);
                    }
                });
    }
}
