/*
 * Drives the quick-auth choice page of the device anti-addiction check. setUp writes the game's
 * params and starts the backend. It records real-name results through the global callback and
 * makes the Douyin factory report that it can authorize, with an adult id number. It then launches
 * the game and registers quick auth on a new controller whose results go into checks. Each test
 * taps one button on the choice page and waits for the controller's first result before it checks
 * the stored device identity.
 */
package com.ss.union.game.sdk.core.addiction.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionResultCallback;
import com.ss.union.game.sdk.core.base.third.activity.TikTokLoginEntryActivity;
import com.ss.union.game.sdk.core.base.third.ui.DyQuickAuthSelectFragment;
import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;
import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage.DeviceIdentifyStore;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.AntiAddictionHandlers;
import backend.RealNameHandlers;
import backend.SdkBackendServer;

/**
 * Douyin quick auth on an unverified device at stage 2 (where the Douyin SDK is set up): the
 * device check offers it when Douyin can authorize; agree verifies the device through Douyin,
 * deny goes on without it.
 */
@RunWith(RobolectricTestRunner.class)
public class DyQuickAuthTest {
    private SdkBackendServer server;
    /**
     * Callbacks append here while runUntil polls; a CopyOnWriteArrayList lets reads and appends
     * interleave without a ConcurrentModificationException.
     */
    private final List<Integer> checks = new CopyOnWriteArrayList<Integer>();
    private final List<String> realName = new CopyOnWriteArrayList<String>();
    private DeviceAntiAddictionController controller;

    @Before
    public void setUp() throws Exception {
        Context app = ExampleHost.app();
        // Written before launchGame so the params are in place when the game starts.
        ExampleHost.writeThirdParamsConfig("{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\","
                + "\"lg_app_channel\":\"example\",\"packageName\":\"" + app.getPackageName() + "\"}");
        // the server's option config: the start's own check does not open the real-name window
        app.getSharedPreferences("lg_game_option", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_key_anti_addiction_device_show_real_name_window_auto", false).commit();
        server = ExampleHost.startBackend(false);
        RealNameHandlers.reset();
        AntiAddictionHandlers.reset();
        RealNameManagerImpl.getInstance().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onFail(int code, String message) {
                realName.add("onFail " + code);
            }

            @Override
            public void onSuccess(boolean valid, boolean adult, LGRealNameRewardInfo rewardInfo) {
                realName.add("onSuccess " + valid + " " + adult);
            }
        });
        // Needed for the choice page that tap asserts is present.
        DouYinOpenApiFactory.setAppSupportAuthorization(true);
        // This is the id number Douyin hands back; an adult one is why both the real-name callback
        // and the stored identity report adult.
        DouYinOpenApiFactory.setAccountIdNumber(RealNameHost.ADULT_ID);
        ExampleHost.launchGame();
        // the class's second test finds the SDK started (-3)
        assertTrue(ExampleHost.awaitInitResult().matches("onInitSuccess.*|onInitFailed code=-3.*"));

        // A fresh controller for each test, so checks holds only this test's results.
        controller = new DeviceAntiAddictionController();
        controller.setLGAntiAddictionGlobalCallback(new LGAntiAddictionResultCallback() {
            @Override
            public void onTriggerAntiAddictionResult(int result) {
                checks.add(result);
            }
        });
        // The choice page that tap looks for must exist after this registration and the idle that
        // follows it.
        controller.registerQuickAuth();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void tap(String buttonId) {
        DyQuickAuthSelectFragment choice = ExampleHost.dialogPage(DyQuickAuthSelectFragment.class);
        // Gives a clear failure when the page is absent, instead of a NullPointerException on the
        // next line.
        assertNotNull(choice);
        // Buttons are found by their resource name through ResourceHelper.
        choice.getView().findViewById(ResourceHelper.getId(buttonId)).performClick();
        ShadowLooper.idleMainLooper();
    }

    private boolean awaitCheck() throws InterruptedException {
        return ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                // Done at the first result; the tests then check which results arrived.
                return !checks.isEmpty();
            }
        });
    }

    @Test
    public void agreeVerifiesTheDeviceThroughDouyin() throws Exception {
        Activity game = ExampleHost.top();
        tap("lg_quick_auth_select_btn_use");

        // Agree starts TikTokLoginEntryActivity from the game activity.
        Intent entry = shadowOf(game).getNextStartedActivity();
        assertEquals(TikTokLoginEntryActivity.class.getName(), entry.getComponent().getClassName());
        // A non-null resolve shows that the entry activity is declared in the manifest.
        assertNotNull(game.getPackageManager().resolveActivity(entry, 0));
        // Robolectric does not start activities itself, so building this one with the recorded
        // intent is what lets the entry activity handle the auth.
        Robolectric.buildActivity(TikTokLoginEntryActivity.class, entry).setup();

        assertTrue(awaitCheck());
        assertEquals("[onSuccess true true]", realName.toString());
        assertTrue(DeviceIdentifyStore.isDeviceIdentified());
        assertTrue(DeviceIdentifyStore.isDeviceAdult());
        // Exactly one result, 1, follows the verified adult device.
        assertEquals("[1]", checks.toString());
    }

    @Test
    public void denyGoesOnWithoutDouyin() throws Exception {
        Activity game = ExampleHost.top();
        tap("lg_quick_auth_select_btn_no_use");

        // Deny closes the choice page.
        assertNull(ExampleHost.dialogPage(DyQuickAuthSelectFragment.class));
        // No entry activity is started, so Douyin is never asked.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(awaitCheck());
        // The device stays unverified and the real-name callback is never called, yet the check
        // still reports a result.
        assertFalse(DeviceIdentifyStore.isDeviceIdentified());
        assertTrue(realName.isEmpty());
    }
}
