/*
 * Computes an HMAC-SHA256 digest of a byte array under a key and returns it as hex text; each call
 * builds its own Mac, so calls share no state.
 */
package lib.game.sdk.common.base.core.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import foundation.extension.android.app.base.lib.util.HashUtils;

public class SignUtils {

    /**
     * HMAC-SHA256 of data with key, as lower-case hex.
     */
    public static String sign(byte[] key, byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return HashUtils.toHex(mac.doFinal(data));
    }
}
