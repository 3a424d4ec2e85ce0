/*
 * Serves the cross-diversion feature as a lazily created singleton that does three jobs: it turns
 * the cross-diversion A/B experiment config into a CrossDiversionResultInfo, asks the server
 * through CrossDiversionNetManager whether an entrance or popup may show, and opens
 * DiversionFragment with a web URL tagged by its activity point. The experiment lookup answers
 * synchronously from local config, while the entrance check answers later through its callback.
 */
package com.ss.union.game.sdk.core.base.diversion.impl;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.config.ab_config.SDKAbConfigManager;
import com.ss.union.game.sdk.core.base.config.ab_config.entity.AbConfigEntity;
import com.ss.union.game.sdk.core.base.config.ab_config.entity.ExperimentStatus;
import com.ss.union.game.sdk.core.base.config.ab_config.entity.ExperimentType;
import com.ss.union.game.sdk.core.base.coupon.event.CrossDiversionEventReporter;
import com.ss.union.game.sdk.core.base.diversion.net.CrossDiversionNetManager;
import com.ss.union.game.sdk.core.base.diversion.result.CrossDiversionResultInfo;
import com.ss.union.game.sdk.core.base.diversion.callback.LGCrossDiversionInfoCallback;
import com.ss.union.game.sdk.core.base.diversion.callback.LGCrossDiversionShowCallback;
import com.ss.union.game.sdk.core.base.diversion.fragment.DiversionFragment;
import com.ss.union.game.sdk.core.base.diversion.in.ICrossDiversionService;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

public class CrossDiversionServiceImpl implements ICrossDiversionService {
    private CrossDiversionServiceImpl() {
    }

    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * constructed instance.
     */
    private static volatile CrossDiversionServiceImpl serviceImpl;

    public static CrossDiversionServiceImpl getInstance() {
        if (serviceImpl == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (CrossDiversionServiceImpl.class) {
                if (serviceImpl == null) {
                    serviceImpl = new CrossDiversionServiceImpl();
                }
            }
        }
        return serviceImpl;
    }

    @Override
    public void fetchCrossDiversionInfo(LGCrossDiversionInfoCallback callback) {
        // The test group name is reported before the status check, so it is sent whether or not
        // the experiment is open; String.valueOf turns a null group name into the text "null".
        AbConfigEntity abConfig = SDKAbConfigManager.getInstance().getAbConfig(ExperimentType.CROSS_DIVERSION_EXPERIMENT);
        //上报实验组数据
        CrossDiversionEventReporter.reportTestGroup(String.valueOf(abConfig.diversion_group_name));

        // Only an OPEN experiment yields data; any other status hands the callback null, so
        // callers must handle a null result.
        if (abConfig.status == ExperimentStatus.OPEN) {
            CrossDiversionResultInfo resultInfo = new CrossDiversionResultInfo();
            resultInfo.parse(abConfig.activity_point);
            callback.result(resultInfo);
        } else {
            callback.result(null);
            LogUtils.log("导流实验未开启");
        }
    }

    @Override
    public void requestShowEntranceIsActive(boolean isEntranceOnShow, LGCrossDiversionShowCallback callback) {
        // true maps to the entry_button point and false to popup, the same two block names
        // CrossDiversionResultInfo.parse reads from the config.
        CrossDiversionNetManager.requestEntranceStatus(isEntranceOnShow ? "entry_button" : "popup", callback);
    }

    @Override
    public void activeShowWebViewWithURL(String activeWebviewUrl) {
        if (!TextUtils.isEmpty(activeWebviewUrl)) {
            // The point is joined with a literal '?', e.g. a URL ending in /page opens
            // /page?activityPoint=entry_button; a null or empty URL opens nothing.
            DiversionFragment.open(activeWebviewUrl + "?activityPoint=entry_button");
        }
    }

    @Override
    public void passiveShowWebViewWithURL(String passiveWebviewUrl) {
        if (!TextUtils.isEmpty(passiveWebviewUrl)) {
            DiversionFragment.open(passiveWebviewUrl + "?activityPoint=popup");
        }
    }
}
