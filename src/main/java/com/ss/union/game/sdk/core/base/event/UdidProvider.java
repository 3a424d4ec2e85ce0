package com.ss.union.game.sdk.core.base.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import lib.common.base.core.support.toolkit.util.DeviceInfo;

/**
 * The device ids sent in the event headers: the open udid is the Android ID, the client udid a
 * random id made once per install and kept in the app's preferences.
 */
class UdidProvider {

    static String getOpenUdid(Context context) {
        return DeviceInfo.getUuid();
    }

    /**
     * Synchronized so two first calls cannot each make and store a different id.
     */
    static synchronized String getClientUdid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("lg_udid", Context.MODE_PRIVATE);
        String clientUdid = sp.getString("clientudid", "");
        // A missing or empty value both count as absent; the new id is saved with apply, which
        // writes in the background.
        if (TextUtils.isEmpty(clientUdid)) {
            clientUdid = UUID.randomUUID().toString();
            sp.edit().putString("clientudid", clientUdid).apply();
        }
        return clientUdid;
    }
}
