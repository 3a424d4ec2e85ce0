/*
 * Walks the debug float view into its log list and then into one error's detail page. setUp writes
 * the shared debug config, whose mismatched applog scheme produces the error the test looks for.
 * page() waits for a MainDialog with the given tag to have its Dialog created and returns that
 * window's decor view. text() searches a view tree depth-first. The test clicks the show-detail
 * button, finds the scheme error's row text and clicks the row's parent. It then checks the
 * solution and doc texts and that the close icon was loaded from the back-arrow drawable.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.MainDialog;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.SdkBackendServer;

/**
 * Debug build: the float view's log list opens an error's detail with the solution and doc of the
 * regular config, and a back arrow instead of the close icon.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviourCheckErrorDetailTest {

    @Before
    public void setUp() throws Exception {
        ExampleHost.writeThirdParamsConfig(BehaviourCheckFloatViewTest.DEBUG_CONFIG);
    }

    /**
     * The result of runUntil is not checked here; the assertNotNull below names the tag if the
     * fragment never appeared.
     */
    private static View page(final Activity activity, final String tag) throws InterruptedException {
        ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                Fragment dialog = activity.getFragmentManager().findFragmentByTag(tag);
                // The fragment alone is not enough, because the decor view is read from its
                // Dialog.
                return dialog != null && ((MainDialog) dialog).getDialog() != null;
            }
        });
        MainDialog dialog = (MainDialog) activity.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The first view under root whose id is the given name and whose text contains the given text. */
    private static TextView text(View root, String name, String contains) {
        // Children are searched in order, so the first match in layout order wins; matching on
        // text as well singles out one view when several share the id.
        if (root instanceof TextView && root.getId() == ResourceHelper.getId(name)
                && ((TextView) root).getText().toString().contains(contains)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), name, contains);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing in the tree matches.
        return null;
    }

    @Test
    public void logListOpensTheErrorDetailWithSolutionAndDoc() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            final Activity game = BehaviourCheckFloatViewTest.launchToFloatView();

            BehaviourCheckFloatViewTest.find(BehaviourCheckFloatViewTest.floatView(game),
                    "lg_behaviour_check_view_show_detail").performClick();
            // The applog scheme error's row, under the static config's error text.
            TextView row = text(page(game, "BCListFragment"), "lg_bg_log_item_error_detail", "深度转化scheme与应用配置不一致");
            // The click goes to the row text's parent, which opens the detail.
            assertNotNull(row);
            ((View) row.getParent()).performClick();

            // The detail is a separate dialog, found by its own tag.
            View detail = page(game, "ErrorLogDetailFragment");
            assertEquals("请检查lg_applog_scheme的配置", ((TextView) BehaviourCheckFloatViewTest.find(detail, "lg_err_solution")).getText().toString());
            assertEquals("http://api.errorcode-docs.example/services/errorcode/home",
                    ((TextView) BehaviourCheckFloatViewTest.find(detail, "lg_error_doc")).getText().toString());
            ImageView close = (ImageView) BehaviourCheckFloatViewTest.find(detail, "lg_error_fragment_close");
            // getCreatedFromResId tells which drawable resource the icon was loaded from, which
            // here is the back arrow.
            assertEquals(ResourceHelper.getDrawableId("lg_bc_back"), Shadows.shadowOf(close.getDrawable()).getCreatedFromResId());
        } finally {
            server.stop();
        }
    }
}
