/*
 * Holds the shared debug config and the helpers that the other behaviour-check tests reuse, and
 * tests the float view itself. floatView() looks through the window manager shadow's added views
 * for a DragLayout belonging to the given activity. launchToFloatView() polls that helper until
 * the view appears over the game. The test waits until the error count text equals the number of
 * reportable logs and checks that the scheme error is among them. It then runs a second init and
 * opens the error-code list to check its label.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.common.ui.floatview.BaseFloatView;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogEntry;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.base.debug.error_convert.ui.ErrorCodeListFragment;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import backend.SdkBackendServer;

/**
 * Debug build with the check switch on: after init the float view shows over the game, counts the
 * logged errors and opens the error-code list.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviourCheckFloatViewTest {

    /** A debug build whose applog scheme differs from the resources', which the check logs as an error. */
    static final String DEBUG_CONFIG = "{\"lg_debug_switch\":true,\"lg_env_check_switch\":true,"
            + "\"lg_app_name_v2\":\"Example Game\",\"lg_app_channel\":\"example\","
            + "\"packageName\":\"com.ss.union.game.sdk\",\"lg_applog_scheme\":\"examplescheme\"}";

    @Before
    public void setUp() throws Exception {
        // The config is written before each launch, so the debug and check switches are on from
        // the start.
        ExampleHost.writeThirdParamsConfig(DEBUG_CONFIG);
    }

    static View floatView(Activity activity) {
        // Only this activity's view counts, because a later activity gets its own float view that
        // must not be mistaken for this one.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (view instanceof BaseFloatView.DragLayout && view.getContext() == activity) {
                return view;
            }
        }
        // Returns null until a float view has been added for this activity.
        return null;
    }

    /** Launches the debug build, closes its sandbox tip, waits for init and for the float view over the game. */
    static Activity launchToFloatView() throws Exception {
        // get() takes the activity from the controller that launchGame returns.
        final Activity game = ExampleHost.launchGame().get();
        ExampleHost.closeSandboxTipAndAwaitInit();
        assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return floatView(game) != null;
            }
        }));
        return game;
    }

    /**
     * Ids are looked up by resource name through ResourceHelper.
     */
    static View find(View root, String name) {
        return root.findViewById(ResourceHelper.getId(name));
    }

    @Test
    public void floatViewCountsErrorsAndOpensTheErrorCodeList() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            final Activity game = launchToFloatView();
            final TextView count = (TextView) find(floatView(game), "lg_bc_error_count");

            // Waits until the shown count matches the reporter's size, rather than comparing once.
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return String.valueOf(BehaviorLogReporter.getInstance().getReportableLogs().size())
                            .equals(count.getText().toString());
                }
            }));
            boolean schemeError = false;
            // The |= keeps the flag true once any log has module 深度转化 and code 2, the scheme
            // mismatch set up by DEBUG_CONFIG.
            for (BehaviorLogEntry log : BehaviorLogReporter.getInstance().getReportableLogs()) {
                schemeError |= "深度转化".equals(log.error.module) && "2".equals(log.error.code);
            }
            // The count text serves as the failure message if no scheme error is found.
            assertTrue(count.getText().toString(), schemeError);

            // A second init fails with -3, which the regular config lists as A0190003.
            LGSDKCore.init(game, new LGSdkInitCallback() {
                @Override
                public void onInitSuccess(String did, String iid, String ssid, String uuid) {
                }

                @Override
                public void onInitFailed(int code, String message) {
                }
            });
            // The list is opened after the second init, so its failure is included.
            find(floatView(game), "lg_float_view_error_code").performClick();
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return ExampleHost.dialogPage(ErrorCodeListFragment.class) != null
                            && ExampleHost.dialogPage(ErrorCodeListFragment.class).getView() != null;
                }
            }));
            // Drains the main looper so the list has filled its label before it is read.
            ShadowLooper.idleMainLooper();
            TextView label = (TextView) find(ExampleHost.dialogPage(ErrorCodeListFragment.class).getView(),
                    "lg_error_code_error_label");
            assertNotNull(label);
            assertEquals("错误码：A0190003", label.getText().toString());
        } finally {
            server.stop();
        }
    }
}
