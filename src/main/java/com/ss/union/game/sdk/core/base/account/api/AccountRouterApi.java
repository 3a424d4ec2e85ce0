package com.ss.union.game.sdk.core.base.account.api;

import com.ss.union.game.sdk.core.base.data.event.SdkEvent;

/**
 * Contract the account router forwards to whatever implementation is registered.
 */
public interface AccountRouterApi {

    void handleEvent(int what, SdkEvent sdkEvent);

    /**
     * Callers get false when no implementation is registered.
     */
    boolean isEnabled(int what);
}
