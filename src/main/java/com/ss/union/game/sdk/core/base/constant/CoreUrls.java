/*
 * Holds server URLs built once by LGUris.path when the class first initialises, so the host is
 * fixed then.
 */
package com.ss.union.game.sdk.core.base.constant;

public class CoreUrls {
    public static final String URL_CONFIG = LGUris.path("/game_sdk/light_game/config");

    public static class RealName {
        public static final String URL_GET_ANTI_ADDICTION_INFO = LGUris.path("/game_sdk/light_game/anti_addiction/info");
    }
}
