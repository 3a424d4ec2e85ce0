// Stand-in for the second ad network SDK's entry point (com.qq.e.comm.managers.GDTAdSdk): init
// keeps the app id; until then the network answers every ad request with an error.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    static volatile String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
