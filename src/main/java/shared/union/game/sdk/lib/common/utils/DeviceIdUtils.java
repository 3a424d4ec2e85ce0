/*
 * Reads device network details: the wlan0 hardware address as colon-separated hex, and a coarse
 * label for the active connection taken from the ConnectivityManager type and the mobile subtype.
 * Both methods return null instead of throwing when the data can't be read or the device is
 * offline.
 */
package shared.union.game.sdk.lib.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceIdUtils {

    /**
     * MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", or null when it cannot be read.
     */
    public static String getMacAddress() {
        try {
            // getNetworkInterfaces may throw SocketException, which is caught below. The first
            // interface named wlan0, compared without case, decides the result.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    // An interface with no hardware address ends the search; no other interface is
                    // tried.
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // b & 0xff turns the signed byte into 0..255, so -1 prints as ff and not as a
                    // negative value. %02x pads to two digits, so 10 becomes 0a.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // fall through
        }
        // Reached when no interface is named wlan0 or an exception was caught.
        return null;
    }

    /**
     * Current network type: "wifi", "2g", "3g", "4g", "5g", "mobile", or null when offline or on another network type.
     */
    public static String getNetworkAccess() {
        ConnectivityManager cm = (ConnectivityManager) ContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return null;
        }
        // Wi-Fi is reported as such whatever its subtype.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Other transports, such as Ethernet, give null, the same as offline.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return null;
        }
        // Maps the mobile subtype to a generation. Unlisted subtypes, including unknown, fall
        // through to "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }
}
