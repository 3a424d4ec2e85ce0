/*
 * Bridges to the ad module by class name through Reflector. init starts it with the app id, name,
 * current did and debug flag, and reports the outcome to detection. It then registers
 * AdDidSyncListener so later did changes reach syncDidToAd. Each reflective call catches
 * ReflectorException and logs it.
 */
package com.ss.union.game.sdk.core.base.component;

import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import lib.common.base.core.support.toolkit.util.reflect.Reflector;
import lib.common.base.core.support.toolkit.util.reflect.ReflectorException;

public class TTAdComponent {
    private static final String CLASS_LG_AD_INIT = "com.ss.union.game.sdk.ad.LGAdInit";
    private static final String CLASS_LG_AD_MANAGER = "com.ss.union.game.sdk.ad.LGAdManager";

    /**
     * Chains a static getMediationAdService call with getSDKVersion on its result; any
     * ReflectorException yields an empty string rather than an exception.
     */
    public static String getSDKVersion() {
        try {
            return Reflector.onClass(CLASS_LG_AD_MANAGER).call("getMediationAdService").call("getSDKVersion").get();
        } catch (ReflectorException e) {
            LogCoreUtils.logInit("Ad component reflect exception. getSDKVersion()" + android.util.Log.getStackTraceString(e));
            return "";
        }
    }

    public static void init() {
        // 初始化广告SDK并传入did
        LGDetectionConstant.DetectionState state = LGDetectionConstant.DetectionState.PASS;
        try {
            Reflector.onClass(CLASS_LG_AD_INIT)
                    .call("init",
                            AppIdManager.adAppID(),
                            ConfigManager.AppConfig.appName(),
                            AppLogManager.getInstance().getDid(),
                            ConfigManager.AppConfig.isDebug());
        } catch (ReflectorException e) {
            LogCoreUtils.logInit("Ad component reflect exception. init() " + android.util.Log.getStackTraceString(e));
            state = LGDetectionConstant.DetectionState.FAIL;
        }
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.INIT, "初始化穿山甲SDK",
                state);
        AppLogManager.getInstance().registerIdUpdateListener(new AdDidSyncListener());
    }

    static void syncDidToAd(String did) {
        try {
            Reflector.onClass(CLASS_LG_AD_INIT)
                    .call("syncDidToAd", did);
        } catch (ReflectorException e) {
            LogCoreUtils.logInit("Ad component reflect exception. syncDidToAd() " + android.util.Log.getStackTraceString(e));
        }
    }
}
