/*
 * Launches a debug build against a local backend and waits for a StandardFragmentDialog to appear.
 * While it is shown, no init result has been delivered. Clicking lg_sdk_common_enhance_btn in it
 * lets init report onInitSuccess, and the dialog is then gone.
 */
package com.ss.union.game.sdk.core.base.debug;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.base.dialog.fragment.StandardFragmentDialog;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SdkBackendServer;

/** A debug build shows the sandbox tip at the end of init and finishes once it is closed. */
@RunWith(RobolectricTestRunner.class)
public class SandboxTipTest {

    @Test
    public void debugBuildFinishesInitAfterTheTipIsClosed() throws Exception {
        ExampleHost.writeThirdParamsConfig("{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\","
                + "\"lg_app_channel\":\"example\",\"lg_debug_switch\":true}");
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return ExampleHost.dialogPage(StandardFragmentDialog.class) != null;
                }
            }));
            // A null result here means the init callback has not fired while the tip is on screen.
            assertNull(ExampleHost.awaitInitResult());

            // ResourceHelper.getId resolves the id by name at run time, and the button is looked
            // up inside the dialog's own view.
            ExampleHost.dialogPage(StandardFragmentDialog.class).getView()
                    .findViewById(ResourceHelper.getId("lg_sdk_common_enhance_btn")).performClick();

            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            // The dialog's disappearance is polled after the result, since it may finish after the
            // callback.
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return ExampleHost.dialogPage(StandardFragmentDialog.class) == null;
                }
            }));
        } finally {
            server.stop();
        }
    }
}
