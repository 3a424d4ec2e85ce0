/*
 * Callback through which a CrossDiversionResultInfo result is handed to the caller.
 */
package com.ss.union.game.sdk.core.base.diversion.callback;

import com.ss.union.game.sdk.core.base.diversion.result.CrossDiversionResultInfo;

/**
 * 交叉导流信息回调
 */
public interface LGCrossDiversionInfoCallback {
     void result(CrossDiversionResultInfo info);
}
