/*
 * Calls LGSDKCore.init with inputs that each fail a check before start, and records what the
 * failure callback reports. Result sets code to 1 on success, so an unexpected success can never
 * match an expected negative code. The assertions read the result right after init returns, so
 * they depend on the failure being reported during the call.
 */
package com.ss.union.game.sdk.core.base.init.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Each pre-check of init fails with its code and message and starts nothing. */
@RunWith(RobolectricTestRunner.class)
public class InitPreCheckTest {

    /**
     * code stays 0 if neither callback runs, and it is 1 after a success.
     */
    private static class Result implements LGSdkInitCallback {
        int code;
        String message;

        @Override
        public void onInitSuccess(String did, String iid, String ssid, String uuid) {
            code = 1;
        }

        @Override
        public void onInitFailed(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    @Before
    public void setUp() throws Exception {
        ExampleHost.startApp();
    }

    private Result init(Context context) {
        Result result = new Result();
        LGSDKCore.init(context, result);
        return result;
    }

    @Test
    public void nullContextFailsWithMinus4() {
        Result result = init(null);
        assertEquals(-4, result.code);
        assertTrue(result.message.contains("context = null"));
    }

    @Test
    public void noNetworkFailsWithMinus1() {
        ConnectivityManager cm = (ConnectivityManager) ExampleHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        assertEquals(-1, init(ExampleHost.app()).code);
        // A failed pre-check leaves the SDK not initialised.
        assertEquals(false, LGSDKCore.isSdkInitSuccess());
    }

    @Test
    @Config(qualifiers = "fr")
    public void emptyAppIdFailsWithMinus4() {
        Result result = init(ExampleHost.app());
        assertEquals(-4, result.code);
        assertTrue(result.message.contains("lg_app_id"));
    }
}
