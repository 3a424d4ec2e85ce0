package com.ss.union.game.sdk.core.base.router.base.in;

/**
 * Holds the connected implementation in router; it is null until a module connects.
 */
public abstract class CoreBaseRouter<T> implements IBaseRouter<T> {
    /**
     * Callers must allow for null: it is null until connect and returns to null on disConnect.
     */
    protected T router;

    @Override
    public void connect(T service) {
        router = service;
    }

    @Override
    public void disConnect() {
        router = null;
    }
}
