// Stand-in for the mediation ad SDK's custom-adapter service config
// (com.bytedance.msdk.api.v2.ad.custom.bean): the custom network's slot id the console names for
// this request and the ad style (0 means mixed rendering).
package com.bytedance.msdk.api.v2.ad.custom.bean;

public class GMCustomServiceConfig {
    private final String adnNetworkSlotId;
    private final int adStyleType;

    public GMCustomServiceConfig(String adnNetworkSlotId, int adStyleType) {
        this.adnNetworkSlotId = adnNetworkSlotId;
        this.adStyleType = adStyleType;
    }

    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }

    public int getAdStyleType() {
        return adStyleType;
    }
}
