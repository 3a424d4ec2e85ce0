/*
 * Wraps a caller's real-name callback so that each outcome is first reported through
 * DyRealNameReport, with success carrying the entity's is_adult value, and then forwarded to the
 * wrapped callback when it is not null.
 */
package com.ss.union.game.sdk.core.base.third;

import com.ss.union.game.sdk.core.base.third.callback.DyRealNameCallback;
import com.ss.union.game.sdk.core.base.third.entity.DyRealNameEntity;
import com.ss.union.game.sdk.core.base.third.report.DyRealNameReport;

/**
 * 上报实名认证结果后转发回调
 */
class RealNameCallbackAdapter implements DyRealNameCallback {
    final OauthManager oauthManager;
    final DyRealNameCallback callback;

    RealNameCallbackAdapter(OauthManager oauthManager, DyRealNameCallback callback) {
        this.oauthManager = oauthManager;
        this.callback = callback;
    }

    @Override
    public void onFail(int errorCode, String msg) {
        DyRealNameReport.realNameFailure();
        if (callback != null) {
            callback.onFail(errorCode, msg);
        }
    }

    @Override
    public void onSuccess(DyRealNameEntity dyRealNameEntity) {
        // On the shown path, the entity comes from RealNameJsonCallback, which always builds one
        // before calling here.
        DyRealNameReport.realNameSuccess(dyRealNameEntity.is_adult);
        if (callback != null) {
            callback.onSuccess(dyRealNameEntity);
        }
    }
}
