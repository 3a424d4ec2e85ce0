/*
 * Persists anti-addiction state for an account and for a device in one shared key-value store, and
 * answers queries against it. Each nested class writes a bean's five fields under its own keys
 * with update, rebuilds the bean with its load method, and reads single fields with defaults.
 * markTriggered snapshots the fields, clears the whole store, writes the snapshot back and sets a
 * flag keyed by id and server day. While that flag exists, getRemainTime reports zero. A
 * test-tools mock can override the minor-limit value on reads.
 */
package com.ss.union.game.sdk.core.antiaddiction.storage;

import com.ss.union.game.sdk.core.antiAddiction.bean.AntiAddictionInfo;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

import support.common.lib.core.base.shared.util.TimeUtils;
import support.common.lib.core.base.shared.util.SpUtils;

public class AntiAddictionStorage {
    /**
     * Both nested classes use this same store, so a clear from either one wipes the keys of both.
     */
    private static SpUtils getSp() {
        return SpUtils.getInstance("lg_game_anti_addiction");
    }
    
    public static class AccountStorage {
        private static final String remainTimeKey = "sp_key_anti_addiction_account_remain_time";
        private static final String holidayKey = "sp_key_anti_addiction_account_is_holiday";
        private static final String minorLimitKey = "sp_key_anti_addiction_account_is_in_minor_limit";
        private static final String accountIdKey = "sp_key_anti_addiction_account_id";
        private static final String serverTimeKey = "sp_key_anti_addiction_account_server_time";

        /**
         * Each field falls back to the value the new bean already holds when its key is missing,
         * so an empty store yields a default bean.
         */
        public static AntiAddictionInfo loadAccount() {
            AntiAddictionInfo account = new AntiAddictionInfo();
            SpUtils sp = getSp();
            account.id = sp.getString(accountIdKey, account.id);
            account.remainTime = sp.getInt(remainTimeKey, account.remainTime);
            account.isHoliday = sp.getBoolean(holidayKey, account.isHoliday);
            // When mock data is on and the test tools report the account as identified but not
            // adult, the mocked minor-limit value replaces the stored one.
            if (TestToolsSp.mockDataEnable() && TestToolsSp.getAccountIdentify() && !TestToolsSp.getAccountAdult()) {
                account.isInMinorLimit = TestToolsSp.getAccountMinorLimit();
            } else {
                account.isInMinorLimit = sp.getBoolean(minorLimitKey, account.isInMinorLimit);
            }
            account.serverTime = sp.getLong(serverTimeKey, account.serverTime);
            return account;
        }

        public static boolean isHoliday() {
            return getSp().getBoolean(holidayKey, false);
        }

        /**
         * Unlike loadAccount, a missing key defaults to true here, so an account with nothing
         * stored counts as limited.
         */
        public static boolean isMinorLimit() {
            if (TestToolsSp.mockDataEnable() && TestToolsSp.getAccountIdentify() && !TestToolsSp.getAccountAdult()) {
                return TestToolsSp.getAccountMinorLimit();
            } else {
                return getSp().getBoolean(minorLimitKey, true);
            }
        }

        /**
         * A missing key reads as -1, and any negative value is reported as 0. For example, a
         * stored 1200 gives 1200, but if today's trigger flag is set the result is 0 whatever is
         * stored.
         */
        public static int getRemainTime() {
            int remainTime = getSp().getInt(remainTimeKey, -1);
            if (hasTriggeredToday()) {
                LogCoreUtils.logAntiAddiction("hasTriggerAnti remainTime set 0");
                return 0;
            }
            return remainTime < 0 ? 0 :remainTime;
        }

        /**
         * The stored value is in seconds, matching the seconds fallback from the device clock.
         * Zero, negative or missing values use the device clock.
         */
        public static long getServerTime() {
            long time = getSp().getLong(serverTimeKey, -1L);
            return time <= 0 ? System.currentTimeMillis() / 1000 : time;
        }

        /**
         * Loading must come before the clear, because the clear erases the fields that update
         * writes back. Clearing also drops earlier trigger flags, so after this call only the
         * current day's flag remains.
         */
        public static void markTriggered() {
            AntiAddictionInfo account = AccountStorage.loadAccount();
            getSp().clear(true);
            update(account);
            // The key is the stored id, an underscore and the day of the server time, converted
            // from seconds to milliseconds for formatDay. With no id stored, the key starts with
            // the underscore.
            String key = getSp().getString(accountIdKey, "") + "_" + TimeUtils.formatDay(AccountStorage.getServerTime() * 1000);
            getSp().putBoolean(key, true);
        }

