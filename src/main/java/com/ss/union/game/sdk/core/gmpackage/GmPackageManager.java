/*
 * Static entry points for the activation-code feature. isEnabled reads app config, and
 * showActivation and showLock open the two dialogs. verify sends a code to the server, and
 * saveCode and getSavedCode keep a code in SpUtils storage under one key. getRecordId supplies the
 * package record id that each verify request carries.
 */
package com.ss.union.game.sdk.core.gmpackage;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.cps.CPSHelper;
import com.ss.union.game.sdk.core.gm_package.ui.GMPackageActivationCodeFragment;
import com.ss.union.game.sdk.core.gm_package.ui.GmPackageLockFragment;
import com.ss.union.game.sdk.core.gmpackage.callback.ActivationCallback;
import com.ss.union.game.sdk.core.gmpackage.callback.VerifyCallback;
import com.ss.union.game.sdk.core.gmpackage.verify.impl.VerifyServiceImpl;

import support.common.lib.core.base.shared.util.SpUtils;

public class GmPackageManager {
    private static final String ACTIVATION_CODE_KEY = "KEY_GM_PACKAGE_ACTIVATION_CODE";

    public static String getRecordId() {
        return CPSHelper.getPackageRecordId();
    }

    public static String getSavedCode() {
        // Passes null as the default, for when no code has been stored.
        return SpUtils.getInstance().getString(ACTIVATION_CODE_KEY, (String) null);
    }

    public static boolean isEnabled() {
        return ConfigManager.AppConfig.isGmPackage();
    }

    public static void saveCode(String str) {
        SpUtils.getInstance().putString(ACTIVATION_CODE_KEY, str);
    }

    public static void showActivation(ActivationCallback activationCallback) {
        GMPackageActivationCodeFragment.show(activationCallback);
    }

    public static void showLock() {
        GmPackageLockFragment.show();
    }

    public static void verify(String str, VerifyCallback verifyCallback) {
        // Builds a fresh VerifyServiceImpl per call, since the service holds no state of its own.
        new VerifyServiceImpl().verify(str, verifyCallback);
    }
}
