// Stand-in for the mediation ad SDK's fallback network request of a splash load
// (com.bytedance.msdk.api.v2.GMNetworkRequestInfo).
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {

    public String getAdNetworkSlotId() {
        return null;
    }

    public String getAppId() {
        return null;
    }
}
