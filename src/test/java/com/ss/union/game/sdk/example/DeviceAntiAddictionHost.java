package com.ss.union.game.sdk.example;

import android.content.Context;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ss.union.game.sdk.core.addiction.AntiAddictionManager;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionResultCallback;
import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;
import com.ss.union.game.sdk.core.realName.fragment.RealNameFragment;
import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.AntiAddictionHandlers;
import backend.RealNameHandlers;
import backend.SdkBackendServer;

/**
 * The example host at stage 2, the stage when the game's config comes from the third-params file
 * (the anti-addiction start task runs from stage 2 on), in no-user mode, on a
 * device with a known id, with the game's anti-addiction callbacks recorded.
 */
final class DeviceAntiAddictionHost {
    static final String DID = "7000000000000000001";

    /** The results the game heard: 0 not initialised, 1 pass, 2 blocked. */
    static final List<Integer> results = new CopyOnWriteArrayList<Integer>();
    /** How often the game heard that the play time ran out. */
    static final List<Boolean> triggers = new CopyOnWriteArrayList<Boolean>();

    private DeviceAntiAddictionHost() {
    }

    /** Before the app starts: the third-params config, privacy agreed, the device id, the game's callbacks. */
    private static void prepare() throws Exception {
        Context app = ExampleHost.app();
        ExampleHost.writeThirdParamsConfig("{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\","
                + "\"lg_app_channel\":\"example\",\"packageName\":\"" + app.getPackageName() + "\"}");
        // Privacy is agreed in advance, so init does not stop at the policy dialog.
        app.getSharedPreferences("lg_init_config", Context.MODE_PRIVATE).edit()
                .putBoolean("key_is_agree_privacy_policy", true).commit();
        app.getSharedPreferences("applog_stand_in_ids", Context.MODE_PRIVATE).edit()
                .putString("device_id", DID).putString("install_id", "7000000000000000002")
                .putString("ssid", "ssid-1").putString("user_unique_id", "uuid-1").commit();
        // The lists are static and shared by every test, so each start clears them before the
        // callbacks are set again.
        results.clear();
        triggers.clear();
        // Records each check result the game hears, in order.
        AntiAddictionManager.getInstance().setGlobalCallback(new LGAntiAddictionResultCallback() {
            @Override
            public void onTriggerAntiAddictionResult(int result) {
                results.add(result);
            }
        });
        // Adds one entry each time the play time runs out.
        RealNameManagerImpl.getInstance().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction() {
                triggers.add(true);
            }
        });
    }

    /** Prepares the app, starts the backend stand-in and clears its real-name and anti-addiction state. */
    static SdkBackendServer start() throws Exception {
        // Prepare runs before the backend starts; the reset after it means each test begins with
        // no verified device and the handlers' default allowance.
        prepare();
        SdkBackendServer server = ExampleHost.startBackend(false);
        RealNameHandlers.reset();
        AntiAddictionHandlers.reset();
        return server;
    }

    /** Verifies the device on the backend stand-in, as another game on it would have done. */
    static void verifyDeviceOnBackend(String idNumber) throws Exception {
        // "100001" is the app id in the config written by prepare().
        RealNameHost.verifyDevice(DID, "100001", ExampleHost.app().getPackageName(), "张三", idNumber);
    }

    static boolean blockPageShown() {
        // The block page is found by its fragment tag on the top activity.
        return ExampleHost.top().getFragmentManager().findFragmentByTag("AntiAddictionFragment") != null;
    }

    /** Waits for the start's real-name window; returns it, or null when it did not open. */
    static RealNameFragment awaitRealNameWindow() throws InterruptedException {
        // The wait's result is ignored; when the window never opens, form() returns null.
        ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return RealNameHost.form() != null;
            }
        });
        return RealNameHost.form();
    }

    /** Fills the window's form as the player would, ticks the privacy box and submits it. */
    static void submitRealName(RealNameFragment form, String name, String idNumber) {
        ((EditText) view(form, "lg_rl_name_et")).setText(name);
        ((EditText) view(form, "lg_rl_card_et")).setText(idNumber);
        ((CheckBox) view(form, "lg_privacy_checkbox")).setChecked(true);
        // The privacy box is ticked before the submit click.
        view(form, "lg_submit_fl").performClick();
    }

    private static View view(RealNameFragment form, String id) {
        return form.getView().findViewById(ExampleHost.app().getResources()
                .getIdentifier(id, "id", ExampleHost.app().getPackageName()));
    }

    /**
     * Waits for at least count results; callers assert the exact list.
     */
    static boolean awaitResults(final int count) throws InterruptedException {
        return ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return results.size() >= count;
            }
        });
    }
}
