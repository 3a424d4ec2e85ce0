/*
 * Opens the debug float view's list, switches to its parameters tab, and checks that tapping a
 * parameter's row copies the value to the clipboard. After launch, a parameter is inserted through
 * the detection params API with spaces around its value. The row is then found by the trimmed
 * value, and the clipboard must hold the trimmed value too. The backend is stopped in the finally
 * block.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.BCListFragment;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.SdkBackendServer;

/**
 * Debug build: the float view's list shows the SDK parameters on its second tab, and tapping a
 * parameter's row copies its value.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviourCheckParamListTest {

    @Before
    public void setUp() throws Exception {
        // The debug config turns on the switches the float view needs.
        ExampleHost.writeThirdParamsConfig(BehaviourCheckFloatViewTest.DEBUG_CONFIG);
    }

    /** The parameter's value row: the one holding nothing but the value. */
    private static View valueRow(View root, String value) {
        // Returns the text's parent, since that row is what the test clicks.
        if (root instanceof TextView && root.getId() == ResourceHelper.getId("lg_bg_sdk_param_value")
                && value.equals(((TextView) root).getText().toString())
                && ((ViewGroup) root.getParent()).getChildCount() == 1) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = valueRow(((ViewGroup) root).getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no row holds exactly this value.
        return null;
    }

    @Test
    public void parameterTapCopiesItsValue() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            final Activity game = BehaviourCheckFloatViewTest.launchToFloatView();
            // As the ad module records the unit id it loads.
            LGDetectionManager.getDetectionParamsApi().insertParams("聚合激励视频广告位id", " 901234 ");

            // The parameter is inserted before the list is opened by this click.
            BehaviourCheckFloatViewTest.find(BehaviourCheckFloatViewTest.floatView(game),
                    "lg_behaviour_check_view_show_detail").performClick();
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return ExampleHost.dialogPage(BCListFragment.class) != null
                            && ExampleHost.dialogPage(BCListFragment.class).getView() != null;
                }
            }));
            View list = ExampleHost.dialogPage(BCListFragment.class).getView();
            // Switches tabs and drains the looper so the parameter rows are laid out.
            BehaviourCheckFloatViewTest.find(list, "lg_bc_list_tab_params").performClick();
            ShadowLooper.idleMainLooper();
            // Matching on the trimmed value shows the padding spaces were removed before display.
            View row = valueRow(list, "901234");
            assertNotNull(row);
            row.performClick();

            // The clipboard must hold the trimmed value as well.
            ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("901234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            server.stop();
        }
    }
}
