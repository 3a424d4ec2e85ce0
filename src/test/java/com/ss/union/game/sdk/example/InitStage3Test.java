/*
 * Starts the game at stage 3 with the privacy consent already stored in lg_init_config. It checks
 * that init succeeds without a PrivacyPolicyFragment, that the stage read back is 3, and that
 * init_config's ad config comes back through ConfigManager.AdConfig as the empty bidding config.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.union.game.sdk.core.base.config.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.SdkBackendServer;

/**
 * Stage 3 with the privacy already agreed: the server asks for the popup but init goes on without
 * it, and init_config's ad config is stored where its reader looks.
 */
@RunWith(RobolectricTestRunner.class)
public class InitStage3Test {

    @Before
    public void setUp() {
        // commit() writes synchronously, so the consent is stored before launchGame reads it.
        ExampleHost.app().getSharedPreferences("lg_init_config", Context.MODE_PRIVATE).edit()
                .putBoolean("key_is_agree_privacy_policy", true).commit();
    }

    @Test
    @Config(qualifiers = "de")
    public void agreedPrivacySkipsThePopupAndTheConfigIsStored() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(true);
        try {
            ExampleHost.launchGame();

            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            // The de qualifier selects stage 3, and this confirms the SDK saw it.
            assertEquals(3, ConfigManager.AppConfig.currentGameStage());
            assertNull(ExampleHost.top().getFragmentManager().findFragmentByTag("PrivacyPolicyFragment"));
            // With no network or slot set in ClientBiddingHandlers, the bidding config is just the
            // two empty arrays.
            assertEquals("{\"adn_infos\":[],\"rit_infos\":[]}", ConfigManager.AdConfig.getClientBiddingConfig());
        } finally {
            server.stop();
        }
    }
}
