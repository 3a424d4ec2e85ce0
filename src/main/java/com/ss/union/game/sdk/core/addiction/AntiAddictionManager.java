/*
 * Lazily created singleton in front of device anti-addiction. Callers get it through getInstance,
 * may register a result callback, then call startAntiAddiction. Both calls forward to one
 * DeviceAntiAddictionController kept for the singleton's lifetime.
 */
package com.ss.union.game.sdk.core.addiction;

import com.ss.union.game.sdk.core.addiction.device.DeviceAntiAddictionController;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionResultCallback;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

public class AntiAddictionManager {
    private volatile static AntiAddictionManager instance;

    public static AntiAddictionManager getInstance() {
        // Double-checked locking; the volatile field stops another thread from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (AntiAddictionManager.class) {
                if (instance == null) {
                    instance = new AntiAddictionManager();
                }
            }
        }
        return instance;
    }



    private AntiAddictionManager() {
    }


    private DeviceAntiAddictionController deviceController = new DeviceAntiAddictionController();

    public void startAntiAddiction() {
        // The device flow starts only when the login config reports no user login; otherwise
        // nothing happens.
        if (ConfigManager.LoginConfig.isNoUserLogin()) {
            deviceController.startAntiAddiction();
        }
    }

    public void setGlobalCallback(LGAntiAddictionResultCallback callback){
        deviceController.setLGAntiAddictionGlobalCallback(callback);
    }
}
