/*
 * Reports two punishment events after a normal init, with a stored punishment for role "role 7".
 * The report for 2002 with the timeout result must succeed, and the server must record 10002 for
 * it. The report for 2001, which was never put, must fail with the server's code and message and
 * leave nothing recorded.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.base.punish.entity.LGPunishResultEnum;
import com.ss.union.game.sdk.core.base.punish.impl.GPServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PunishGmPackageHandlers;
import backend.SdkBackendServer;

/**
 * reportPunishmentEvent sends the punishment id and the result's code: the server records it and
 * the callback succeeds; a report the server refuses reaches onFail with its code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class PunishReportTest {

    @Test
    public void reportReachesTheServerAndItsCallback() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            PunishGmPackageHandlers.reset();
            // Only 2002 is stored, so the later report for 2001 has no punishment to match.
            PunishGmPackageHandlers.putPunishment("role 7", 2002, "tips");
            ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));

            final PunishHost.Report done = new PunishHost.Report();
            GPServiceImpl.getGPService().reportPunishmentEvent(2002,
                    LGPunishResultEnum.LG_PUNISH_RESULT_TIMEOUT, done);
            assertTrue(ExampleHost.runUntil(() -> done.result != null));
            assertEquals("success", done.result);
            // The test expects the server to have recorded 10002 as the result code sent for
            // LG_PUNISH_RESULT_TIMEOUT.
            assertEquals(Integer.valueOf(10002), PunishGmPackageHandlers.reportedResult(2002));

            final PunishHost.Report refused = new PunishHost.Report();
            GPServiceImpl.getGPService().reportPunishmentEvent(2001,
                    LGPunishResultEnum.LG_PUNISH_RESULT_SUCCESS, refused);
            assertTrue(ExampleHost.runUntil(() -> refused.result != null));
            // The server refuses with code 2 and the message naming the id, joined by Report as "2
            // no punishment 2001".
            assertEquals("2 no punishment 2001", refused.result);
            // A refused report leaves no result recorded for its id.
            assertNull(PunishGmPackageHandlers.reportedResult(2001));
        } finally {
            server.stop();
        }
    }
}
