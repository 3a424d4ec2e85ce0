// Stand-in for the mediation ad SDK's interstitial slot (com.bytedance.msdk.api.v2.slot); custom
// adapters read nothing from it.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
}
