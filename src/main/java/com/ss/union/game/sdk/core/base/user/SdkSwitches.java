/*
 * Static, volatile state that any thread can read: the current user and two real-name flags.
 * Several getters are aliases over the same fields. clearAccount drops the user along with both
 * flags. The reward switches are read from the game option preferences.
 */
package com.ss.union.game.sdk.core.base.user;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;

/**
 * The logged-in account and its real-name state, plus the feature switches that depend on them.
 * The account module sets the user; without it nobody is logged in.
 */
public class SdkSwitches {
    private static volatile User currentUser;
    private static volatile boolean realNamed;
    private static volatile boolean adult;

    public static User getCurrentUser() {
        return currentUser;
    }

    public static boolean isLoggedIn() {
        return currentUser != null;
    }

    /**
     * Returns an empty string, not null, when nobody is logged in.
     */
    public static String getUserId() {
        // Read once into a local so the null check and the field read see the same user, even if
        // another thread clears it.
        User user = currentUser;
        return user == null ? "" : user.userId;
    }

    public static String getToken() {
        User user = currentUser;
        return user == null ? "" : user.token;
    }

    public static void setRealNameState(boolean isRealNamed, boolean isAdult) {
        realNamed = isRealNamed;
        adult = isAdult;
    }

    public static boolean isRealNamed() {
        return realNamed;
    }

    /**
     * Alias of isRealNamed, like isAccountIdentified.
     */
    public static boolean isRealNameVerified() {
        return realNamed;
    }

    public static boolean isAccountIdentified() {
        return realNamed;
    }

    public static boolean isAdult() {
        return adult;
    }

    /**
     * Alias of isAdult.
     */
    public static boolean isAccountAdult() {
        return adult;
    }

    public static void clearRealName() {
        realNamed = false;
        adult = false;
    }

    public static void clearAccount() {
        currentUser = null;
        clearRealName();
    }

    public static String getSignKeyPrefix() {
        return AppIdManager.lgAppID();
    }

    public static boolean isRewardRealNameEnabled() {
        return GameOptionPreferences.OptionApplier.IdentifyAwardConfig.isEnabled();
    }

    /**
     * The alternate reward page is the banner one.
     */
    public static boolean isRewardRealNameAlternate() {
        // Needs the reward switch on and a banner; a null or empty banner gives false.
        return isRewardRealNameEnabled()
                && !TextUtils.isEmpty(GameOptionPreferences.OptionApplier.IdentifyAwardConfig.getBanner());
    }
}
