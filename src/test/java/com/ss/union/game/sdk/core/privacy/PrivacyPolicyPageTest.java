/*
 * With PrivacyPolicyTest's host config and a backend started with true, launching the game shows
 * the privacy popup. The test clicks the link span on the protocol name in the popup text. It then
 * finds PrivacyPolicyPage by tag in the popup's fragment manager and checks the URL its WebView
 * loaded and its title. Back returns to the popup, and init still reports nothing.
 */
package com.ss.union.game.sdk.core.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.SdkBackendServer;

/** The popup's privacy link opens the agreement that init_config sent, and back returns to it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyPageTest {

    @Test
    public void privacyLinkOpensTheAgreementFromInitConfig() throws Exception {
        // The same host config PrivacyPolicyTest uses to bring up the popup.
        ExampleHost.writeThirdParamsConfig(PrivacyPolicyTest.HOST_AT_STAGE_2);
        SdkBackendServer server = ExampleHost.startBackend(true);
        try {
            ExampleHost.launchGame();
            assertTrue(PrivacyPolicyTest.popupShows());
            PrivacyPolicyFragment popup = ExampleHost.dialogPage(PrivacyPolicyFragment.class);
            TextView content = popup.getView().findViewById(ResourceHelper.getId("lg_privacy_tv_content"));
            Spanned text = (Spanned) content.getText();
            String name = ResourceHelper.getString("lg_privacy_personal_protect_protocol");
            // The link span covers the protocol name. If the name were missing, at would be -1,
            // getSpans would return an empty array and the [0] below would fail.
            int at = text.toString().indexOf(name);
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
            // Runs the main looper so the page opened by the click is in place.
            ShadowLooper.idleMainLooper();

            FragmentManager pages = popup.getFragmentManager();
            PrivacyPolicyPage page = (PrivacyPolicyPage) pages.findFragmentByTag("PrivacyPolicyPage");
            WebView web = page.getView().findViewById(ResourceHelper.getId("lg_privacy_page_web"));
            // The loaded URL carries app_id=100001, the lg_app_id from HOST_AT_STAGE_2.
            assertEquals("http://127.0.0.1:38080/protocol/privacy?app_id=100001", shadowOf(web).getLastLoadedUrl());
            // The page title is the same protocol name that was clicked.
            assertEquals(name, ((TextView) page.getView().findViewById(ResourceHelper.getId("lg_privacy_page_title"))).getText().toString());

            page.getView().findViewById(ResourceHelper.getId("lg_privacy_page_back")).performClick();
            ShadowLooper.idleMainLooper();
            // Back leaves the popup open and the player has not agreed, so init still reports
            // nothing.
            assertTrue(popup.isVisible());
            assertNull(ExampleHost.awaitInitResult());
        } finally {
            server.stop();
        }
    }
}
