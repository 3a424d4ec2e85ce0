package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.gm_package.ui.GMPackageActivationCodeFragment;
import com.ss.union.game.sdk.core.gmpackage.GmPackageManager;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.PunishGmPackageHandlers;
import backend.SdkBackendServer;

/**
 * A GM package build with a saved code verifies it with the server on start; refused with the
 * retry code (70101), the activation page opens again and init does not go on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class GmSavedCodeTest {

    @Before
    public void setUp() throws Exception {
        GmPackageHost.configure();
        // saveCode runs before any app start, so the context holder is set up here first.
        ContextHolder.init(ExampleHost.app());
        GmPackageManager.saveCode("AB12CD");
    }

    @Test
    public void aSavedCodeIsVerifiedOnStart() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            PunishGmPackageHandlers.reset();
            // No typing happens: the start itself sends the saved code.
            ExampleHost.launchGame();
            assertTrue(ExampleHost.runUntil(
                    () -> ExampleHost.dialogPage(GMPackageActivationCodeFragment.class) != null));

            // Exactly one verify on start. The refusal reopens the page without retrying.
            assertEquals(1, PunishGmPackageHandlers.verifyAttempts(GmPackageHost.PACKAGE));
            // Still null: init stopped at the activation page.
            assertNull(ExampleGameActivity.result);
        } finally {
            server.stop();
        }
    }
}
