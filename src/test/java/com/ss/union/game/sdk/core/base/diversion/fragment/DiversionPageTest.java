/*
 * Each test starts a local backend, launches the initialised example game and opens the
 * cross-promotion page through CrossDiversionServiceImpl, then acts as the page's script would by
 * posting type-and-params messages to the WebView's LGJsBridge interface. Results are read from
 * the WebView shadow (last loaded URL, last evaluated reply script), from the page's views, from
 * started activities, and from AppLog events recorded since setUp. The tests cover the entry and
 * popup URLs, the common-params reply, closing, downloading or launching another game, and
 * reloading after a load error.
 */
package com.ss.union.game.sdk.core.base.diversion.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.common.webview.jsbridge.LGJsBridge;
import com.ss.union.game.sdk.core.base.diversion.impl.CrossDiversionServiceImpl;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;
import com.ss.union.game.sdk.example.ExampleHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import backend.SdkBackendServer;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

/**
 * The cross-promotion page the game opens after LGSDKCore.init, and the messages its script sends.
 */
@RunWith(RobolectricTestRunner.class)
public class DiversionPageTest {
    /**
     * Package of the promoted game; downloadEvents keeps only events for this package.
     */
    private static final String GAME = "com.example.other.game";
    /**
     * Start of the script the page evaluates to answer a message; the reply JSON sits between it
     * and the final parenthesis.
     */
    private static final String REPLY_CALL = "window.LGJsBridgeReceive&&window.LGJsBridgeReceive(";

    private SdkBackendServer server;
    /**
     * Static so the static downloadEvents helper can read it; it marks where this test's events
     * begin in AppLog's list.
     */
    private static int eventsBefore;

    @Before
    public void setUp() throws Exception {
        server = ExampleHost.startBackend(false);
        // Taken before launch, so init's own events fall inside the window; downloadEvents drops
        // them by event name and package.
        eventsBefore = AppLog.getEvents().size();
        ExampleHost.launchInitializedGame();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looked up on each call, so after CLOSE_WEBVIEW it returns null instead of a stale page.
     */
    private static DiversionFragment page() {
        return ExampleHost.dialogPage(DiversionFragment.class);
    }

    private static <T extends View> T view(String name) {
        return page().getView().findViewById(ResourceHelper.getId(name));
    }

    private static WebView webView() {
        return view("lg_diversion_web_view");
    }

    /**
     * Builds the message the page script would send, with params inserted as raw JSON text, then
     * drains the main looper so work the message posted there has run before the caller checks.
     */
    private static void post(String type, String params) {
        ShadowWebView shadow = shadowOf(webView());
        ((LGJsBridge.JsInterface) shadow.getJavascriptInterface("LGJsBridge"))
                .postMessage("{\"type\":\"" + type + "\",\"params\":" + params + "}");
        ShadowLooper.idleMainLooper();
    }

    /** The download states reported for the game in this test, in order. */
    private static List<String> downloadEvents() {
        List<String> states = new ArrayList<>();
        List<JSONObject> events = AppLog.getEvents();
        // Only events after eventsBefore are scanned, so earlier events in the same process do not
        // count.
        for (JSONObject event : events.subList(eventsBefore, events.size())) {
            JSONObject params = event.optJSONObject("params");
            if ("ohayoo_sdk_cross_diversion".equals(event.optString("event")) && GAME.equals(params.optString("package"))) {
                states.add(params.optString("download_status"));
            }
        }
        return states;
    }

    /**
     * Writes the text as UTF-8 to a temp .apk and returns its file: URI, so a download_url can
     * point at local disk; apk("apk bytes") gives a nine-byte file.
     */
    private static String apk(String content) throws Exception {
        File file = File.createTempFile("other", ".apk");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("UTF-8"));
        out.close();
        return file.toURI().toString();
    }

