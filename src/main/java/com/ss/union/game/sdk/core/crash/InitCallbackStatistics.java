/*
 * Wraps the game's SDK init callback so exceptions it throws can be caught and reported. Both
 * wrapper and createWrapper lead to a wrapper that always exists for a non-null callback. Whether
 * that wrapper catches is decided by enableCrashStatistics when it is built.
 */
package com.ss.union.game.sdk.core.crash;

import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

public class InitCallbackStatistics extends CallbackStatistics<LGSdkInitCallback> {


    private static class InitCallbackWrapper implements LGSdkInitCallback {
        /**
         * Fixed at construction, so a later change in catch config or debug state does not affect
         * a wrapper already handed out.
         */
        private boolean enable;
        private LGSdkInitCallback initCallback;

        private InitCallbackWrapper(boolean enable, LGSdkInitCallback initCallback) {
            this.enable = enable;
            this.initCallback = initCallback;
        }

        @Override
        public void onInitFailed(int errCode, String msg) {
            // When catching, a throw from the game's handler is reported under INIT with an empty
            // ecpm and not rethrown. When not catching, it propagates to the caller.
            if (enable) {
                try {
                    initCallback.onInitFailed(errCode, msg);
                } catch (Throwable throwable) {
                    CallbackStatisticsManager.sendEvent(throwable, "LGSdkInitCallback#onInitFailed", CallbackStatisticsManager.Module.INIT,"");
                }
            } else {
                initCallback.onInitFailed(errCode, msg);
            }
        }

        @Override
        public void onInitSuccess(String did, String iid, String ssid, String uuid) {
            if (enable) {
                try {
                    initCallback.onInitSuccess(did, iid, ssid, uuid);
                } catch (Throwable throwable) {
                    CallbackStatisticsManager.sendEvent(throwable, "LGSdkInitCallback#onInitSuccess", CallbackStatisticsManager.Module.INIT,"");
                }
            } else {
                initCallback.onInitSuccess(did, iid, ssid, uuid);
            }
        }
    }

    public LGSdkInitCallback wrapInitCallback(LGSdkInitCallback initCallback) {
        if (initCallback == null) {
            return null;
        }
        return createInitCallbackWrapper(initCallback);
    }

    protected LGSdkInitCallback createInitCallbackWrapper(LGSdkInitCallback initCallback) {
        return new InitCallbackWrapper(enableCrashStatistics(), initCallback);
    }

    @Override
    protected LGSdkInitCallback createWrapper(LGSdkInitCallback callback) {
        return createInitCallbackWrapper(callback);
    }

    /**
     * Replaces the base version, which would return the callback unwrapped when catching is off.
     */
    @Override
    public LGSdkInitCallback wrapper(LGSdkInitCallback callback) {
        return wrapInitCallback(callback);
    }
}
