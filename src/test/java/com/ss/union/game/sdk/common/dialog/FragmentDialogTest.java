/*
 * Checks the dialog that hosts a stack of fragment pages. FragmentDialog.show adds a MainDialog
 * under the tag "StandardFragmentDialog", navigation pushes a page and hides the page below it,
 * and back pops the top page. setUp gives the code an application context and an activity before
 * any dialog is built.
 */
package com.ss.union.game.sdk.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.ss.union.game.sdk.core.base.dialog.fragment.StandardFragmentDialog;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FragmentDialogTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ExampleHost.trackThisApplication();
        ContextHolder.init(ExampleHost.app());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MainDialog mainDialog() {
        // findFragmentByTag returns null while no fragment has this tag.
        return (MainDialog) activity.getFragmentManager().findFragmentByTag("StandardFragmentDialog");
    }

    private void pressBack(MainDialog dialog) {
        // A Dialog acts on back at key up only after it has seen the key down, so both events are
        // sent; the idle then lets the pop finish before the asserts.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pushedFragmentGoesBackToTheFirstOnBack() {
        StandardFragmentDialog first = new StandardFragmentDialog();
        new FragmentDialog(first).setCancelable(true).show();
        ShadowLooper.idleMainLooper();

        StandardFragmentDialog second = new StandardFragmentDialog();
        first.navigation(second);
        ShadowLooper.idleMainLooper();
        MainDialog dialog = mainDialog();
        assertEquals(2, dialog.getFragmentStack().size());
        assertTrue(first.isHidden());

        // With two pages on the stack, back pops the second page instead of closing the dialog.
        pressBack(dialog);

        assertEquals(1, dialog.getFragmentStack().size());
        assertSame(first, dialog.getFragmentStack().get(0));
        assertFalse(first.isHidden());
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void nonCancelableDialogIgnoresBack() {
        // setCancelable is not called here, so back is expected to leave the dialog in place.
        new FragmentDialog(new StandardFragmentDialog()).show();
        ShadowLooper.idleMainLooper();
        MainDialog dialog = mainDialog();

        pressBack(dialog);

        assertSame(dialog, mainDialog());
        assertTrue(dialog.getDialog().isShowing());
    }
}
