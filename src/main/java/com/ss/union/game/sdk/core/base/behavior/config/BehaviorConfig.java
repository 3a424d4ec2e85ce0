/*
 * Parses the behavior cloud-control JSON into tuning values and two device-bucket switches. The
 * constructor reads either the sub-package block or the top-level fields, and falls back to a
 * default for any missing key. The module switch and the ad-grow block are read from the top level
 * in both cases. isModuleHit and isAdGrowHit reduce the device id's hash to a bucket with % 100
 * and test it against an inclusive range, so a device with the same id lands in the same bucket on
 * every call.
 */
package com.ss.union.game.sdk.core.base.behavior.config;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class BehaviorConfig {
    /**
     * These defaults apply when a key or block is absent; with an empty JSON every field takes
     * these values and both switches are off.
     */
    private static final long defaultResetTime = 3600L;
    private static final int defaultCrashDefendNum = 2;
    private static final int defaultRealTimeUploadMaxLimit = 5;
    private static final int defaultRealTimeUploadMaxInterval = 1;
    private static final int defaultStartRange = 45;
    private static final int defaultEndRange = 75;
    private static final boolean defaultModuleSwitch = false;
    private static final boolean defaultAdGrowSwitch = false;
    private static final int defaultAdGrowStartRange = 10;
    private static final int defaultAdGrowEndRange = 20;

    /**
     * Seconds added after the end of the day when the next config fetch is scheduled, since the
     * scheduler multiplies it by 1000; 3600 by default.
     */
    public long resetTime ;
    public int crashDefendNum ;
    public int realTimeUploadMaxLimit ;
    public int realTimeUploadMaxInterval ;
    /**
     * startRange and endRange bound, inclusively, the did-hash bucket that turns the module on;
     * the default 45..75 covers 31 of the 100 buckets.
     */
    public int startRange ;
    public int endRange ;
    private boolean moduleSwitch;
    private boolean adGrowSwitch;
    private int adGrowStartRange;
    private int adGrowEndRange;

    /**
     * An empty response yields the all-default config. The sub-package path is taken only when
     * sub_setting_info exists, lists this app's package name and has need_use set to true.
     */
    public BehaviorConfig(JSONObject response) {
        JSONObject subSettingObj = response.optJSONObject("sub_setting_info");
        boolean isInPackageList = false;
        // 判断当前包名是否在子包配置的包名列表中
        if (subSettingObj != null) {
            String packageName = ConfigManager.PackageConfig.getPackageName();
            try {
                // If package_name_list is absent, optJSONArray gives null and length() throws; the
                // catch leaves isInPackageList false, so the top-level fields are used.
                JSONArray jArray = subSettingObj.optJSONArray("package_name_list");
                for (int i = 0; i < jArray.length(); i++) {
                    if (jArray.optString(i).equals(packageName)) {
                        isInPackageList = true;
                        break;
                    }
                }
            } catch (Exception e){
             // do nothing
            }
        }
        // subSettingObj is non-null here, because isInPackageList can only become true inside the
        // null check.
        if (isInPackageList && subSettingObj.optBoolean("need_use", defaultModuleSwitch)) {
            // 子包
            resetTime = subSettingObj.optLong("sub_reset_time", defaultResetTime);
            crashDefendNum = subSettingObj.optInt("sub_crash_defend_num", defaultCrashDefendNum);
            realTimeUploadMaxLimit = subSettingObj.optInt("sub_real_time_upload_max_limit", defaultRealTimeUploadMaxLimit);
            realTimeUploadMaxInterval = subSettingObj.optInt("real_time_upload_max_interval", defaultRealTimeUploadMaxInterval);
            // A missing gray block sets both bounds to their defaults rather than leaving them at
            // zero.
            JSONObject grayInfo = subSettingObj.optJSONObject("sub_gray_info");
            if (grayInfo != null) {
                startRange = grayInfo.optInt("sub_start_range", defaultStartRange);
                endRange = grayInfo.optInt("sub_end_range", defaultEndRange);
            } else {
                startRange = defaultStartRange;
                endRange = defaultEndRange;
            }
        } else {
            // 主包或普通项目
            resetTime = response.optLong("reset_time", defaultResetTime);
            crashDefendNum = response.optInt("crash_defend_num", defaultCrashDefendNum);
            realTimeUploadMaxLimit = response.optInt("real_time_upload_max_limit", defaultRealTimeUploadMaxLimit);
            realTimeUploadMaxInterval = response.optInt("real_time_upload_max_interval", defaultRealTimeUploadMaxInterval);
            JSONObject grayInfo = response.optJSONObject("gray_info");
            if (grayInfo != null) {
                startRange = grayInfo.optInt("start_range", defaultStartRange);
                endRange = grayInfo.optInt("end_range", defaultEndRange);
            } else {
                startRange = defaultStartRange;
                endRange = defaultEndRange;
            }
        }
        // Read from the top level in both branches, so the sub-package block alone cannot turn the
        // module on.
        moduleSwitch = response.optBoolean("module_switch", defaultModuleSwitch);

        // Ad-grow settings do not depend on the sub-package choice; a missing block gives the
        // switch off and the range 10..20.
        JSONObject adGrowJsonObj = response.optJSONObject("ad_grow_info");
        if (adGrowJsonObj != null) {
            adGrowSwitch = adGrowJsonObj.optBoolean("ad_grow_switch", defaultAdGrowSwitch);
            adGrowStartRange = adGrowJsonObj.optInt("ad_grow_start_range", defaultAdGrowStartRange);
            adGrowEndRange = adGrowJsonObj.optInt("ad_grow_end_range", defaultAdGrowEndRange);
        } else {
            adGrowSwitch = defaultAdGrowSwitch;
            adGrowStartRange = defaultAdGrowStartRange;
            adGrowEndRange = defaultAdGrowEndRange;
        }

    }

    /**
     * Returns the absolute value of the AppLog device id's hash, or -1 when no device id is
     * available.
     */
    private int computeDidHash() {
        String did = AppLog.getDid();
        int didHashCode = -1;
        if (!TextUtils.isEmpty(did)) {
            didHashCode = Math.abs(did.hashCode());
        }
        return didHashCode;
    }

    public boolean isAdGrowHit() {
        if (!adGrowSwitch) {
            return false;
        }
        // Example: a hash of 123415 gives bucket 15, which is inside the default 10..20, so the
        // device is hit; an empty did gives -1 % 100 = -1, which is below a non-negative start, so
        // it is not hit.
        final int didHash = computeDidHash() % 100;
        if (didHash >= adGrowStartRange && didHash <= adGrowEndRange) {
            return true;
        }
        return false;
    }

    /**
     * Used by BehaviorConfigManager.isBehaviorEnabled; returns false whenever module_switch is
     * off, whatever the range.
     */
    public boolean isModuleHit() {
        if (!moduleSwitch) {
            return false;
        }

        // Example: bucket 56 is within the default 45..75 and hits; bucket 80 does not.
        final int didHash = computeDidHash() % 100;
        if (didHash >= startRange && didHash <= endRange) {
            return true;
        }

        return false;
    }

    /**
     * didHash is recomputed from the current device id on each call and shows the raw hash, not
     * the 0..99 bucket.
     */
    @Override
    public String toString() {
        return "BehaviorConfig{" +
                "resetTime=" + resetTime +
                ", crashDefendNum=" + crashDefendNum +
                ", realTimeUploadMaxLimit=" + realTimeUploadMaxLimit +
                ", realTimeUplaodMaxInterval=" + realTimeUploadMaxInterval +
                ", startRange=" + startRange +
                ", endRange=" + endRange +
                ", moduleSwitch=" + moduleSwitch +
                ", adGrowSwitch=" + adGrowSwitch +
                ", adGrowStartRange=" + adGrowStartRange +
                ", adGrowEndRange=" + adGrowEndRange +
                ", didHash=" + computeDidHash() +
                '}';
    }
}
