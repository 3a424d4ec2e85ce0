/*
 * Walks a GM package build through its activation page against the backend's licence handlers. It
 * first checks the input rules on the code field and the commit button. It then submits twice to
 * get the retry tip each time, and once more to get the lock page. Last, it presses back on the
 * hosting dialog and checks that nothing moves and no code or init result appears. The private
 * helpers type keys one at a time and look views up by resource name.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ss.union.game.sdk.common.dialog.MainDialog;
import com.ss.union.game.sdk.core.gm_package.ui.GMPackageActivationCodeFragment;
import com.ss.union.game.sdk.core.gmpackage.GmPackageManager;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.PunishGmPackageHandlers;
import backend.SdkBackendServer;

/**
 * A GM package build without a saved code stops at the activation page: the licence server
 * refuses every code, first with the retry tip (70101), then with the lock page (70102), which
 * back does not leave; init never succeeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class GmActivationTest {

    @Before
    public void setUp() throws Exception {
        // Runs before launchGame, as GmPackageHost.configure requires.
        GmPackageHost.configure();
    }

    @Test
    public void initStopsAtActivationAndRefusedCodesEndAtTheLockPage() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            // Clears the handlers first, so verifyAttempts counts only this test's submits.
            PunishGmPackageHandlers.reset();
            ExampleHost.launchGame();
            assertTrue(ExampleHost.runUntil(
                    () -> ExampleHost.dialogPage(GMPackageActivationCodeFragment.class) != null));
            GMPackageActivationCodeFragment page = ExampleHost.dialogPage(GMPackageActivationCodeFragment.class);
            final EditText code = view(page, "gm_package_activation_code_et");
            final View tips = view(page, "gm_package_activation_code_tips");
            View commit = view(page, "gm_package_activation_code_commit");
            // the hint shows on the white card
            assertTrue(Color.luminance(code.getCurrentHintTextColor()) < 0.5f);

            // six letters or digits: the dash is refused, the seventh character cut off
            type(code, "ab-12c");
            // After "ab-12c" the dash is dropped and five characters remain, so the commit button
            // stays off until there are six.
            assertFalse(commit.isEnabled());
            type(code, "d9");
            // "d" made six characters and "9" was cut off. The field keeps the typed lower case
            // while its transformation method shows "AB12CD".
            assertEquals("ab12cd", code.getText().toString());
            assertEquals("AB12CD", code.getTransformationMethod().getTransformation(code.getText(), code).toString());
            assertTrue(commit.isEnabled());

            // the server refuses the upper-cased code with 70101: the retry tip, twice
            for (int i = 0; i < 2; i++) {
                // delete(5, 6) removes the sixth character, so the tip must be hidden after an
                // edit before the submit brings it back. Retyping "d" restores six characters and
                // enables commit.
                code.getText().delete(5, 6);
                assertEquals(View.GONE, tips.getVisibility());
                type(code, "d");
                commit.performClick();
                // The tip appears only after the server's answer comes back, so the test waits for
                // it.
                assertTrue(ExampleHost.runUntil(() -> tips.getVisibility() == View.VISIBLE));
            }
            // Both submits reached the licence server under the package name GmPackageHost
            // configured.
            assertEquals(2, PunishGmPackageHandlers.verifyAttempts(GmPackageHost.PACKAGE));

            // then with 70102: the lock page
            commit.performClick();
            // The third submit is answered with 70102, and the lock page is added by tag to the
            // same manager as the activation page.
            assertTrue(ExampleHost.runUntil(() -> page.getFragmentManager().findFragmentByTag("GmPackageLockFragment") != null));
            Fragment lock = page.getFragmentManager().findFragmentByTag("GmPackageLockFragment");
            assertTrue(page.isHidden());

            // The dialog hosting the pages is found on the top activity's manager under the
            // activation page's tag.
            MainDialog dialog = (MainDialog) ExampleHost.top().getFragmentManager()
                    .findFragmentByTag("GMPackageActivationCodeFragment");
            // A down and an up event together make one full back press, sent straight to the
            // dialog.
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // Runs what the back press posted to the main looper, so any dismissal would have
            // happened before the checks below.
            ShadowLooper.idleMainLooper();

            assertTrue(dialog.getDialog().isShowing());
            assertTrue(lock.isAdded() && !lock.isHidden());
            assertTrue(page.isHidden());
            assertNull(GmPackageManager.getSavedCode());
            assertNull(ExampleGameActivity.result);
        } finally {
            server.stop();
        }
    }

    /**
     * Appends one character at a time, so the field's filters and watchers run once per keystroke,
     * as with typing, rather than once for the whole string.
     */
    private static void type(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            field.getText().append(c);
        }
    }

    /**
     * The generic return lets callers assign to EditText or View without a cast; an id naming a
     * view of another type fails with a ClassCastException at the assignment.
     */
    private static <T extends View> T view(Fragment page, String id) {
        return page.getView().findViewById(ResourceHelper.getId(id));
    }
}
