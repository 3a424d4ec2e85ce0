// Stand-in for the mediation ad SDK's constants (com.bytedance.msdk.api.TTAdConstant): the show
// scenes a game can name and the keys of the show extras map.
package com.bytedance.msdk.api;

public class TTAdConstant {

    public enum GroMoreRitScenes {
        LEVEL_REWARD,
        SHOP_REWARD,
        CUSTOM
    }

    public enum GroMoreExtraKey {
        RIT_SCENES,
        CUSTOMIZE_RIT_SCENES
    }
}
