/*
 * Lazily created singleton that forwards punishment reports and info requests to PunishApi and
 * routes results back to one caller-set check callback. Results of a request come in through
 * PunishCheckAdapter to handlePunishInfoList. That method either shows the punishment dialog,
 * holding the callback until its confirm button is clicked, or calls the callback at once. The
 * callback field is package-visible so the adapter and the click listener read its current value.
 */
package com.ss.union.game.sdk.core.base.punish.impl;

import com.ss.union.game.sdk.core.base.network.punish.PunishApi;
import com.ss.union.game.sdk.core.base.punish.callback.LGCheckPunishCallback;
import com.ss.union.game.sdk.core.base.punish.callback.LGReportPunishCallback;
import com.ss.union.game.sdk.core.base.punish.entity.LGPunishResultEnum;
import com.ss.union.game.sdk.core.base.punish.entity.PunishInfo;
import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;
import com.ss.union.game.sdk.core.base.punish.in.IGPService;
import com.ss.union.game.sdk.core.base.punish.ui.PunishFragment;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

import java.util.List;

public class GPServiceImpl implements IGPService {

    private static final String TAG = "PunishTAG";

    public static GPServiceImpl getGPService() {
        return GPServiceImpl.SingletonHolder.INSTANCE;
    }

    /**
     * Replaced by each setPunishmentCallback call. While it is null, results are only logged.
     */
    LGCheckPunishCallback checkCallback;

    /**
     * The holder class creates the instance on the first getGPService call, and the JVM's class
     * initialization keeps it to a single instance.
     */
    private static class SingletonHolder {
        private static final GPServiceImpl INSTANCE = new GPServiceImpl();
    }

    @Override
    public void reportPunishmentEvent(int appPunishId, LGPunishResultEnum result, LGReportPunishCallback callback) {
        PunishApi.reportPunishment(appPunishId, result, callback);
    }

    @Override
    public void requestPunishmentInfoWithRoleId(String role) {
        PunishApi.requestPunishInfo(role, new PunishCheckAdapter(this));
    }

    @Override
    public void setPunishmentCallback(LGCheckPunishCallback callback) {
        this.checkCallback = callback;
    }

    /**
     * Example: entries with ids 2001 and 2002 show the tips of the 2002 entry. With only 2001
     * present, that entry is shown. With no match, the callback gets the whole list directly. When
     * several entries share an id, the last one in the list wins.
     */
    final void handlePunishInfoList(PunishInfoList infoList) {
        List<PunishInfo> punishInfoList = infoList.infoList;
        PunishInfo punishInfo = null;
        if (punishInfoList.size() == 0) {
            LogUtils.log("punishInfoList is empty...");
        } else {
            PunishInfo tmpFirst = null;
            PunishInfo tmpSecond = null;
            for (PunishInfo info : punishInfoList) {
                if (2002 == info.punish_info_id) {
                    tmpSecond = info;
                }
                if (2001 == info.punish_info_id) {
                    tmpFirst = info;
                }
            }
            // an entry with id 2002 takes precedence over one with id 2001
            punishInfo = (tmpSecond == null) ? tmpFirst : tmpSecond;
        }
        if (punishInfo != null) {
            PunishFragment.show(punishInfo.dialog_tips, new ConfirmClickListener(this, infoList));
        } else if (checkCallback != null) {
            checkCallback.onSuccess(infoList);
        } else {
            LogUtils.log("callback is null...");
        }
    }
}
