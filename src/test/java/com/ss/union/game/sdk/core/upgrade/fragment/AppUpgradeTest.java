/*
 * Covers the upgrade tip driven by the option config. The first test sets a page option on the
 * local backend before launch and waits for AppUpgradeFragment. It checks that init has not
 * answered, then confirms; an ACTION_VIEW intent for the download URL must start from the top
 * activity, and init then succeeds. The second test calls AppUpgradeFragment.show directly over a
 * bare activity, once forced and once not. It checks the cancel button's visibility and that
 * cancel reaches the callback and closes the page.
 */
package com.ss.union.game.sdk.core.upgrade.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.core.updater.listener.UpgradeDialogCallback;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.SdkBackendServer;

/**
 * The option config offers an upgrade: its tip holds the stage-3 init until the player answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class AppUpgradeTest {
    /**
     * The download URL is shared by both tests; the confirm test expects it as the data of the
     * opened intent.
     */
    private static final String URL = "http://127.0.0.1:38080/download/game.apk";

    /**
     * Looks up a view by resource name in whichever upgrade page is showing at the time of the
     * call.
     */
    private static View view(String id) {
        return ExampleHost.dialogPage(AppUpgradeFragment.class).getView().findViewById(ResourceHelper.getId(id));
    }

    @Test
    public void confirmOpensTheUrlAndInitGoesOn() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            // Set before launchGame so that the option config answered during start carries the
            // upgrade.
            server.setPageOption(URL, "New version", "Faster levels", "2.0", false);
            ExampleHost.launchGame();
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return ExampleHost.dialogPage(AppUpgradeFragment.class) != null;
                }
            }));
            // Init is held while the tip is open.
            assertNull(ExampleHost.awaitInitResult());
            assertEquals("Faster levels", ((TextView) view("lg_upgrade_tv_content")).getText().toString());

            view("lg_upgrade_confirm").performClick();

            // The view intent is started from the top activity, not from the application.
            Intent opened = shadowOf(ExampleHost.top()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(URL, opened.getDataString());
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aForcedUpgradeOffersNoCancelAndCancelOtherwiseAnswers() throws Exception {
        // No game launch runs here, so application tracking, the context holder and a foreground
        // activity are set up by hand before show().
        ExampleHost.trackThisApplication();
        ContextHolder.init(ExampleHost.app());
        Robolectric.buildActivity(Activity.class).setup();
        final String[] answer = new String[1];
        UpgradeDialogCallback callback = new UpgradeDialogCallback() {
            @Override
            public void onConfirm() {
                answer[0] = "confirm";
            }

            @Override
            public void onCancel() {
                answer[0] = "cancel";
            }
        };

        // Passing true makes the upgrade forced, which hides the cancel button; that page is then
        // closed directly to make room for the next one.
        AppUpgradeFragment.show("", "c", URL, "", true, callback);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, view("lg_upgrade_cancel").getVisibility());
        ExampleHost.dialogPage(AppUpgradeFragment.class).close();
        ShadowLooper.idleMainLooper();

        // Not forced, so cancel is shown and its click reaches onCancel.
        AppUpgradeFragment.show("", "c", URL, "", false, callback);
        ShadowLooper.idleMainLooper();
        view("lg_upgrade_cancel").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("cancel", answer[0]);
        // The page is gone after cancel.
        assertNull(ExampleHost.dialogPage(AppUpgradeFragment.class));
    }
}
