/*
 * Forces init failures, mostly by calling LGSDKCore.init with a null context. It then reads which
 * converted codes ErrorConvertServiceImpl keeps and how often each was logged under a tag ending
 * in GameKitLog. setUp empties the kept list and the shadow log and marks the regular config as
 * fetched today, so nothing is fetched unless a test removes that mark. The kept codes follow
 * whichever regular config applies: the bundled one, a cached one, or one fetched once a day from
 * the local backend.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorInfo;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.BehaviorHandlers;
import backend.SdkBackendServer;

/** Init failures go through handleError into the error-code list as the regular config decides. */
@RunWith(RobolectricTestRunner.class)
public class ErrorConvertServiceImplTest {

    /**
     * Discards both outcomes; the tests check the error list and the log, not the callback.
     */
    private static final LGSdkInitCallback IGNORE = new LGSdkInitCallback() {
        @Override
        public void onInitSuccess(String did, String iid, String ssid, String uuid) {
        }

        @Override
        public void onInitFailed(int code, String message) {
        }
    };

    private SharedPreferences regular;

    @Before
    public void setUp() throws Exception {
        ExampleHost.startApp();
        // The SDK's start ran in an earlier test's Application: point it at this one.
        ContextHolder.init(ExampleHost.app());
        regular = ExampleHost.app().getSharedPreferences("SP_NAME_BEHAVIOUR_CHECK", Context.MODE_PRIVATE);
        // Fetched today already: the regular config comes from the cache or the asset only.
        regular.edit().putLong("SP_KEY_LAST_FETCH_TIME", System.currentTimeMillis()).commit();
        // errCodeList lives on the shared service instance, so codes from an earlier test would
        // stay without this clear.
        ErrorConvertServiceImpl.getErrorConvertService().errCodeList.clear();
        ShadowLog.clear();
    }

    /**
     * Formats each kept ErrorInfo as module:convertErrorCode, so a whole list can be compared with
     * one assertEquals.
     */
    private static List<String> codes() {
        List<String> codes = new ArrayList<>();
        for (ErrorInfo info : ErrorConvertServiceImpl.getErrorConvertService().getAllConvertError()) {
            codes.add(info.module + ":" + info.convertErrorCode);
        }
        return codes;
    }

    /**
     * Counts log lines whose tag ends with GameKitLog and whose message contains the code, one per
     * line however often the code repeats in it.
     */
    private static int reports(String code) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.endsWith("GameKitLog") && item.msg.contains(code)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void listedInitFailureIsKeptAndReportedOnce() {
        LGSDKCore.init(null, IGNORE);
        // The second identical failure must add neither a second entry nor a second log line.
        LGSDKCore.init(null, IGNORE);

        // -4 of module 01 is A01 + "9" + 0004; the bundled LGBDError.json lists it under 初始化.
        List<String> expected = new ArrayList<>();
        expected.add("初始化:A0190004");
        assertEquals(expected, codes());
        assertEquals(1, reports("A0190004"));
    }

    @Test
    public void cachedRegularConfigDecidesWhichCodesAreKept() {
        regular.edit().putString("SP_KEY_BEHAVIOUR_CHECK_REGULAR",
                "{\"errorCode\":{\"初始化\":{\"A0190001\":{\"error\":\"no network\"}}}}").commit();

        // The cached config lists only A0190001 under init, so the null-context failure's A0190004
        // is neither kept nor logged.
        LGSDKCore.init(null, IGNORE);
        assertTrue(codes().isEmpty());
        assertEquals(0, reports("A0190004"));

        ConnectivityManager cm = (ConnectivityManager) ExampleHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, init with a real context yields A0190001, which the cached
        // config lists, so it is kept.
        shadowOf(cm).setActiveNetworkInfo(null);
        LGSDKCore.init(ExampleHost.app(), IGNORE);
        List<String> expected = new ArrayList<>();
        expected.add("初始化:A0190001");
        assertEquals(expected, codes());
    }

    @Test
    public void regularConfigFetchedOnceADayDecidesLaterCodes() throws Exception {
        // Removing the fetch time lets this test's first error start the day's fetch.
        regular.edit().remove("SP_KEY_LAST_FETCH_TIME").commit();
        BehaviorHandlers.reset();
        BehaviorHandlers.putRegularConfig("{\"errorCode\":{\"初始化\":{\"A0190003\":{\"error\":\"again\"}}}}");
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            // The first error reads the bundled asset and starts the day's fetch.
            LGSDKCore.init(null, IGNORE);
            // The first code is kept from the config read before the fetch completed.
            assertEquals(1, codes().size());
            // The cache key filling shows the fetched config was stored.
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return !regular.getString("SP_KEY_BEHAVIOUR_CHECK_REGULAR", "").isEmpty();
                }
            }));

            ErrorConvertServiceImpl.getErrorConvertService().errCodeList.clear();
            LGSDKCore.init(null, IGNORE);
            // The fetched config lists only A0190003, so A0190004 is no longer kept.
            assertTrue(codes().isEmpty());
            // runUntil is expected to give up: the fetch time is now set for today, so the count
            // must stay at one.
            assertFalse(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return BehaviorHandlers.regularFetches() > 1;
                }
            }));
        } finally {
            server.stop();
        }
    }
}
