package com.ss.union.game.sdk.core.base.constant;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

import java.net.URI;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

/**
 * Builds the SDK's server URLs. The host is the string resource lg_sdk_server_url when the app
 * gives one, else the domain picked in the debug tools (debug builds only), else the release
 * domain.
 */
public class LGUris {

    public enum CurrentDomainEnv {
        RELEASE("https://api.game-sdk.example"),
        SANDBOX("https://sandbox.game-sdk.example"),
        BOE("https://boe.game-sdk.example");

        private final String domain;

        CurrentDomainEnv(String domain) {
            this.domain = domain;
        }

        public String getDomainStr() {
            return domain;
        }
    }

    /**
     * The debug tools' mock domain must equal an env's domain exactly. No match, including no
     * domain picked, gives RELEASE.
     */
    public static CurrentDomainEnv getCurrentDomainEnum() {
        String mockDomain = TestToolsSp.getMockDomain();
        for (CurrentDomainEnv env : CurrentDomainEnv.values()) {
            if (env.domain.equals(mockDomain)) {
                return env;
            }
        }
        return CurrentDomainEnv.RELEASE;
    }

    public static boolean isReleaseEnv() {
        return getCurrentDomainEnum() == CurrentDomainEnv.RELEASE;
    }

    public static String getServerEnv() {
        // The enum name in lower case, for example SANDBOX gives "sandbox".
        return getCurrentDomainEnum().name().toLowerCase();
    }

    /**
     * Also called from static initialisers, before the SDK has a context; the resource then reads
     * as empty and the domain is used.
     */
    public static String path(String path) {
        String serverUrl = ResourceHelper.getString("lg_sdk_server_url", "");
        // The resource is used as the whole host prefix. An empty or missing resource falls back
        // to the env domain.
        String host = TextUtils.isEmpty(serverUrl) ? getCurrentDomainEnum().getDomainStr() : serverUrl;
        return host + path;
    }

    /**
     * Moves an absolute URL of another server onto lg_sdk_server_url when the app gives one.
     */
    public static String rebase(String url) {
        String serverUrl = ResourceHelper.getString("lg_sdk_server_url", "");
        return TextUtils.isEmpty(serverUrl) ? url : serverUrl + URI.create(url).getRawPath();
    }
}
