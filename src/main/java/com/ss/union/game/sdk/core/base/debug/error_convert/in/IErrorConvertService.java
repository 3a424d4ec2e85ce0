/*
 * Takes module errors one at a time through handleError and lists ErrorInfo results through
 * getAllConvertError.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.in;

import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorInfo;

import java.util.List;

public interface IErrorConvertService {
    List<ErrorInfo> getAllConvertError();

    void handleError(ErrorConvertEntity errorConvertEntity);
}
