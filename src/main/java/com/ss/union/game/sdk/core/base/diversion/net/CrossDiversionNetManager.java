/*
 * Sends the GET request that asks the server whether this device may show the cross-diversion
 * entry button or popup, tagging it with the device id, the configured package name and the
 * activity point, and hands the reply to CrossDiversionNetCallback.
 */
package com.ss.union.game.sdk.core.base.diversion.net;

import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.diversion.callback.LGCrossDiversionShowCallback;

import vendor.sdk.common.base.lib.core.net.NetClient;

public class CrossDiversionNetManager {
    // 展示入口接口地址
    public static final String showEntranceUrl = LGUris.path("/game_sdk/light_game/cross_diversion/show_entrance");

    //设备是否可以展示弹窗、入口
    public static void requestEntranceStatus(String activityPoint, LGCrossDiversionShowCallback callback) {
        // The call returns at once; the answer reaches callback later through
        // CrossDiversionNetCallback.
        NetClient.get(showEntranceUrl)
                .addParam("device_id", AppLogManager.getInstance().getDid())
                .addParam("package", ConfigManager.PackageConfig.getPackageName())
                .addParam("activity_point", activityPoint)  // 活动点位：entry_button 入口按钮，popup 飘窗
                .execute(new CrossDiversionNetCallback(callback));

    }
}
