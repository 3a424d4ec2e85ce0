/*
 * Wraps the lg_game_real_name SpUtils store that keeps the device-level real-name flags.
 * DeviceIdentifyStore reads and writes two booleans, both false when unset. When TestToolsSp mock
 * data is enabled, its getters return the test values instead of the stored ones. clear removes
 * every key in the store.
 */
package com.ss.union.game.sdk.core.realName.storage;

import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

import support.common.lib.core.base.shared.util.SpUtils;

public class RealNameSpStorage {

  public static void clear() {
    SpUtils sp = getRealNameSp();
    if (sp != null) {
      sp.clear();
    }
  }

  private static SpUtils getRealNameSp() {
    return SpUtils.getInstance("lg_game_real_name");
  }

  public static class DeviceIdentifyStore {
    private static final String DEVICE_HAS_DONE_KEY = "sp_key_real_name_device_has_done";
    private static final String DEVICE_IS_ADULT_KEY = "sp_key_real_name_device_is_adult";

    public static boolean isDeviceIdentified() {
      if (TestToolsSp.mockDataEnable()) {
        return TestToolsSp.getDeviceIdentify();
      }
      return getRealNameSp().getBoolean(DEVICE_HAS_DONE_KEY, false);
    }

    public static boolean isDeviceAdult() {
      // The mock adult value is used only when the mock device is also marked identified;
      // otherwise the stored flag is read even with mocks on.
      if (TestToolsSp.mockDataEnable() && TestToolsSp.getDeviceIdentify()) {
        return TestToolsSp.getDeviceAdult();
      }
      return getRealNameSp().getBoolean(DEVICE_IS_ADULT_KEY, false);
    }

    /**
     * Setters write to real storage even while mocks are enabled, so the mock values hide what was
     * written until mocks are turned off.
     */
    public static void setDeviceIdentified(boolean hasDone) {
      getRealNameSp().putBoolean(DEVICE_HAS_DONE_KEY, hasDone);
    }

    public static void setDeviceAdult(boolean isAdult) {
      getRealNameSp().putBoolean(DEVICE_IS_ADULT_KEY, isAdult);
    }
  }
}
