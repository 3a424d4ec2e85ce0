/*
 * Opens NoNetworkFragment over the initialised example game with a handler that counts its calls
 * and returns canDismiss, then clicks retry twice. With canDismiss false the page must stay; with
 * it true the page must close, and the handler's answer is the only thing changed between the
 * clicks.
 */
package com.ss.union.game.sdk.core.base.init.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.SdkBackendServer;

/**
 * show opens the no-network page on the game's activity; retry closes it only when the caller's
 * handler allows.
 */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkFragmentTest {
    private SdkBackendServer server;
    /**
     * Read by the handler on each retry; false until the second click.
     */
    private boolean canDismiss;
    /**
     * Handler call count, one per retry click.
     */
    private int asked;

    @Before
    public void launch() throws Exception {
        server = ExampleHost.startBackend(false);
        ExampleHost.launchInitializedGame();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsItsTextsAndRetryClosesOnlyWhenTheHandlerAllows() throws Exception {
        NoNetworkFragment.show(() -> {
            asked++;
            return canDismiss;
        });
        // The page may appear after show returns, so the test waits for it.
        assertTrue(ExampleHost.runUntil(() -> ExampleHost.dialogPage(NoNetworkFragment.class) != null));
        View root = ExampleHost.dialogPage(NoNetworkFragment.class).getView();
        TextView retry = root.findViewById(ResourceHelper.getId("retry_btn"));
        assertEquals(ResourceHelper.getString("lg_no_network_retry"), retry.getText().toString());
        assertNotNull(ExampleHost.findText(root, ResourceHelper.getString("lg_no_network_content")));

        retry.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked);
        // The handler answered false, so the page must still be present.
        assertNotNull(ExampleHost.dialogPage(NoNetworkFragment.class));

        canDismiss = true;
        retry.performClick();
        // Closing may come after the click returns, so runUntil waits for the page to disappear.
        assertTrue(ExampleHost.runUntil(() -> ExampleHost.dialogPage(NoNetworkFragment.class) == null));
        assertEquals(2, asked);
    }
}
