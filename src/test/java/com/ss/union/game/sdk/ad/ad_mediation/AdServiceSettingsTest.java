/*
 * Checks what game initialization passes to the mediation SDK, and how the mediation service's
 * personalised-ads setting and its version and user-group queries read back. Each test gets a
 * fresh backend and an initialized game in setUp, and the backend is stopped in tearDown.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.AppLog;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.core.base.component.TTAdComponent;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SdkBackendServer;

/** What init gives the mediation SDK, and the service's settings and queries, after LGSDKCore.init. */
@RunWith(RobolectricTestRunner.class)
public class AdServiceSettingsTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ExampleHost.startBackend(false);
        ExampleHost.launchInitializedGame();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initGivesTheMediationSdkTheDid() {
        assertNotNull(AppLog.getDid());
        // Checking for non-null first keeps two nulls from passing the equality check as the same
        // device id.
        assertEquals(AppLog.getDid(), GMMediationAdSdk.getDid());
    }

    @Test
    public void personalisedAdsChoiceSurvivesARestart() throws Exception {
        LGMediationAdService service = LGAdManager.getMediationAdService();
        // Blocking personalised ads shows in two places: the service's status string becomes "0"
        // and the SDK's flag becomes false.
        service.blockPersonalizedAds(true);
        assertEquals("0", service.personalizedAdsStatus());
        assertFalse(GMMediationAdSdk.isPersonalizedAd());

        // the app starts again: the mediation SDK of the new process starts with its default
        GMMediationAdSdk.setPersonalizedAd(true);
        // The SDK flag was forced back to true just above. This second launch must set the stored
        // choice again, or the assertions below would see true and "1".
        ExampleHost.launchInitializedGame();
        assertEquals("0", service.personalizedAdsStatus());
        assertFalse(GMMediationAdSdk.isPersonalizedAd());

        // Turning the switch on reverses both: status "1" and the SDK flag true.
        service.configPersonalAdsSwitchIsOn(true);
        assertEquals("1", service.personalizedAdsStatus());
        assertTrue(GMMediationAdSdk.isPersonalizedAd());
    }

    @Test
    public void coreAndGameReadTheSdksAnswers() {
        assertEquals(GMMediationAdSdk.getSdkVersion(), TTAdComponent.getSDKVersion());
        // With no extra info stored, the user value group reads as "{}". After a value is put
        // under "gm_usb", the same string comes back unchanged.
        assertEquals("{}", LGAdManager.getMediationAdService().getUserValueGroup());

        GMMediationAdSdk.putExtraInfo("gm_usb", "{\"group\":\"high\"}");
        assertEquals("{\"group\":\"high\"}", LGAdManager.getMediationAdService().getUserValueGroup());
    }
}
