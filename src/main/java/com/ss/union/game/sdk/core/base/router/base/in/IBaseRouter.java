package com.ss.union.game.sdk.core.base.router.base.in;

/**
 * A router that a module's implementation connects to.
 */
public interface IBaseRouter<T> extends IRouterConnector<T> {
}
