// Stand-in for the mediation ad SDK's custom-network init adapter
// (com.bytedance.msdk.api.v2.ad.custom.init): the SDK calls initializeADN once and waits for
// callInitSuccess before it loads the network's ads (isInitSuccess).
package com.bytedance.msdk.api.v2.ad.custom.init;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;

import java.util.Map;

public abstract class GMCustomAdapterConfiguration {
    private volatile boolean initSuccess;

    public abstract String getAdapterSdkVersion();

    public abstract String getNetworkSdkVersion();

    public abstract void initializeADN(Context context, GMCustomInitConfig initConfig, Map<String, Object> map);

    public void callInitSuccess() {
        initSuccess = true;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }
}