    @Test
    public void activePageLoadsEntryButtonUrlAndAnswersCommonParams() throws Exception {
        CrossDiversionServiceImpl.getInstance().activeShowWebViewWithURL("https://promo.example/entry");
        ShadowLooper.idleMainLooper();

        // The active path appends activityPoint=entry_button to the given URL.
        assertEquals("https://promo.example/entry?activityPoint=entry_button", shadowOf(webView()).getLastLoadedUrl());

        post("GET_COMMON_PARAMS", "{}");
        String js = shadowOf(webView()).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith(REPLY_CALL) && js.endsWith(")"));
        // Removing the prefix and the final ")" leaves the reply JSON, whose type is the request
        // type with __REPLY__ in front.
        JSONObject reply = new JSONObject(js.substring(REPLY_CALL.length(), js.length() - 1));
        assertEquals("__REPLY__GET_COMMON_PARAMS", reply.getString("type"));
        JSONObject headers = EventJSONHeaders.getInstance().getJSONObject();
        // init's package, app and device fields are there, with did and iid
        assertTrue(EventJSONHeaders.getInstance().isInitSuccess());
        assertTrue(reply.getJSONObject("params").has("sdk_version"));
        // Every header field must appear in the reply params with the same string value; the reply
        // may hold extra keys.
        for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, headers.optString(key), reply.getJSONObject("params").getString(key));
        }
    }

    @Test
    public void passivePageLoadsPopupUrlAndCloseWebviewClosesIt() throws Exception {
        CrossDiversionServiceImpl.getInstance().passiveShowWebViewWithURL("https://promo.example/popup");
        ShadowLooper.idleMainLooper();
        // The passive path tags the URL with activityPoint=popup instead.
        assertEquals("https://promo.example/popup?activityPoint=popup", shadowOf(webView()).getLastLoadedUrl());

        post("CLOSE_WEBVIEW", "{}");

        // CLOSE_WEBVIEW removes the page, so the lookup finds nothing.
        assertNull(page());
    }

    @Test
    public void openGameDownloadsAGameNotInstalledAndReportsItsEvents() throws Exception {
        // Write-storage permission is granted the same way in all three OPEN_GAME tests.
        shadowOf(ExampleHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CrossDiversionServiceImpl.getInstance().activeShowWebViewWithURL("https://promo.example/entry");
        ShadowLooper.idleMainLooper();

        post("OPEN_GAME", "{\"download_url\":\"" + apk("apk bytes") + "\",\"package\":\"" + GAME + "\"}");
        // runUntil keeps the test waiting until two download events for GAME exist; if they never
        // come it yields false and the assertion fails.
        assertTrue(ExampleHost.runUntil(() -> downloadEvents().size() == 2));
        assertEquals(java.util.Arrays.asList("start", "finished"), downloadEvents());

        // auto-install opens the installer; the system then adds the package
        Intent installer = shadowOf(ExampleHost.app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Broadcasting ACTION_PACKAGE_ADDED with a package:GAME data URI, as the system does after
        // an install, leads to the third event, installed.
        ExampleHost.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + GAME)));
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Arrays.asList("start", "finished", "installed"), downloadEvents());
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        shadowOf(ExampleHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CrossDiversionServiceImpl.getInstance().activeShowWebViewWithURL("https://promo.example/entry");
        ShadowLooper.idleMainLooper();
        // A file: URI under the temp dir that is never created, so the download cannot succeed.
        String missing = new File(System.getProperty("java.io.tmpdir"), "no-such-game.apk").toURI().toString();

        post("OPEN_GAME", "{\"download_url\":\"" + missing + "\",\"package\":\"" + GAME + "\"}");

        assertTrue(ExampleHost.runUntil(() -> downloadEvents().size() == 2));
        // A failed download still reports start first, then failed.
        assertEquals(java.util.Arrays.asList("start", "failed"), downloadEvents());
    }

    @Test
    public void openGameOpensAnInstalledGameWithoutDownloading() throws Exception {
        shadowOf(ExampleHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo info = new PackageInfo();
        info.packageName = GAME;
        // Registers GAME with a launcher activity in the shadow package manager so it counts as
        // installed and launchable.
        shadowOf(ExampleHost.app().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(GAME, GAME + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(ExampleHost.app().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(ExampleHost.app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        CrossDiversionServiceImpl.getInstance().activeShowWebViewWithURL("https://promo.example/entry");
        ShadowLooper.idleMainLooper();

        post("OPEN_GAME", "{\"download_url\":\"" + apk("apk bytes") + "\",\"package\":\"" + GAME + "\"}");

        // The launch is started from the top activity, and no download events are reported for the
        // package.
        Intent started = shadowOf(ExampleHost.top()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(main, started.getComponent());
        assertEquals(Collections.emptyList(), downloadEvents());
    }

    @Test
    public void aLoadErrorShowsTheErrorAndReloadLoadsAgain() throws Exception {
        CrossDiversionServiceImpl.getInstance().activeShowWebViewWithURL("https://promo.example/entry");
        ShadowLooper.idleMainLooper();
        // Request and error stubs for a failed main-frame load of the entry URL, fed straight to
        // the page's WebViewClient.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://promo.example/entry?activityPoint=entry_button"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "host lookup"; }
        };

        // The error swaps the WebView out for the error view.
        shadowOf(webView()).getWebViewClient().onReceivedError(webView(), request, error);
        assertEquals(View.VISIBLE, view("lg_diversion_load_error").getVisibility());
        assertEquals(View.GONE, webView().getVisibility());

        // Reload hides the error, shows the loading layout and loads the same entry URL again, all
        // checked without draining the looper.
        view("lg_diversion_reload").performClick();
        assertEquals(View.GONE, view("lg_diversion_load_error").getVisibility());
        assertEquals(View.VISIBLE, view("lg_diversion_loading_layout").getVisibility());
        assertEquals("https://promo.example/entry?activityPoint=entry_button", shadowOf(webView()).getLastLoadedUrl());
    }
}
