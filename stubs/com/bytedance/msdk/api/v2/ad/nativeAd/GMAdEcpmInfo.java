// Stand-in for the mediation ad SDK's info on the network that served a shown ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMAdEcpmInfo {
    private final String adNetworkRitId;
    private final String adNetworkPlatformName;

    GMAdEcpmInfo(String adNetworkRitId, String adNetworkPlatformName) {
        this.adNetworkRitId = adNetworkRitId;
        this.adNetworkPlatformName = adNetworkPlatformName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }
}
