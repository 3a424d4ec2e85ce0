package com.ss.union.game.sdk.core.realName.fragment;

import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;
import com.ss.union.game.sdk.example.ExampleHost;

import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The example host in no-user mode with the game's global real-name callback recorded, and the
 * real-name form driven as the player would.
 */
public final class RealNameHost {
    /**
     * Both pass the form's checks. The tests expect the first to be reported adult and the second
     * not.
     */
    public static final String ADULT_ID = "110101199001011234";
    public static final String MINOR_ID = "110101201501011234";
    /** Passes the form's pattern but has no valid birth date (month 13). */
    static final String BAD_DATE_ID = "110101199013011234";

    /**
     * What the game's global callback heard, e.g. "onSuccess true true", with " reward=" and the
     * award's banner name when an award came, or "onFail -1004 ...".
     */
    static final List<String> results = new CopyOnWriteArrayList<String>();

    private RealNameHost() {
    }

    /**
     * Starts the game and waits for init; the backend stand-in must run. A later test of the same
     * class finds the SDK already started (-3).
     */
    static void launch() throws Exception {
        // The list is static and outlives a test. Clearing it makes awaitResult counts start from
        // this launch.
        results.clear();
        // Registered before the game starts, so no result the SDK reports after launch is missed.
        RealNameManagerImpl.getInstance().setGlobalRealNameAuthCallback(new Recorder(results));
        ExampleHost.launchGame();
        String result = ExampleHost.awaitInitResult();
        if (!result.startsWith("onInitSuccess") && !result.startsWith("onInitFailed code=-3")) {
            throw new IllegalStateException(result);
        }
    }

    /** The game calls realNameAuth; returns the form it opened, or null. */
    static RealNameFragment auth() {
        RealNameManagerImpl.getInstance().realNameAuth(ExampleHost.top());
        // The window is added through the main looper. Idling first lets form() find it.
        ShadowLooper.idleMainLooper();
        return form();
    }

    /** The real-name window (normal or award form) on the top activity, or null. */
    public static RealNameFragment form() {
        // The normal form is looked for first; null only when neither kind is open.
        RealNameFragment form = ExampleHost.dialogPage(NormalRealNameFragment.class);
        return form != null ? form : ExampleHost.dialogPage(AwardRealNameFragment.class);
    }

    static void fill(RealNameFragment form, String name, String id, boolean privacyTicked) {
        form.nameEdit.setText(name);
        form.cardEdit.setText(id);
        form.privacyCheckBox.setChecked(privacyTicked);
    }

    /** Taps submit and waits until the request has come back (the spinner is gone). */
    static void submit(final RealNameFragment form) throws InterruptedException {
        form.submitLayout.performClick();
        ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                // The spinner hides on either a success or an error answer, so callers check which
                // one came.
                return form.loadingBar.getVisibility() != android.view.View.VISIBLE;
            }
        });
    }

    /**
     * count is 1-based: awaitResult(2) waits for and returns the second recorded result, or null
     * on timeout.
     */
    static String awaitResult(final int count) throws InterruptedException {
        ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return results.size() >= count;
            }
        });
        // runUntil can give up, so the size is checked again instead of assuming the wait
        // succeeded.
        return results.size() >= count ? results.get(count - 1) : null;
    }

    /** The game asks for the device's state; returns what its callback heard. */
    static String fetch() throws InterruptedException {
        // A fresh list per call, so only this fetch's answer is counted.
        final List<String> fetched = new CopyOnWriteArrayList<String>();
        RealNameManagerImpl.getInstance().fetchDeviceRealName(new Recorder(fetched));
        ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return !fetched.isEmpty();
            }
        });
        return fetched.isEmpty() ? null : fetched.get(0);
    }

    /**
     * Verifies a device on the backend stand-in as the game with this app id and package does,
     * through the signed identify_validate/device request; the answer must be code 0.
     */
    public static void verifyDevice(String did, String appId, String packageName, String name, String idNumber)
            throws Exception {
        // The timestamp is in seconds and also goes into the token, so both use the same value.
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The token is MD5 over the fixed text, name, id, app id, did, package, timestamp and the
        // fixed text again. The server checks this exact order.
        byte[] digest = MessageDigest.getInstance("MD5").digest(("light_game_sdk" + name + idNumber + appId + did
                + packageName + ts + "light_game_sdk").getBytes("UTF-8"));
        // Only the name is URL-encoded, because it may be non-ASCII. The other values go in raw
        // and must not contain & or =.
        String body = "bd_did=" + did + "&app_id=" + appId + "&package=" + packageName + "&timestamp=" + ts
                + "&identify_name=" + URLEncoder.encode(name, "UTF-8") + "&identify_code=" + idNumber
                + "&token=" + String.format("%032x", new BigInteger(1, digest));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ExampleHost.PORT
                + "/game_sdk/light_game/identify_validate/device").openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        // "\A" makes the whole body one token. An empty body makes next() throw.
        String answer = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Matched as text, so the answer must contain "code":0 with no space.
        if (!answer.contains("\"code\":0")) {
            throw new IllegalStateException(answer);
        }
    }

    static class Recorder implements LGRealNameCallback {
        final List<String> into;

        Recorder(List<String> into) {
            this.into = into;
        }

        @Override
        public void onFail(int code, String message) {
            into.add("onFail " + code + " " + message);
        }

        @Override
        public void onSuccess(boolean valid, boolean adult, LGRealNameRewardInfo rewardInfo) {
            // " reward=" is added only when an award came. A plain fetch's result therefore has no
            // suffix.
            into.add("onSuccess " + valid + " " + adult
                    + (rewardInfo == null ? "" : " reward=" + rewardInfo.awardNameForBanner));
        }
    }
}
