/*
 * Holds the server path for activation-code verification, built by LGUris.path.
 */
package com.ss.union.game.sdk.core.gmpackage.constant;

import com.ss.union.game.sdk.core.base.constant.LGUris;

public class GmPackageUris {
    public static final String VERIFY_CODE_URL = LGUris.path("/game_sdk/light_game/gm/verify_code");
}
