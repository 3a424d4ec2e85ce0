/*
 * Log tag plus preference file and key names: one pair stores the last declared permission list,
 * the other the not-yet-seen set.
 */
package com.ss.union.game.sdk.core.base.permission;

public interface PermissionConstants {
    public static final String LOG_TAG = "LGBehaviourCheck";

    public static final String LOCAL_SP_NAME = "SP_LOCAL_PERMISSION_INSTANCE";
    public static final String LOCAL_PERMISSION_KEY = "SP_LOCAL_PERMISSION";

    public static final String REAL_SP_NAME = "SP_REAL_PERMISSION_INSTANCE";
    public static final String REAL_PERMISSION_KEY = "SP_REAL_PERMISSION";
}
