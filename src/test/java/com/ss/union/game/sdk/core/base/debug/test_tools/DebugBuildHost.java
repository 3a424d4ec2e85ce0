package com.ss.union.game.sdk.core.base.debug.test_tools;

import android.app.Activity;
import android.view.View;

import com.ss.union.game.sdk.common.dialog.MainDialog;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.robolectric.shadows.ShadowLooper;

/**
 * The example host as a debug build (lg_debug_switch on, the behaviour check off), and the
 * dialogs it shows, found by the tag FragmentDialog gives them (the page's class name).
 */
final class DebugBuildHost {
    /**
     * Fragment tags of the test tools page and the confirmation dialog.
     */
    static final String TOOLS = "TestToolsFragment";
    static final String CONFIRM = "StandardFragmentDialog";

    private DebugBuildHost() {
    }

    /** Writes the SDK's third-params config; call before the app starts. */
    static void writeDebugConfig() throws Exception {
        // lg_env_check_switch false keeps the behaviour check off; packageName is taken from the
        // running app.
        ExampleHost.writeThirdParamsConfig("{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\",\"lg_app_channel\":\"example\","
                + "\"lg_debug_switch\":true,\"lg_env_check_switch\":false,"
                + "\"packageName\":\"" + ExampleHost.app().getPackageName() + "\"}");
    }

    static MainDialog dialog(String tag) {
        Activity top = ExampleHost.top();
        // Null when no activity is on top; the cast requires that the tagged fragment is a
        // MainDialog.
        return top == null ? null : (MainDialog) top.getFragmentManager().findFragmentByTag(tag);
    }

    static <T extends View> T view(String tag, String name) {
        // Fails with a NullPointerException when no dialog with this tag is shown.
        return dialog(tag).getDialog().findViewById(ResourceHelper.getId(name));
    }

    static void click(String tag, String name) {
        view(tag, name).performClick();
        // Runs work posted by the click so the next assertion sees its effect.
        ShadowLooper.idleMainLooper();
    }
}
