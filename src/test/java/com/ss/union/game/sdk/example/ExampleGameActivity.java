package com.ss.union.game.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

/**
 * The example host: a game's activity that starts the SDK in onCreate, with its config values
 * (lg_app_id, lg_app_name_v2, lg_app_channel, lg_current_game_stage) in src/test/res.
 */
public class ExampleGameActivity extends Activity {
    /** The init result as the game heard it, or null while init runs. */
    public static volatile String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init starts in onCreate, so every built activity starts it again. launchGame clears
        // result first.
        LGSDKCore.init(this, new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String did, String iid, String ssid, String uuid) {
                // Written from the callback and read by polling tests. Volatile makes the write
                // visible to the polling thread.
                result = "onInitSuccess did=" + did + " iid=" + iid + " ssid=" + ssid + " uuid=" + uuid;
                System.out.println(result);
            }

            @Override
            public void onInitFailed(int code, String message) {
                result = "onInitFailed code=" + code + " message=" + message;
                System.out.println(result);
            }
        });
    }
}