        /**
         * Builds the same key as markTriggered, so a flag only matches while the stored id and the
         * server day are unchanged.
         */
        private static boolean hasTriggeredToday() {
            String key = getSp().getString(accountIdKey, "") + "_" + TimeUtils.formatDay(AccountStorage.getServerTime() * 1000);
            return getSp().getBoolean(key, false);
        }

        /**
         * A null bean is ignored; otherwise all five fields are overwritten together.
         */
        public static void update(AntiAddictionInfo account) {
            if (account == null) {
                return;
            }
            SpUtils sp = getSp();
            sp.putString(accountIdKey, account.id);
            sp.putInt(remainTimeKey, account.remainTime);
            sp.putBoolean(holidayKey, account.isHoliday);
            sp.putBoolean(minorLimitKey, account.isInMinorLimit);
            sp.putLong(serverTimeKey, account.serverTime);
        }
    }

    /**
     * Mirrors AccountStorage under device keys, with the mock override driven by the device
     * settings of the test tools.
     */
    public static class DeviceStorage {
        private static final String remainTimeKey = "sp_key_anti_addiction_device_remain_time";
        private static final String holidayKey = "sp_key_anti_addiction_device_is_holiday";
        private static final String minorLimitKey = "sp_key_anti_addiction_device_is_in_minor_limit";
        private static final String deviceIdKey = "sp_key_anti_addiction_device_id";
        private static final String serverTimeKey = "sp_key_anti_addiction_device_server_time";

        public static AntiAddictionInfo loadDevice() {
            AntiAddictionInfo device = new AntiAddictionInfo();
            SpUtils sp = getSp();
            device.id = sp.getString(deviceIdKey, device.id);
            device.remainTime = sp.getInt(remainTimeKey, device.remainTime);
            device.isHoliday = sp.getBoolean(holidayKey, device.isHoliday);
            if (TestToolsSp.mockDataEnable() && TestToolsSp.getDeviceIdentify() && !TestToolsSp.getDeviceAdult()) {
                device.isInMinorLimit = TestToolsSp.getDeviceMinorLimit();
            } else {
                device.isInMinorLimit = sp.getBoolean(minorLimitKey, device.isInMinorLimit);
            }
            device.serverTime = sp.getLong(serverTimeKey, device.serverTime);
            return device;
        }

        public static boolean isHoliday() {
            return getSp().getBoolean(holidayKey, false);
        }

        /**
         * A missing key defaults to true, so a device with nothing stored counts as limited.
         */
        public static boolean isMinorLimit() {
            if (TestToolsSp.mockDataEnable() && TestToolsSp.getDeviceIdentify() && !TestToolsSp.getDeviceAdult()) {
                return TestToolsSp.getDeviceMinorLimit();
            } else {
                return getSp().getBoolean(minorLimitKey, true);
            }
        }

        /**
         * Negative or missing values become 0, and today's device trigger flag forces 0.
         */
        public static int getRemainTime() {
            int remainTime = getSp().getInt(remainTimeKey, -1);
            if (hasTriggeredToday()) {
                LogCoreUtils.logAntiAddiction("hasTriggerAnti remainTime set 0");
                return 0;
            }
            return remainTime < 0 ? 0 : remainTime;
        }

        public static long getServerTime() {
            long time = getSp().getLong(serverTimeKey, -1L);
            return time <= 0 ? System.currentTimeMillis() / 1000 : time;
        }

        /**
         * Same order as the account version: snapshot, clear the shared store, write back, then
         * set the flag keyed by device id and server day.
         */
        public static void markTriggered() {
            AntiAddictionInfo device = DeviceStorage.loadDevice();
            getSp().clear(true);
            update(device);
            String key = getSp().getString(deviceIdKey, "") + "_" + TimeUtils.formatDay(DeviceStorage.getServerTime() * 1000);
            getSp().putBoolean(key, true);
        }

        private static boolean hasTriggeredToday() {
            String key = getSp().getString(deviceIdKey, "") + "_" + TimeUtils.formatDay(DeviceStorage.getServerTime() * 1000);
            return getSp().getBoolean(key, false);
        }

        public static void update(AntiAddictionInfo device) {
            if (device == null) {
                return;
            }
            SpUtils sp = getSp();
            sp.putString(deviceIdKey, device.id);
            sp.putInt(remainTimeKey, device.remainTime);
            sp.putBoolean(holidayKey, device.isHoliday);
            sp.putBoolean(minorLimitKey, device.isInMinorLimit);
            sp.putLong(serverTimeKey, device.serverTime);
        }
    }
}
