/*
 * Real-name entry points for the game: querying the device's state, setting the global real-name
 * and anti-addiction callbacks, and starting verification from an Activity.
 */
package com.ss.union.game.sdk.core.realName;

import android.app.Activity;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

/**
 * The real-name service the game calls.
 */
public interface LGRealNameManager {
    void fetchDeviceRealName(LGRealNameCallback callback);

    void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback);

    void setGlobalRealNameAuthCallback(LGRealNameCallback callback);

    void realNameAuth(Activity activity);
}
