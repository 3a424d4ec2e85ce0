/*
 * Opens the real-name form before each test, then types into its fields directly and checks
 * submitLayout and cardErrorText after each change. The fields are read from the same package.
 * Only the privacy test clicks submit, and it checks that the unticked box stops the request with
 * a toast before any loading starts.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.RealNameHandlers;
import backend.SdkBackendServer;

/** The form's own rules: what keeps submit disabled, and the privacy box. */
@RunWith(RobolectricTestRunner.class)
public class RealNameFormRulesTest {
    private SdkBackendServer server;
    private RealNameFragment form;

    @Before
    public void setUp() throws Exception {
        server = ExampleHost.startBackend(false);
        RealNameHandlers.reset();
        RealNameHost.launch();
        form = RealNameHost.auth();
        assertNotNull(form);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void badIdKeepsSubmitDisabledAndShowsTheCardError() {
        // A 17-character id is too short: submit stays disabled and the format error shows.
        RealNameHost.fill(form, "张三", "11010119900101123", true);
        assertFalse(form.submitLayout.isEnabled());
        assertEquals(View.VISIBLE, form.cardErrorText.getVisibility());
        assertEquals("填写格式不正确", form.cardErrorText.getText().toString());

        // 18 characters with a letter A at the end gets the illegal-character message.
        form.cardEdit.setText("11010119900101123A");
        assertEquals("身份证有非法字符！", form.cardErrorText.getText().toString());
        // A 19-character id gets the over-18 length message.
        form.cardEdit.setText("1101011990010112345");
        assertEquals("身份证长度不能超过18位！", form.cardErrorText.getText().toString());
        assertFalse(form.submitLayout.isEnabled());

        // 18 characters ending in lowercase x is accepted: submit is enabled and the error is
        // hidden.
        form.cardEdit.setText("11010119900101123x");
        assertTrue(form.submitLayout.isEnabled());
        assertEquals(View.GONE, form.cardErrorText.getVisibility());
    }

    @Test
    public void emptyNameKeepsSubmitDisabled() {
        // A valid id with an empty name still keeps submit disabled.
        RealNameHost.fill(form, "", RealNameHost.ADULT_ID, true);
        assertFalse(form.submitLayout.isEnabled());
        form.nameEdit.setText("张三");
        assertTrue(form.submitLayout.isEnabled());
    }

    @Test
    public void untickedPrivacyBoxBlocksSubmit() {
        RealNameHost.fill(form, "张三", RealNameHost.ADULT_ID, false);
        // An unticked box does not disable submit; the check happens on click.
        assertTrue(form.submitLayout.isEnabled());

        form.submitLayout.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("阅读并同意底部协议才可进行实名认证", ShadowToast.getTextOfLatestToast());
        // Submit was stopped before loading, so the spinner never shows and the same form stays
        // open.
        assertEquals(View.GONE, form.loadingBar.getVisibility());
        assertSame(form, RealNameHost.form());
    }
}
