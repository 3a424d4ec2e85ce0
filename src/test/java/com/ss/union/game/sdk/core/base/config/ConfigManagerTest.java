package com.ss.union.game.sdk.core.base.config;

import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the third-params file the switches come from the file, the device anti-addiction one too. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void theFileGivesTheDeviceAntiAddictionSwitch() throws Exception {
        // The file is written before init so ConfigManager reads this switch from it.
        ExampleHost.writeThirdParamsConfig("{\"lg_active_device_antiaddiction_switch\":true}");
        // ConfigManager reads through ContextHolder, so the holder is set before init.
        ContextHolder.init(ExampleHost.app());
        ConfigManager.init();
        assertTrue(ConfigManager.AppConfig.isActiveDeviceAntiaddiction());
    }
}
