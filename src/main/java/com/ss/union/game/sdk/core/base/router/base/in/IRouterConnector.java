package com.ss.union.game.sdk.core.base.router.base.in;

/**
 * Links a router to the implementation it forwards to.
 */
public interface IRouterConnector<T> {
    /**
     * Links service as the implementation that calls are forwarded to.
     */
    void connect(T service);

    void disConnect();
}
