/*
 * Exercises the real-name form's handling of server answers against a local backend. A second
 * submission after local storage is cleared ends in the server's already-verified failure.
 * Repeated invalid ids show the server's text until the daily cap, after which a limit text
 * replaces it. The close button reports a cancel. setUp starts the backend, resets handler state
 * and launches the host before each test, and tearDown stops the server afterwards. Within one
 * test, awaitResult is called with 1 and then 2, the running number of results.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.RealNameHandlers;
import backend.SdkBackendServer;

/** What the form does with the server's error answers and with its close button. */
@RunWith(RobolectricTestRunner.class)
public class RealNameServerAnswersTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ExampleHost.startBackend(false);
        RealNameHandlers.reset();
        RealNameHost.launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void alreadyVerifiedOnTheServerEndsWith40001AndItsText() throws Exception {
        RealNameFragment form = RealNameHost.auth();
        RealNameHost.fill(form, "张三", RealNameHost.ADULT_ID, true);
        RealNameHost.submit(form);
        RealNameHost.awaitResult(1);
        // the app's data is wiped: the device no longer knows, the server does
        RealNameSpStorage.clear();

        form = RealNameHost.auth();
        RealNameHost.fill(form, "张三", RealNameHost.ADULT_ID, true);
        RealNameHost.submit(form);

        assertEquals("onFail 40001 该账号已经完成实名认证", RealNameHost.awaitResult(2));
        // The form closes after this failure.
        assertNull(RealNameHost.form());
    }

    @Test
    public void rejectedIdsShowTheServerTextUntilTheDailyLimit() throws Exception {
        RealNameFragment form = RealNameHost.auth();
        RealNameHost.fill(form, "张三", RealNameHost.BAD_DATE_ID, true);
        // Each of the first MAX_DAILY_FAILURES submits reuses the same open form and gets the
        // server's invalid-id text.
        for (int i = 0; i < RealNameHandlers.MAX_DAILY_FAILURES; i++) {
            RealNameHost.submit(form);
            assertEquals("身份证号不合法", form.cardErrorText.getText().toString());
        }

        // One submit past the cap: the limit text replaces the invalid-id text, the same form
        // stays open, and no result is reported.
        RealNameHost.submit(form);

        assertEquals("实名次数已达限制，请明日重试", form.cardErrorText.getText().toString());
        assertEquals(View.VISIBLE, form.cardErrorText.getVisibility());
        assertSame(form, RealNameHost.form());
        assertEquals(0, RealNameHost.results.size());
    }

    @Test
    public void closeReportsCancel() throws Exception {
        // the server's option config lets the device's window be closed
        ExampleHost.app().getSharedPreferences("lg_game_option", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_key_anti_addiction_device_real_name_window_can_close", true).commit();
        RealNameFragment form = RealNameHost.auth();
        assertEquals(View.VISIBLE, form.closeButton.getVisibility());

        form.closeButton.performClick();
        ShadowLooper.idleMainLooper();

        // Closing reports code -1004 and removes the form.
        assertEquals("onFail -1004 取消实名认证", RealNameHost.awaitResult(1));
        assertNull(RealNameHost.form());
    }
}
