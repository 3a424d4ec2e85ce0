package com.ss.union.game.sdk.example;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.dialog.fragment.StandardFragmentDialog;
import com.ss.union.game.sdk.core.base.init.provider.SdkInitProvider;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import backend.SdkBackendServer;

/**
 * Runs the example host under Robolectric against the backend stand-in on the port that the
 * host's lg_sdk_server_url names.
 */
public final class ExampleHost {
    /**
     * Must match the port in the host's lg_sdk_server_url. The busy server in
     * GmActivationBusyServerTest binds it too.
     */
    public static final int PORT = 38080;

    private ExampleHost() {
    }

    /** Waits up to five minutes for the port while another run on this machine holds it. */
    public static SdkBackendServer startBackend(boolean usePrivacyPopup) throws Exception {
        // Up to 601 bind attempts with a 500 ms sleep after each of the first 600: 600 × 0.5 s =
        // 300 s, the five minutes. Only BindException is retried; any other failure escapes at
        // once.
        for (int i = 0; ; i++) {
            try {
                SdkBackendServer server = new SdkBackendServer(PORT, usePrivacyPopup);
                server.start();
                return server;
            } catch (java.net.BindException e) {
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Starts the app as Android does: the SDK's provider runs its splash chain. */
    public static void startApp() throws Exception {
        // Tracking is set before the provider starts so that top() can see the activities opened
        // from here on.
        trackThisApplication();
        Robolectric.setupContentProvider(SdkInitProvider.class, "com.ss.union.game.sdk.init");
        ShadowLooper.idleMainLooper();
    }

    /** Robolectric makes a new Application per test while statics stay: track this one. */
    public static void trackThisApplication() {
        ActivityTracker.init(RuntimeEnvironment.getApplication());
    }

    /** A later start of the app in a new process: init is no longer done; stored data stays. */
    public static void forgetSdkInit() throws Exception {
        // Reflection on a private static flag: if the field is renamed, this fails at run time
        // with NoSuchFieldException, not at compile time.
        Field initialized = com.ss.union.game.sdk.core.base.init.provider.SdkInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // The target is null because the field is static. Stored preferences and files are left as
        // they are.
        initialized.set(null, false);
    }

    /** Starts the app afresh, lets the game's LGSDKCore.init succeed and returns the game's activity. */
    public static Activity launchInitializedGame() throws Exception {
        forgetSdkInit();
        launchGame();
        String result = awaitInitResult();
        // A null result means init did not report within runUntil's time. onInitFailed also ends
        // here, with its code and message in the error.
        if (result == null || !result.startsWith("onInitSuccess")) {
            throw new AssertionError("init: " + result);
        }
        return top();
    }

    public static ActivityController<ExampleGameActivity> launchGame() throws Exception {
        // Cleared first because statics outlive each Robolectric test, and an earlier launch's
        // result would pass the checks.
        ExampleGameActivity.result = null;
        startApp();
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(ExampleGameActivity.class).setup();
    }

    /** Runs the main looper, while requests go out on their own threads, until the check holds. */
    public static boolean runUntil(Check check) throws InterruptedException {
        // At most 500 rounds with 10 ms sleeps, about 5 s plus looper work. A timeout returns
        // false instead of throwing, so callers must check the result.
        for (int i = 0; i < 500; i++) {
            // The looper is idled before each check so that replies posted back from request
            // threads get handled first.
            ShadowLooper.idleMainLooper();
            if (check.done()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    public static String awaitInitResult() throws InterruptedException {
        // The return value is ignored. On timeout result stays null, and the caller's check
        // reports that.
        runUntil(new Check() {
            @Override
            public boolean done() {
                return ExampleGameActivity.result != null;
            }
        });
        return ExampleGameActivity.result;
    }

    /** A debug build's init waits until its sandbox tip is closed: closes it and checks that init succeeds. */
    public static void closeSandboxTipAndAwaitInit() throws InterruptedException {
        if (!runUntil(new Check() {
            @Override
            public boolean done() {
                // Both conditions are needed: the page is found once it is added, but its view
                // exists only after it is created.
                return dialogPage(StandardFragmentDialog.class) != null
                        && dialogPage(StandardFragmentDialog.class).getView() != null;
            }
        })) {
            throw new AssertionError("no sandbox tip");
        }
        dialogPage(StandardFragmentDialog.class).getView()
                .findViewById(ResourceHelper.getId("lg_sdk_common_enhance_btn")).performClick();
        ShadowLooper.idleMainLooper();
        String result = awaitInitResult();
        if (result == null || !result.startsWith("onInitSuccess")) {
            throw new AssertionError("init: " + result);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Gives the game app the version name a game's manifest declares (the host manifest has none). */
    public static void setVersionName(String versionName) {
        // Edits the package manager's stored PackageInfo in place, so later lookups see this name.
        org.robolectric.Shadows.shadowOf(app().getPackageManager())
                .getInternalMutablePackageInfo(app().getPackageName()).versionName = versionName;
    }

    /** Writes the SDK's third-params config file (lgThirdParamsConfig); call before the app starts. */
    public static void writeThirdParamsConfig(String json) throws java.io.IOException {
        // Mode 0 is MODE_PRIVATE, which replaces any earlier file. The JSON is written as UTF-8.
        java.io.FileOutputStream out = app().openFileOutput("lgThirdParamsConfig", 0);
        out.write(json.getBytes("UTF-8"));
        out.close();
    }

    public static Activity top() {
        return ActivityTracker.getTopActivity();
    }

    /** The page of this class shown as the root of an SDK dialog on the top activity, or null. */
    public static <T extends android.app.Fragment> T dialogPage(Class<T> type) {
        // The outer dialog and its root page both use the page's simple class name as tag. The
        // page lives in the dialog's child fragment manager.
        android.app.Fragment dialog = top().getFragmentManager().findFragmentByTag(type.getSimpleName());
        return dialog == null ? null
                : type.cast(dialog.getChildFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** The first TextView under root (root included) whose text is the given text, or null. */
    public static View findText(View root, String text) {
        // Depth-first in child index order, so the first match in that order wins. text must not
        // be null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public interface Check {
        boolean done();
    }
}
