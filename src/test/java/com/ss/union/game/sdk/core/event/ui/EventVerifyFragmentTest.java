/*
 * Each test starts a local backend and an initialised game, calls showVerify, and polls
 * ExampleHost.dialogPage until the page appears, because it shows after main-thread work. Views
 * are found by resource name through ResourceHelper. The server is stopped after each test.
 */
package com.ss.union.game.sdk.core.event.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SdkBackendServer;

/**
 * showVerify opens the verify page on the game's activity with the given text; confirm closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventVerifyFragmentTest {
    private SdkBackendServer server;

    @Before
    public void launch() throws Exception {
        server = ExampleHost.startBackend(false);
        ExampleHost.launchInitializedGame();
    }

    @After
    public void stop() {
        server.stop();
    }

    private TextView text(EventVerifyFragment page, String id) {
        // Needs the page's view to exist, which holds once dialogPage has returned the page.
        return page.getView().findViewById(ResourceHelper.getId(id));
    }

    @Test
    public void showsTheTextAndConfirmCloses() throws Exception {
        EventVerifyFragment.showVerify("events verified: 3");
        // runUntil polls until the page is found.
        assertTrue(ExampleHost.runUntil(() -> ExampleHost.dialogPage(EventVerifyFragment.class) != null));
        EventVerifyFragment page = ExampleHost.dialogPage(EventVerifyFragment.class);
        assertEquals("events verified: 3", text(page, "lg_verify_tv_content").getText().toString());
        // The confirm button shows the lg_verify_confirm_text string.
        assertEquals(ResourceHelper.getString("lg_verify_confirm_text"),
                text(page, "lg_verify_confirm").getText().toString());

        text(page, "lg_verify_confirm").performClick();
        // The page is gone once confirm is clicked.
        assertTrue(ExampleHost.runUntil(() -> ExampleHost.dialogPage(EventVerifyFragment.class) == null));
    }

    @Test
    public void anEmptyTextKeepsTheLayoutText() throws Exception {
        EventVerifyFragment.showVerify("");
        assertTrue(ExampleHost.runUntil(() -> ExampleHost.dialogPage(EventVerifyFragment.class) != null));
        EventVerifyFragment page = ExampleHost.dialogPage(EventVerifyFragment.class);
        assertNotNull(page);
        // With empty text, the content view keeps lg_verify_default_content.
        assertEquals(ResourceHelper.getString("lg_verify_default_content"),
                text(page, "lg_verify_tv_content").getText().toString());
    }
}
