/*
 * Sends cross-promotion events through PageStater. Each event carries one key-value pair, and
 * download events also carry the promoted package.
 */
package com.ss.union.game.sdk.core.base.coupon.event;

import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of cross-promotion: the player's test group, the promoted game's download and the ad
 * coupons.
 */
public class CrossDiversionEventReporter {
    /**
     * Every event goes out under this one name; the map's key tells the kinds apart.
     */
    private static final String EVENT_NAME = "ohayoo_sdk_cross_diversion";

    public static void reportTestGroup(String group) {
        report("test_group", group, null);
    }

    public static void reportDownloadStart(String packageName) {
        report("download_status", "start", packageName);
    }

    public static void reportDownloadFinished(String packageName) {
        report("download_status", "finished", packageName);
    }

    public static void reportDownloadFailed(String packageName) {
        report("download_status", "failed", packageName);
    }

    public static void reportDownloadCanceled(String packageName) {
        report("download_status", "canceled", packageName);
    }

    public static void reportDownloadInstalled(String packageName) {
        report("download_status", "installed", packageName);
    }

    public static void reportConsumeFail(String reason) {
        report("coupon_consume_fail", reason, null);
    }

    /**
     * Builds a fresh map per event, and a null packageName leaves the package key out, so
     * test-group and coupon events carry only their own key. Example: reportDownloadStart("x")
     * sends {download_status: start, package: x}.
     */
    private static void report(String key, String value, String packageName) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        if (packageName != null) {
            map.put("package", packageName);
        }
        PageStater.onEvent(EVENT_NAME, map);
    }
}
