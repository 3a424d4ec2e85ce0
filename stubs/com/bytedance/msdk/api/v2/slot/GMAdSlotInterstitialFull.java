// Stand-in for the mediation ad SDK's InterstitialFull slot (com.bytedance.msdk.api.v2.slot); the project
// sets nothing on it beyond the ad unit id the ad object carries.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
}
