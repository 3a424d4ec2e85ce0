/*
 * Checks which real-name window the stored option values select and how the award form behaves.
 * setUp starts the local backend, resets handler state and launches the host before each test.
 * options() returns an editor that already sets the closable-window flag; each test adds its own
 * keys, commits, and then opens the form with RealNameHost.auth(). The first test closes one form
 * before opening the next, so it sees two styles in a single run. The second test rotates the
 * award form, submits it, and expects the banner reward name in the result.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.EditText;

import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.RealNameHandlers;
import backend.SdkBackendServer;

/**
 * The window the server's option config asks for: the award form, or the normal form in its
 * style; the award form keeps the input across a rotation and still verifies the device.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameWindowStyleTest {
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

    /** Stores option values as the server's option config answer does. */
    private static SharedPreferences.Editor options() {
        // The close flag is always set so a test can dismiss a form with closeButton; callers add
        // keys and must commit before auth().
        return ExampleHost.app().getSharedPreferences("lg_game_option", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_key_anti_addiction_device_real_name_window_can_close", true);
    }

    @Test
    public void normalFormFollowsTheIdentifyStyle() throws Exception {
        // This string is read before any form opens and marks the variant that shows the national
        // tips.
        String nationalTips = ResourceHelper.getString("lg_real_name_national_tips");
        // With no identify style stored, the normal form shows the national tips.
        options().commit();
        RealNameFragment form = RealNameHost.auth();
        assertTrue(form instanceof NormalRealNameFragment);
        assertNotNull(ExampleHost.findText(form.getView(), nationalTips));
        // Closes this form so that the next auth() opens a fresh one that reads the new style.
        form.closeButton.performClick();
        ShadowLooper.idleMainLooper();

        // Style default1 keeps the normal form but drops the national tips.
        options().putString("sp_key_identify_style", "default1").commit();
        form = RealNameHost.auth();
        assertTrue(form instanceof NormalRealNameFragment);
        assertNull(ExampleHost.findText(form.getView(), nationalTips));
    }

    @Test
    public void bannerAwardFormKeepsInputOnRotationAndVerifiesTheDevice() throws Exception {
        // Enables the award with a banner served by the local backend on ExampleHost.PORT; the
        // form shows and reports the banner name rather than the plain award name.
        options().putBoolean("SP_KEY_IDENTIFY_AWARD_ENABLE", true)
                .putString("SP_KEY_IDENTIFY_AWARD_NAME", "钻石")
                .putString("SP_KEY_IDENTIFY_AWARD_BANNER", "http://127.0.0.1:" + ExampleHost.PORT + "/award.png")
                .putString("SP_KEY_IDENTIFY_AWARD_NAME_FOR_BANNER", "金币x100").commit();
        AwardRealNameFragment form = (AwardRealNameFragment) RealNameHost.auth();
        assertNotNull(ExampleHost.findText(form.getView(), "金币x100"));
        RealNameHost.fill(form, "张三", RealNameHost.ADULT_ID, true);
        // The portrait EditText is kept to show that the rotation rebuilt the views instead of
        // reusing them.
        EditText portraitName = form.nameEdit;

        // The qualifier switch makes the rebuilt layout load landscape resources, and
        // onConfigurationChanged is then called directly with a matching configuration.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration landscape = new Configuration(form.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        form.onConfigurationChanged(landscape);
        ShadowLooper.idleMainLooper();

        // A new EditText receives the typed values that were carried over.
        assertNotSame(portraitName, form.nameEdit);
        assertEquals("张三", form.nameEdit.getText().toString());
        assertEquals(RealNameHost.ADULT_ID, form.cardEdit.getText().toString());
        assertTrue(form.privacyCheckBox.isChecked());
        assertNotNull(ExampleHost.findText(form.getView(), "金币x100"));

        RealNameHost.submit(form);

        // Submitting after rotation still succeeds and reports the banner award, while fetch gives
        // the stored verification without the reward suffix.
        assertEquals("onSuccess true true reward=金币x100", RealNameHost.awaitResult(1));
        assertEquals("onSuccess true true", RealNameHost.fetch());
    }
}
