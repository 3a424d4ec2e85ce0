package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.FragmentManager;
import android.widget.EditText;

import com.ss.union.game.sdk.core.gm_package.ui.GMPackageActivationCodeFragment;
import com.ss.union.game.sdk.core.gmpackage.GmPackageManager;
import com.sun.net.httpserver.HttpServer;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import backend.PunishGmPackageHandlers;
import backend.SdkBackendServer;

/**
 * An HTTP 200 answer that carries no code (a busy server) does not unlock a GM package build:
 * the code is not saved and init does not go on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class GmActivationBusyServerTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test and so before launchGame, which GmPackageHost.configure needs: the
        // third-params file and the stage must be in place before the app starts.
        GmPackageHost.configure();
    }

    @Test
    public void anAnswerWithoutACodeKeepsTheLock() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        // Reset before the game starts, so state the handlers kept from an earlier test cannot
        // shape this run.
        PunishGmPackageHandlers.reset();
        ExampleHost.launchGame();
        assertTrue(ExampleHost.runUntil(
                () -> ExampleHost.dialogPage(GMPackageActivationCodeFragment.class) != null));
        GMPackageActivationCodeFragment page = ExampleHost.dialogPage(GMPackageActivationCodeFragment.class);
        // The FragmentManager is taken while the page is attached; the lock page is looked up by
        // tag in it after the commit.
        FragmentManager pages = page.getFragmentManager();
        // The backend is stopped before the busy server is created; two servers listening on the
        // same address and port would make HttpServer.create fail to bind.
        server.stop();

        // A backlog of 0 lets the system choose its default queue length.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", ExampleHost.PORT), 0);
        // The context "/" matches every request path, so whatever path the verify call uses gets
        // this body.
        busy.createContext("/", exchange -> {
            byte[] body = "{\"message\":\"service busy\"}".getBytes("UTF-8");
            // Status 200 with a fixed Content-Length of the body's bytes: a successful HTTP answer
            // whose JSON has no code field, which is the case under test.
            exchange.sendResponseHeaders(200, body.length);
            // Closing the response stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        busy.start();
        try {
            ((EditText) page.getView().findViewById(ResourceHelper.getId("gm_package_activation_code_et")))
                    .setText("AB12CD");
            page.getView().findViewById(ResourceHelper.getId("gm_package_activation_code_commit")).performClick();
            assertTrue(ExampleHost.runUntil(() -> pages.findFragmentByTag("GmPackageLockFragment") != null));
            assertNull(GmPackageManager.getSavedCode());
            assertNull(ExampleGameActivity.result);
        } finally {
            // A delay of 0 stops at once, and the finally block frees the port even when an
            // assertion fails.
            busy.stop(0);
        }
    }
}
