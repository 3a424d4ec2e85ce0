/*
 * Runs the steps that need a did and iid once AppLog reports them. Event headers are updated
 * first, then network and AppLog headers, uid sync and AppLog resume. The second push stage comes
 * last.
 */
package com.ss.union.game.sdk.core.base.component;

import com.ss.union.game.sdk.core.applog.AppLogIdUpdateListener;
import com.ss.union.game.sdk.core.base.cps.CPSHelper;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

final class IdChangeListener implements AppLogIdUpdateListener {

    @Override
    public void onIdChanged(String did, String iid) {
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.APP_LOG, "深度转化返回did，检测未通过",
                LGDetectionConstant.DetectionState.PASS);
        EventJSONHeaders.getInstance().updateDid(did);
        EventJSONHeaders.getInstance().updateIid(iid);

        // 设置通用头（AppLog）
        AppLogComponent.setBaseHeaders();
        // 给AppLog设置通用参数的头
        AppLogComponent.applyCommonParams();
        // 同步uid
        AppLogComponent.syncUid();
        // 调用AppLog的resume
        AppLogComponent.resumeAppLog();

        // The second push stage is skipped only when CPSHelper is enabled and push is disabled; in
        // every other case it runs.
        if (CPSHelper.isEnable()) {
            if (CPSHelper.isPushEnable()) {
                // 获取did后初始化推送的第二阶段
                AppLogComponent.initSecondStepPush();
            } else {
                LogUtils.logMessage("CPSHelper.isPushEnable : " + CPSHelper.isPushEnable());
            }
        } else {
            // 获取did后初始化推送的第二阶段
            AppLogComponent.initSecondStepPush();
        }
    }
}
