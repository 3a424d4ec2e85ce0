// Stand-in for the mediation ad SDK's custom-network init config
// (com.bytedance.msdk.api.v2.ad.custom.bean); the project reads nothing from it.
package com.bytedance.msdk.api.v2.ad.custom.bean;

public class GMCustomInitConfig {
}
