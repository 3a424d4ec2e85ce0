/*
 * Bridges PunishApi results back into the service. Successes go through handlePunishInfoList, so a
 * dialog may be shown first. Failures go straight to the current check callback, or are dropped if
 * none is set.
 */
package com.ss.union.game.sdk.core.base.punish.impl;

import com.ss.union.game.sdk.core.base.punish.callback.LGCheckPunishCallback;
import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;

class PunishCheckAdapter implements LGCheckPunishCallback {

    final GPServiceImpl service;

    PunishCheckAdapter(GPServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(PunishInfoList punishInfoList) {
        service.handlePunishInfoList(punishInfoList);
    }

    @Override
    public void onFail(int errCode, String errTips) {
        if (service.checkCallback != null) {
            service.checkCallback.onFail(errCode, errTips);
        }
    }
}
