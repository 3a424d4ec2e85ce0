/*
 * Posts the old app id, a random uuid and a millisecond timestamp to the init-param path. The
 * reply is handed to AppIdCallback, which applies any new app id.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.UUID;

import vendor.sdk.common.base.lib.core.net.NetClient;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AppIdInitTask extends InitTask {
    private static final String initParamPath = LGUris.path("/game_sdk/light_game_init_param");


    private void requestAppId() {
        PageStater.V1.onEvent("request_appid", AppIdManager.secretAppId());
        String uuid = UUID.randomUUID().toString();
        NetClient.post(initParamPath).putField("old", AppIdManager.secretAppId()).putField("uuid", uuid).putField("timestamp", System.currentTimeMillis() + "").execute(new AppIdCallback(this, uuid));

    }

    @Override
    public void run() {
        requestAppId();
        // Finishes as soon as the request is queued, so later steps do not wait for the new app
        // id; the callback applies it whenever it arrives.
        finish();
    }

    @Override
    public String toString() {
        return "AppIdInit";
    }
}
