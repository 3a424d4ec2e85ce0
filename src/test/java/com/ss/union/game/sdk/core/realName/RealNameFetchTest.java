/*
 * One callback records each fetchDeviceRealName answer as text. It is called once before any init,
 * then again after the game's init against a backend whose real-name handlers were reset. The
 * order of the list is part of the assertion.
 */
package com.ss.union.game.sdk.core.realName;

import static org.junit.Assert.assertEquals;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.RealNameHandlers;
import backend.SdkBackendServer;

/** fetchDeviceRealName answers -204 before init, and the server's device state after it. */
@RunWith(RobolectricTestRunner.class)
public class RealNameFetchTest {

    @Test
    public void notInitialisedThenTheDeviceState() throws Exception {
        // A thread-safe list, because answers may arrive off the test thread while runUntil polls
        // it.
        final List<String> heard = new CopyOnWriteArrayList<String>();
        LGRealNameCallback callback = new LGRealNameCallback() {
            @Override
            public void onFail(int code, String message) {
                heard.add("onFail " + code);
            }

            @Override
            public void onSuccess(boolean valid, boolean adult, LGRealNameRewardInfo rewardInfo) {
                heard.add("onSuccess " + valid + " " + adult);
            }
        };
        // Called before the SDK was ever initialised.
        RealNameManagerImpl.getInstance().fetchDeviceRealName(callback);
        // Without init, the answer is -204 and it arrives during the call.
        assertEquals("[onFail -204]", heard.toString());

        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            // The handlers are reset so this device has no real-name record and the answer below
            // is valid=false, adult=false.
            RealNameHandlers.reset();
            ExampleHost.launchGame();
            ExampleHost.awaitInitResult();
            RealNameManagerImpl.getInstance().fetchDeviceRealName(callback);
            ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    // Waits for the second answer, the one from the server.
                    return heard.size() == 2;
                }
            });
            assertEquals("[onFail -204, onSuccess false false]", heard.toString());
        } finally {
            server.stop();
        }
    }
}
