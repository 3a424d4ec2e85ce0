// Stand-in for the second ad network SDK's global settings
// (com.qq.e.comm.managers.setting.GlobalSetting): keeps the personalised-ads state (0 allows
// personalised ads, 1 blocks them).
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static volatile int personalizedState;

    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
        // Only stored here; the real SDK applies it to later ad requests.
        personalizedState = state;
    }
}
