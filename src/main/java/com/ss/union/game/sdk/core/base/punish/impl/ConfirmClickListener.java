/*
 * Confirm-button handler for the punishment dialog. On click it passes the whole parsed list to
 * the service's current check callback and does nothing when none is set. The callback is read at
 * click time, not at construction.
 */
package com.ss.union.game.sdk.core.base.punish.impl;

import android.view.View;

import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

class ConfirmClickListener implements View.OnClickListener {

    final GPServiceImpl service;
    final PunishInfoList punishInfoList;

    ConfirmClickListener(GPServiceImpl service, PunishInfoList punishInfoList) {
        this.service = service;
        this.punishInfoList = punishInfoList;
    }

    @Override
    public void onClick(View v) {
        if (service.checkCallback != null) {
            LogUtils.logWithTag("PunishTAG", "punishFragment confirmBtn is onClick");
            service.checkCallback.onSuccess(punishInfoList);
        }
    }

}
