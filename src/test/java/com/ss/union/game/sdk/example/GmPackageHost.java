package com.ss.union.game.sdk.example;

import com.ss.union.game.sdk.core.base.config.ConfigManager;

import java.lang.reflect.Field;

/**
 * The example host as a GM package build at stage 3: channel gmpkg and a package name containing
 * GMbaibao come from the third-params file; tests also select the de qualifier (stage 3).
 */
final class GmPackageHost {
    /**
     * This also keys the backend's count of verify attempts.
     */
    static final String PACKAGE = "com.example.GMbaibao.game";

    private GmPackageHost() {
    }

    /** Call before the app starts. */
    static void configure() throws Exception {
        // The file is read when the app starts, so this must be written before the launch.
        ExampleHost.writeThirdParamsConfig(
                "{\"lg_app_channel\":\"gmpkg\",\"packageName\":\"" + PACKAGE + "\"}");
        // ConfigManager reads no stage from the third-params file: there the stage keeps its value
        Field stage = ConfigManager.AppConfig.class.getDeclaredField("mCurrentGameStage");
        stage.setAccessible(true);
        // The field is static and outlives the test, so every GM test calls configure again.
        stage.set(null, 3);
    }
}
