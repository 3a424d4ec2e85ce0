/*
 * Starts the network SDK with the configured app id, sets its personalization state, and then
 * posts the success flag; YlhInit runs it directly on whatever thread calls init.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.ss.union.game.sdk.ad.adn.rit.AdnConfig;

/**
 * Initialises the network SDK on the calling pool thread, then reports success.
 */
final class InitTask implements Runnable {

    final Context context;
    final AdnConfig initConfig;

    InitTask(Context context, AdnConfig initConfig) {
        this.context = context;
        this.initConfig = initConfig;
    }

    @Override
    public void run() {
        GDTAdSdk.init(context, initConfig.appId);
        // Passes 0 when initConfig.enabled is true and 1 otherwise.
        GlobalSetting.setPersonalizedState(initConfig.enabled ? 0 : 1);
        // Reached only if the SDK init call returns without throwing.
        YlhInit.notifyInitSuccess();
    }
}
