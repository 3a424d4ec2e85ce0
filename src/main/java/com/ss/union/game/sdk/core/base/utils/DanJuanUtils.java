package com.ss.union.game.sdk.core.base.utils;

import android.content.Context;

import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells whether the game runs inside the DanJuan virtual app container. A container runs the game
 * under its own data directory, so the app's data directory then belongs to another package.
 */
public class DanJuanUtils {
    /**
     * Matches /data/data/<pkg>, /data/user/<n>/<pkg> and /data/user_de/<n>/<pkg>; group 1 is the
     * package directory.
     */
    private static final Pattern DATA_DIR = Pattern.compile("^/data/(?:data|user/\\d+|user_de/\\d+)/([^/]+)");

    private static boolean runningVirtual;

    public static void init(Context context) {
        Matcher matcher = DATA_DIR.matcher(context.getApplicationInfo().dataDir);
        // A path outside these forms counts as not virtual. E.g. /data/user/0/other.pkg for
        // package my.game is virtual.
        runningVirtual = matcher.find() && !matcher.group(1).equals(context.getPackageName());
    }

    public static boolean isRunningDanJuanVirtual() {
        return runningVirtual;
    }

    /**
     * Sent only when running inside the container.
     */
    public static void reportEvent() {
        if (!runningVirtual) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("running_env", "VIRTUAL");
        PageStater.onEvent("lg_danjuan_virtual", params);
    }
}
