package com.ss.union.game.sdk.core.base.dialog.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.MainDialog;
import com.ss.union.game.sdk.core.base.dialog.callback.SimpleDialogCallback;
import com.ss.union.game.sdk.core.base.template.model.StandardDialogParams;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a StandardFragmentDialog with a title, content and two button labels on a plain
 * Robolectric activity, then checks the texts and that each button reaches its own callback and
 * dismisses the dialog. setUp logs every callback into clicks, while mainDialog and view find the
 * page by its fragment tag and its views by resource name, so each test starts from one freshly
 * shown dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardFragmentDialogTest {

    /**
     * The dialog is looked up in this activity's fragment manager, so it is expected to be
     * attached here.
     */
    private Activity activity;

    /**
     * Callback labels in arrival order; each click test expects exactly one entry.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ExampleHost.trackThisApplication();
        ContextHolder.init(ExampleHost.app());
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        StandardDialogParams params = new StandardDialogParams()
                .setTitle("Title").setContent("Some content")
                .setNegativeText("Later").setPositiveText("Go");
        StandardFragmentDialog.show(params, new SimpleDialogCallback() {
            @Override
            public boolean onConfirm(BaseFragment dialog) {
                clicks.add("enhance");
                // Returning super's result keeps the base callback's decision, so any dismissal
                // the tests see is not forced by this override.
                return super.onConfirm(dialog);
            }

            @Override
            public boolean onWeaknessClick(BaseFragment dialog) {
                clicks.add("weakness");
                return super.onWeaknessClick(dialog);
            }
        });
        // Fragment transactions commit asynchronously, so the main looper is drained before any
        // test looks up the dialog.
        ShadowLooper.idleMainLooper();
    }

    private MainDialog mainDialog() {
        // Returns null once the fragment is removed, which the click tests check.
        return (MainDialog) activity.getFragmentManager().findFragmentByTag("StandardFragmentDialog");
    }

    private <T extends View> T view(String name) {
        return mainDialog().getDialog().findViewById(ResourceHelper.getId(name));
    }

    @Test
    public void showsTitleContentAndTwoButtons() {
        Dialog dialog = mainDialog().getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", this.<TextView>view("lg_sdk_common_dialog_tv_title").getText().toString());
        assertEquals("Some content", this.<TextView>view("lg_sdk_common_dialog_tv_content").getText().toString());
        Button enhance = view("lg_sdk_common_enhance_btn");
        Button weakness = view("lg_sdk_common_weakness_btn");
        assertEquals("Go", enhance.getText().toString());
        assertEquals("Later", weakness.getText().toString());
        // With a negative text set, the second button must be visible.
        assertEquals(View.VISIBLE, weakness.getVisibility());
    }

    @Test
    public void enhanceClickReachesCallbackAndCloses() {
        // The Dialog is held before the click because mainDialog returns null after dismissal and
        // could no longer reach it.
        Dialog dialog = mainDialog().getDialog();
        view("lg_sdk_common_enhance_btn").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, clicks.size());
        assertEquals("enhance", clicks.get(0));
        // Both the fragment's removal and the hidden Dialog window are checked.
        assertNull(mainDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weaknessClickReachesCallbackAndCloses() {
        Dialog dialog = mainDialog().getDialog();
        view("lg_sdk_common_weakness_btn").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, clicks.size());
        assertEquals("weakness", clicks.get(0));
        assertNull(mainDialog());
        assertFalse(dialog.isShowing());
    }
}
