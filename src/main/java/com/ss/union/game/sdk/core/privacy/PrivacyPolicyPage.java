package com.ss.union.game.sdk.core.privacy;

/**
 * The agreement texts of the privacy popup, as sent by init_config.
 */
public class PrivacyPolicyPage {
    private static String userProtocol = "";
    private static String privacyProtocol = "";
    private static String identifyProtocol = "";
    private static boolean newPersonalProtectProtocol;

    public static void setUserProtocol(String protocol) {
        userProtocol = protocol;
    }

    public static void setPrivacyProtocol(String protocol) {
        privacyProtocol = protocol;
    }

    public static void setIdentifyProtocol(String protocol) {
        identifyProtocol = protocol;
    }

    public static void setNewPersonalProtectProtocol(boolean isNew) {
        newPersonalProtectProtocol = isNew;
    }
}
