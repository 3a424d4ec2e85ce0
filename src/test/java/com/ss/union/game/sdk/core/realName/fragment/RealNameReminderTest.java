/*
 * Runs a full game start against a local backend where the device is already verified under
 * another app id and package, and checks that the reminder dialog appears with the sync text
 * before any anti-addiction result is reported. A global anti-addiction callback collects each
 * result into a list. The test clicks the reminder's confirm button and drains the main looper,
 * after which the dialog must be gone and exactly one result of 1 must be recorded. The backend is
 * stopped in the finally block even when an assertion fails.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.union.game.sdk.core.addiction.AntiAddictionManager;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionResultCallback;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.AntiAddictionHandlers;
import backend.RealNameHandlers;
import backend.SdkBackendServer;

/**
 * A device verified in another game: the start's device check (stage 2) shows the server's link
 * tips, and confirming closes them and lets the check go on.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameReminderTest {
    /**
     * The same device id is written into the prefs below and passed to verifyDevice, so the
     * backend can match the launching device to the record made for the other game.
     */
    private static final String DID = "7000000000000000091";

    @Test
    public void linkTipsShowAndConfirmClosesThem() throws Exception {
        Context app = ExampleHost.app();
        // This game's app id and package differ from the ones given to verifyDevice, so the match
        // can come only from the device id.
        ExampleHost.writeThirdParamsConfig("{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\","
                + "\"lg_app_channel\":\"example\",\"packageName\":\"" + app.getPackageName() + "\"}");
        // commit writes synchronously, so the ids are stored before launchGame runs.
        app.getSharedPreferences("applog_stand_in_ids", Context.MODE_PRIVATE).edit()
                .putString("device_id", DID).putString("install_id", "7000000000000000092")
                .putString("ssid", "ssid-9").putString("user_unique_id", "uuid-9").commit();
        // A CopyOnWriteArrayList lets the callback add from any thread while the test reads it;
        // toString of one result of 1 gives "[1]".
        final List<Integer> checks = new CopyOnWriteArrayList<Integer>();
        AntiAddictionManager.getInstance().setGlobalCallback(new LGAntiAddictionResultCallback() {
            @Override
            public void onTriggerAntiAddictionResult(int result) {
                checks.add(result);
            }
        });
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            // Clears handler state left by earlier tests before seeding the device record this
            // test needs.
            RealNameHandlers.reset();
            AntiAddictionHandlers.reset();
            // verified in another game (app id, package) on the same backend
            RealNameHost.verifyDevice(DID, "200002", "com.example.other", "王五", RealNameHost.ADULT_ID);

            ExampleHost.launchGame();
            // assertTrue fails unless runUntil reports that the reminder page has appeared.
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return ExampleHost.dialogPage(RealNameReminderFragment.class) != null;
                }
            }));
            RealNameReminderFragment reminder = ExampleHost.dialogPage(RealNameReminderFragment.class);
            assertEquals("本设备已在其他游戏完成实名认证，实名信息已同步至本游戏。", reminder.contentText.getText().toString());
            // While the reminder is open, the check is held and nothing has been reported.
            assertTrue(checks.isEmpty());

            reminder.getView().findViewById(ResourceHelper.getId("lg_real_name_reminder_confirm")).performClick();
            // The close and the resumed check go through the main looper, so it is drained before
            // asserting.
            ShadowLooper.idleMainLooper();

            assertNull(ExampleHost.dialogPage(RealNameReminderFragment.class));
            // Exactly one result, with value 1, arrives only after confirming.
            assertEquals("[1]", checks.toString());
        } finally {
            server.stop();
        }
    }
}
