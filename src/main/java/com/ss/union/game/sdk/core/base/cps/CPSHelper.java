package com.ss.union.game.sdk.core.base.cps;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

/**
 * CPS (distribution channel) package settings, read from the package's config resources like the
 * other lg_* switches. A plain package has none, so CPS is off.
 */
public class CPSHelper {

    public static boolean isEnable() {
        return ResourceHelper.getBoolean("lg_cps_switch", false);
    }

    /**
     * Whether push still runs in a CPS package.
     */
    public static boolean isPushEnable() {
        return ResourceHelper.getBoolean("lg_cps_push_switch", false);
    }

    public static String getPackageRecordId() {
        // Empty when the package sets no record id.
        return ResourceHelper.getString("lg_cps_package_record_id", "");
    }

    /**
     * The resource name is built per ad unit, for example codeId "123" reads lg_cps_ad_123. The
     * result is empty when the package has none.
     */
    public static String getAdCpsCodeId(String codeId) {
        return ResourceHelper.getString("lg_cps_ad_" + codeId, "");
    }
}
