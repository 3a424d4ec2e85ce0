/*
 * Checks the runtime permission prompt in two ways: during the game's start, and through direct
 * PermissionFragment.request calls. The helpers take the prompt Robolectric recorded on an
 * activity and send back a result that grants the first permission and denies the rest. The first
 * test shows that init reports nothing while the prompt is open and succeeds after the answer,
 * even with a denial. The second test runs three requests in a fixed order, so each later step
 * depends on the answers given before it.
 */
package com.ss.union.game.sdk.core.base.init.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ss.union.game.sdk.core.base.init.callback.LGRequestPermissionCallback;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import backend.SdkBackendServer;

/** The runtime permission request of the start, and the lists it always answers with. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {
    /**
     * Extra keys for the platform's permission-request intent: this one holds the names asked, and
     * RESULTS holds one int result per name in the same order.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** The system prompt on this activity, or null while none was opened. */
    private static ShadowActivity.IntentForResult prompt(Activity activity) {
        // Robolectric removes the entry it returns, so a second call gives null unless another
        // prompt was started in between.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The player answers the prompt: the first permission granted, the others denied. */
    private static String[] answerGrantingFirst(Activity activity, ShadowActivity.IntentForResult prompt) {
        String[] names = prompt.intent.getStringArrayExtra(NAMES);
        // The results array matches the asked names by index; the prompt must hold at least one
        // name, or results[0] fails.
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // For example, asked names [RECORD_AUDIO, READ_CONTACTS] give results [GRANTED, DENIED].
        results[0] = PackageManager.PERMISSION_GRANTED;
        // The result goes back through the same intent the prompt was started with, so the
        // activity can match it to its pending request.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        // Runs the main looper so any work the result queued finishes before the caller asserts.
        ShadowLooper.idleMainLooper();
        // Returns the asked names so the caller can check which permissions the prompt contained.
        return names;
    }

    @Test
    @Config(qualifiers = "es")
    public void initAsksForTheHostsPermissionsAndGoesOnAfterTheAnswer() throws Exception {
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // the next test.
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            final Activity game = ExampleHost.launchGame().get();
            // The anonymous Check can only write into a captured final local, and prompt() removes
            // the entry, so the prompt is kept here for the answer step.
            final ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return (asked[0] = prompt(game)) != null;
                }
            }));
            // While the prompt is unanswered, init has not reported a result.
            assertNull(ExampleHost.awaitInitResult());

            // The host asks for CAMERA, then RECORD_AUDIO. CAMERA is granted and RECORD_AUDIO
            // denied, and init still succeeds on the next line.
            assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    answerGrantingFirst(game, asked[0]));
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
        } finally {
            server.stop();
        }
    }

    /**
     * Keeps the last pair of lists the request reported.
     */
    private static class Answer implements LGRequestPermissionCallback {
        List<String> granted;
        List<String> denied;

        @Override
        public void onRequestPermissionResult(List<String> granted, List<String> denied) {
            this.granted = granted;
            this.denied = denied;
        }
    }

    @Test
    public void answersGrantedAndDeniedAndAsksAgainOnlyWhenForced() throws Exception {
        ExampleHost.trackThisApplication();
        ContextHolder.init(ExampleHost.app());
        // setup() takes the activity to resumed, and this activity is where the test later finds
        // the prompt.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CAMERA is already held, so the first request should leave it out of the prompt.
        shadowOf(ExampleHost.app()).grantPermissions(Manifest.permission.CAMERA);

        Answer first = new Answer();
        PermissionFragment.request(false, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS}, first);
        ShadowLooper.idleMainLooper();
        // Only the two permissions not held are asked: RECORD_AUDIO is granted as the first and
        // READ_CONTACTS is denied.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS},
                answerGrantingFirst(activity, prompt(activity)));
        // The granted list puts the held CAMERA before the newly granted RECORD_AUDIO, which is
        // the request order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), first.granted);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), first.denied);

        Answer again = new Answer();
        // An unforced request for a permission denied earlier.
        PermissionFragment.request(false, new String[]{Manifest.permission.READ_CONTACTS}, again);
        ShadowLooper.idleMainLooper();
        // No prompt is opened; the answer comes straight back as denied.
        assertNull(prompt(activity));
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), again.denied);

        // With force true, the same permission is asked again.
        PermissionFragment.request(true, new String[]{Manifest.permission.READ_CONTACTS}, new Answer());
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, prompt(activity).intent.getStringArrayExtra(NAMES));
    }
}
