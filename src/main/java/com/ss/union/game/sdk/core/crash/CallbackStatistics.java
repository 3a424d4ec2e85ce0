/*
 * Base for wrapping SDK callbacks: wrapper returns null for null and wraps through createWrapper
 * only when catching is enabled and the app is not in debug. Otherwise it returns the callback
 * unchanged.
 */
package com.ss.union.game.sdk.core.crash;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;

public abstract class CallbackStatistics<T> {

    protected boolean enableCrashStatistics() {
        return GameOptionPreferences.OptionApplier.CatchConfig.isCatchEnabled() && !ConfigManager.AppConfig.isDebug();
    }

    public T wrapper(T callback) {
        if (callback == null) {
            return null;
        }
        if (enableCrashStatistics()) {
            return createWrapper(callback);
        }
        return callback;
    }

    protected abstract T createWrapper(T callback);

}
