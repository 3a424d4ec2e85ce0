/*
 * Stores two punishments for role "" on the backend and registers a check callback before the game
 * starts. After init the punish dialog must show the 2002 tips, and the callback must stay silent
 * until confirm. Confirm closes the dialog and hands over both entries in the order they were put.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ss.union.game.sdk.core.base.punish.impl.GPServiceImpl;
import com.ss.union.game.sdk.core.base.punish.ui.PunishFragment;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PunishGmPackageHandlers;
import backend.SdkBackendServer;

/**
 * No-user init asks for the punishments of role "": a 2002 entry's tips show in the punish
 * dialog (before a 2001 entry's) and its confirm hands the game the whole list.
 */
@RunWith(RobolectricTestRunner.class)
public class PunishDialogTest {

    @Test
    public void a2002PunishmentShowsItsTipsAndConfirmGivesTheList() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            PunishGmPackageHandlers.reset();
            // Role "" is the one a no-user init asks for. 2001 is put first, yet its tips must not
            // be the ones shown.
            PunishGmPackageHandlers.putPunishment("", 2001, "tips of 2001");
            PunishGmPackageHandlers.putPunishment("", 2002, "tips of 2002");
            final PunishHost.Check check = new PunishHost.Check();
            // Registered before launchGame, so the check made during init reaches this callback.
            GPServiceImpl.getGPService().setPunishmentCallback(check);

            ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            assertTrue(ExampleHost.runUntil(() -> ExampleHost.dialogPage(PunishFragment.class) != null));
            PunishFragment page = ExampleHost.dialogPage(PunishFragment.class);
            TextView content = page.getView().findViewById(ResourceHelper.getId("lg_punish_tv_content"));
            assertEquals("tips of 2002", content.getText().toString());
            // While the dialog is open the game has not been given the list.
            assertNull(check.list);

            page.getView().findViewById(ResourceHelper.getId("lg_punish_confirm")).performClick();
            // The result of this wait is not asserted; the assertNull below fails if the dialog
            // stays.
            ExampleHost.runUntil(() -> ExampleHost.dialogPage(PunishFragment.class) == null);

            assertNull(ExampleHost.dialogPage(PunishFragment.class));
            assertEquals(2, check.list.infoList.size());
            // The list keeps the order the entries were put, 2001 before 2002, while the dialog
            // showed 2002's tips.
            assertEquals(2001, check.list.infoList.get(0).punish_info_id);
            assertEquals(2002, check.list.infoList.get(1).punish_info_id);
        } finally {
            server.stop();
        }
    }
}
