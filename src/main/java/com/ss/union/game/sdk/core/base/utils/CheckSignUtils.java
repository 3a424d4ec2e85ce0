/*
 * Checks a data string against an expected signature by signing the data bytes with a key built
 * from SdkSwitches' prefix plus a fixed suffix, then comparing the result to challenge exactly.
 */
package com.ss.union.game.sdk.core.base.utils;

import com.ss.union.game.sdk.core.base.user.SdkSwitches;

import lib.game.sdk.common.base.core.utils.SignUtils;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

public class CheckSignUtils {
    public static final String KEY_HTTP_HEADER_SIGN = "Data-Sign";
    private static final String SECURITY_KEY = "YOUR_SECURITY_KEY";


    public static boolean checkSign(String data, String challenge) {
        String generateSign = null;
        try {
            generateSign = SignUtils.sign((SdkSwitches.getSignKeyPrefix() + SECURITY_KEY).getBytes(), data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while signing, including one from null data, ends here as false rather
        // than propagating.
        if (generateSign == null) {
            LogUtils.logDefault("generateSign is null...");
            return false;
        }
        return generateSign.equals(challenge);
    }
}
