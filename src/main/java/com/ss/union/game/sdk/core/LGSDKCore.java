/*
 * Game-facing static entry points that forward initialisation and the init-success query to
 * SdkInitializer, passing the context and callback through unchanged.
 */
package com.ss.union.game.sdk.core;

import android.content.Context;

import com.ss.union.game.sdk.core.base.init.provider.SdkInitializer;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

/**
 * The game's entry to the SDK.
 */
public class LGSDKCore {

    public static void init(Context context, LGSdkInitCallback callback) {
        SdkInitializer.init(context, callback);
    }

    public static boolean isSdkInitSuccess() {
        return SdkInitializer.isInitialized();
    }
}
