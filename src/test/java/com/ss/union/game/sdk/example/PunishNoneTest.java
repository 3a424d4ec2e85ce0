package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.base.punish.impl.GPServiceImpl;
import com.ss.union.game.sdk.core.base.punish.ui.PunishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PunishGmPackageHandlers;
import backend.SdkBackendServer;

/**
 * A role without punishments gets an empty success and no dialog; a request the server refuses
 * reaches the game's onFail with the server's code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class PunishNoneTest {

    @Test
    public void noPunishmentSucceedsWithoutDialogAndARefusalFails() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            PunishGmPackageHandlers.reset();
            // Only another role has a punishment, so the "" query of no-user init finds none.
            PunishGmPackageHandlers.putPunishment("another role", 2002, "not this role's");
            final PunishHost.Check check = new PunishHost.Check();
            GPServiceImpl.getGPService().setPunishmentCallback(check);

            ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            // An empty result still arrives through onSuccess, not onFail.
            assertTrue(ExampleHost.runUntil(() -> check.list != null));
            assertEquals(0, check.list.infoList.size());
            assertNull(ExampleHost.dialogPage(PunishFragment.class));

            // without a role id the server refuses the request
            GPServiceImpl.getGPService().requestPunishmentInfoWithRoleId(null);
            assertTrue(ExampleHost.runUntil(() -> check.failure != null));
            // Code 1 and the backend's message, joined by Check.
            assertEquals("1 role_id is missing", check.failure);
        } finally {
            server.stop();
        }
    }
}
