package com.ss.union.game.sdk.core.base.diversion.callback;

import com.ss.union.game.sdk.core.base.cross.model.CrossDiversionInfo;

/**
 * 交叉导流信息回调
 */
public interface LGCrossDiversionInfoCallback {
     void result(CrossDiversionInfo info);
}
