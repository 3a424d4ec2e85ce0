/*
 * Custom init adapter for client bidding that reports one fixed string for both the adapter and
 * network versions. Init runs on a thread pool: the stored client-bidding config is parsed under a
 * class lock on the first call only, then the ADNs are initialized and success is reported to the
 * mediation layer.
 */
package com.ss.union.game.sdk.ad.client_bidding.adapter;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.ss.union.game.sdk.ad.bidding.config.AdConfigManager;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import java.util.Map;

/**
 * 客户端竞价。
 * 自定义初始化 Adapter
 */
public class CBConfigAdapter extends GMCustomAdapterConfiguration  {

    /**
     * parseConfig appends to its lists, so the stored config is handed over once per process.
     */
    private static boolean configParsed = false;

    @Override
    public String getAdapterSdkVersion() {
        log("getAdapterSdkVersion = 3020");
        return "3020";
    }

    @Override
    public String getNetworkSdkVersion() {
        log("getNetworkSdkVersion = 3020");
        return "3020";
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig initConfig, Map<String, Object> map) {
        log("start init");
        CBThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The class lock and the static flag let only the first initializeADN in the
                // process parse, even across instances. Concurrent calls wait here and then skip
                // parsing.
                synchronized (CBConfigAdapter.class) {
                    if (!configParsed) {
                        configParsed = true;
                        AdConfigManager.parseConfig(ConfigManager.AdConfig.getClientBiddingConfig());
                    }
                }
                // initAdns and callInitSuccess still run on every call, including every call after
                // the first.
                AdConfigManager.initAdns();
                log("init success");
                callInitSuccess();
            }
        });
    }

    private void log(String msg) {
        CBLogger.logDebug("CBConfigAdapter", "", msg);
    }
}
