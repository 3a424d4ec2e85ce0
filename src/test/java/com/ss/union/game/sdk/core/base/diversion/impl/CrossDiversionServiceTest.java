/*
 * Configures the fake backend's cross-diversion handlers, launches the initialised example game,
 * then queries CrossDiversionServiceImpl and checks the callback result and the test_group
 * reported to AppLog. Handler settings live in CrossDiversionHandlers and are reset before and
 * after each test so they do not leak across tests. Experiments are set before launch because they
 * reach the SDK with init_config.
 */
package com.ss.union.game.sdk.core.base.diversion.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.base.diversion.callback.LGCrossDiversionInfoCallback;
import com.ss.union.game.sdk.core.base.diversion.callback.LGCrossDiversionShowCallback;
import com.ss.union.game.sdk.core.base.diversion.result.CrossDiversionResultInfo;
import com.ss.union.game.sdk.example.ExampleHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.CrossDiversionHandlers;
import backend.SdkBackendServer;

/**
 * The game asks the cross-promotion service after LGSDKCore.init: the AB experiment that came with
 * init_config and the server's show_entrance answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossDiversionServiceTest {
    /**
     * Experiment key the handlers attach to init_config.
     */
    private static final String KEY = "cross_diversion_experiment";
    /**
     * Activity-point settings: enable flags and page URLs for popup and entry_button, plus the
     * entry button's icon URL.
     */
    private static final String POINTS = "{\"popup\":{\"enable\":1,\"webview\":\"https://promo.example/popup\"},"
            + "\"entry_button\":{\"enable\":1,\"webview\":\"https://promo.example/entry\",\"button_icon_url\":\"https://promo.example/icon.png\"}}";

    private SdkBackendServer server;
    private final List<CrossDiversionResultInfo> infos = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        CrossDiversionHandlers.reset();
        server = ExampleHost.startBackend(false);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        CrossDiversionHandlers.reset();
    }

    /**
     * Clears earlier results; callers assert right after, so the callback is expected to run
     * before fetchCrossDiversionInfo returns.
     */
    private void fetchInfo() {
        infos.clear();
        CrossDiversionServiceImpl.getInstance().fetchCrossDiversionInfo(new LGCrossDiversionInfoCallback() {
            @Override
            public void result(CrossDiversionResultInfo info) {
                infos.add(info);
            }
        });
    }

    /**
     * Walks all AppLog events and keeps the test_group of the last cross-diversion event that has
     * one, so the newest report wins; null if there is none.
     */
    private static String lastTestGroup() throws Exception {
        String group = null;
        for (JSONObject event : AppLog.getEvents()) {
            JSONObject params = event.getJSONObject("params");
            if ("ohayoo_sdk_cross_diversion".equals(event.getString("event")) && params.has("test_group")) {
                group = params.getString("test_group");
            }
        }
        return group;
    }

    @Test
    public void openExperimentGivesItsActivityPointAndReportsTheGroup() throws Exception {
        // The experiment is set open with test group diversion_v1, which the group check below
        // expects.
        CrossDiversionHandlers.setExperiment(KEY, "open", "A", "diversion_v1", POINTS);
        ExampleHost.launchInitializedGame();

        fetchInfo();

        assertEquals(1, infos.size());
        CrossDiversionResultInfo info = infos.get(0);
        // Each field comes from POINTS: popup enable and webview, then entry_button enable,
        // webview and button_icon_url.
        assertEquals(1, info.popupEnable);
        assertEquals("https://promo.example/popup", info.popupWebViewUrl);
        assertEquals(1, info.entryButtonEnable);
        assertEquals("https://promo.example/entry", info.entryButtonWebViewUrl);
        assertEquals("https://promo.example/icon.png", info.buttonIconUrl);
        assertEquals("diversion_v1", lastTestGroup());
    }

    @Test
    public void closedExperimentGivesNullAndStillReportsTheGroup() throws Exception {
        CrossDiversionHandlers.setExperiment(KEY, "close", "B", "diversion_v2", POINTS);
        ExampleHost.launchInitializedGame();

        fetchInfo();

        assertEquals(1, infos.size());
        // A closed experiment still calls back once, with null.
        assertNull(infos.get(0));
        assertEquals("diversion_v2", lastTestGroup());
    }

    @Test
    public void entranceAnswerFollowsTheServersEnable() throws Exception {
        // Only entry_button is enabled on the server.
        CrossDiversionHandlers.setEntranceEnabled("entry_button", true);
        ExampleHost.launchInitializedGame();
        final List<Boolean> answers = new ArrayList<>();
        LGCrossDiversionShowCallback callback = new LGCrossDiversionShowCallback() {
            @Override
            public void result(boolean show) {
                answers.add(show);
            }
        };

        // on show asks for the entry button (enabled), otherwise for the popup (not enabled)
        CrossDiversionServiceImpl.getInstance().requestShowEntranceIsActive(true, callback);
        // Each answer is awaited before the next request, so answers stays in request order.
        assertTrue(ExampleHost.runUntil(() -> answers.size() == 1));
        CrossDiversionServiceImpl.getInstance().requestShowEntranceIsActive(false, callback);
        assertTrue(ExampleHost.runUntil(() -> answers.size() == 2));

        assertEquals(Boolean.TRUE, answers.get(0));
        assertEquals(Boolean.FALSE, answers.get(1));
    }
}
