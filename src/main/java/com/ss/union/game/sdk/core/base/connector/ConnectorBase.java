/*
 * Keeps the object passed to connect in target for subclasses and clears it on disConnect, so
 * target is null before connecting and after disconnecting.
 */
package com.ss.union.game.sdk.core.base.connector;

import com.ss.union.game.sdk.core.base.router.base.in.IRouterConnector;

public class ConnectorBase<T> implements IRouterConnector<T> {
    protected T target;

    /**
     * 当连接时进行回调，
     *
     * @param service 连接的目标对象
     */
    @Override
    public void connect(T service) {
        target = service;
    }

    /**
     * 当Connector断开时就进行回调
     */
    @Override
    public void disConnect() {
        target = null;
    }
}
