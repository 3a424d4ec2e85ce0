/*
 * Hands back one flag: whether the entrance or floating window may show.
 */
package com.ss.union.game.sdk.core.base.diversion.callback;

/**
 * 入口/飘窗是否可以展示的回调
 */
public interface LGCrossDiversionShowCallback {
    void result(boolean show);
}
