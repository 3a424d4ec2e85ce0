/*
 * Launches with the device verified as a minor and a daily allowance of zero minutes. It checks
 * that the start's only result is 2 and that the block page is shown. It then sends a full back
 * key press to the block page's dialog and checks that the page and its dialog are still there.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.KeyEvent;

import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import backend.AntiAddictionHandlers;
import backend.SdkBackendServer;

/** A verified minor whose daily allowance is spent is blocked at start, and back does not help. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionNoTimeTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = DeviceAntiAddictionHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void minorWithNoMinutesLeftIsBlockedAtOnce() throws Exception {
        DeviceAntiAddictionHost.verifyDeviceOnBackend(RealNameHost.MINOR_ID);
        // Zero minutes leaves nothing to count down, so the start blocks at once instead of
        // starting a countdown.
        AntiAddictionHandlers.setDailyMinutes(0);

        ExampleHost.launchGame();

        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        assertEquals(Arrays.asList(2), DeviceAntiAddictionHost.results);
        assertTrue(DeviceAntiAddictionHost.blockPageShown());

        // Back does not take the page away.
        Dialog dialog = ((DialogFragment) ExampleHost.top().getFragmentManager()
                .findFragmentByTag("AntiAddictionFragment")).getDialog();
        // Both the down and the up event are sent because a dialog handles back only on the key's
        // release. Sending just the down event would not exercise the page's back handling.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets any dismissal posted by the key events run before the page is checked again.
        ShadowLooper.idleMainLooper();
        assertTrue(DeviceAntiAddictionHost.blockPageShown());
        assertTrue(dialog.isShowing());
    }
}
