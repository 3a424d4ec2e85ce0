package com.ss.union.game.sdk.example;

import android.content.Context;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ss.union.game.sdk.core.addiction.AntiAddictionManager;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionResultCallback;
import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;
import com.ss.union.game.sdk.core.realName.fragment.AwardRealNameFragment;
import com.ss.union.game.sdk.core.realName.fragment.NormalRealNameFragment;
import com.ss.union.game.sdk.core.realName.fragment.RealNameFragment;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The example host at stage 3 (where the anti-addiction start task runs) in no-user mode, on a
 * device with a known id, with the game's anti-addiction callbacks recorded.
 */
final class DeviceAntiAddictionHost {
    static final String DID = "7000000000000000001";
    static final String ADULT_ID = "110101199001011234";
    static final String MINOR_ID = "110101201501011234";

    /** The results the game heard: 0 not initialised, 1 pass, 2 blocked. */
    static final List<Integer> results = new CopyOnWriteArrayList<Integer>();
    /** How often the game heard that the play time ran out. */
    static final List<Boolean> triggers = new CopyOnWriteArrayList<Boolean>();

    private DeviceAntiAddictionHost() {
    }

    /** Before the app starts: stage 3 config, privacy agreed, the device id, the game's callbacks. */
    static void prepare() throws Exception {
        Context app = ExampleHost.app();
        ExampleHost.writeThirdParamsConfig("{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\","
                + "\"lg_app_channel\":\"example\",\"lg_current_game_stage\":3,\"packageName\":\"" + app.getPackageName() + "\"}");
        app.getSharedPreferences("lg_init_config", Context.MODE_PRIVATE).edit()
                .putBoolean("key_is_agree_privacy_policy", true).commit();
        app.getSharedPreferences("applog_stand_in_ids", Context.MODE_PRIVATE).edit()
                .putString("device_id", DID).putString("install_id", "7000000000000000002")
                .putString("ssid", "ssid-1").putString("user_unique_id", "uuid-1").commit();
        results.clear();
        triggers.clear();
        AntiAddictionManager.getInstance().setGlobalCallback(new LGAntiAddictionResultCallback() {
            @Override
            public void onTriggerAntiAddictionResult(int result) {
                results.add(result);
            }
        });
        RealNameManagerImpl.getInstance().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction() {
                triggers.add(true);
            }
        });
    }

    /** Verifies the device on the backend stand-in, as another game on it would have done. */
    static void verifyDeviceOnBackend(String idNumber) throws Exception {
        String name = "张三";
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String pkg = ExampleHost.app().getPackageName();
        byte[] digest = MessageDigest.getInstance("MD5").digest(
                ("light_game_sdk" + name + idNumber + "100001" + DID + pkg + ts + "light_game_sdk").getBytes("UTF-8"));
        String body = "bd_did=" + DID + "&app_id=100001&package=" + pkg + "&timestamp=" + ts
                + "&identify_name=" + URLEncoder.encode(name, "UTF-8") + "&identify_code=" + idNumber
                + "&token=" + String.format("%032x", new BigInteger(1, digest));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ExampleHost.PORT
                + "/game_sdk/light_game/identify_validate/device").openConnection();
        c.setDoOutput(true);
        OutputStream os = c.getOutputStream();
        os.write(body.getBytes("UTF-8"));
        os.close();
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException("backend answered " + c.getResponseCode());
        }
        c.getInputStream().close();
    }

    static boolean blockPageShown() {
        return ExampleHost.top().getFragmentManager().findFragmentByTag("AntiAddictionFragment") != null;
    }

    /** The real-name window on the top activity, or null. */
    static RealNameFragment realNameWindow() {
        RealNameFragment form = ExampleHost.dialogPage(NormalRealNameFragment.class);
        return form != null ? form : ExampleHost.dialogPage(AwardRealNameFragment.class);
    }

    /** Fills the window's form as the player would, ticks the privacy box and submits it. */
    static void submitRealName(RealNameFragment form, String name, String idNumber) {
        ((EditText) view(form, "lg_rl_name_et")).setText(name);
        ((EditText) view(form, "lg_rl_card_et")).setText(idNumber);
        ((CheckBox) view(form, "lg_privacy_checkbox")).setChecked(true);
        view(form, "lg_submit_fl").performClick();
    }

    private static View view(RealNameFragment form, String id) {
        return form.getView().findViewById(ExampleHost.app().getResources()
                .getIdentifier(id, "id", ExampleHost.app().getPackageName()));
    }

    static boolean awaitResults(final int count) throws InterruptedException {
        return ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return results.size() >= count;
            }
        });
    }
}
