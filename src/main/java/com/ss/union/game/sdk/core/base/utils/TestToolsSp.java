/*
 * Stores test-tool settings in a dedicated preferences file. These cover switches for domain
 * switching and mock data, mocked account and device minor-limit, adult and identify flags, a mock
 * domain, and mocked failure codes, messages and item names for login, switch and bind. Each
 * public setter writes one key that a matching getter reads back, and all of them go through
 * private typed helpers that open the same named SpUtils instance. Reads of the mock domain are
 * gated by the app config's debug flag.
 */
package com.ss.union.game.sdk.core.base.utils;

import com.ss.union.game.sdk.core.base.config.ConfigManager;

import support.common.lib.core.base.shared.util.SpUtils;

/**
 * 测试工具存储信息
 *
 */
public class TestToolsSp {
    private static final String KEY_SP_TEST_TOOLS_MOCK_DOMAIN = "KEY_SP_MOCK_DOMAIN";
    private static final String KEY_SP_DOMAIN_SWITCH = "KEY_SP_DOMAIN_SWITCH";

    private static final String KEY_SP_ACCOUNT_IS_MINOR_LIMIT = "KEY_SP_ACCOUNT_IS_MINOR_LIMIT";
    private static final String KEY_SP_ACCOUNT_IS_ADULT = "KEY_SP_ACCOUNT_IS_ADULT";
    private static final String KEY_SP_ACCOUNT_IDENTIFY = "KEY_SP_ACCOUNT_IDENTIFY";
    private static final String KEY_SP_MOCK_DATA_ENABLE = "KEY_SP_MOCK_DATA_ENABLE";
    private static final String KEY_SP_DEVICE_IS_MINOR_LIMIT = "KEY_SP_DEVICE_IS_MINOR_LIMIT";
    private static final String KEY_SP_DEVICE_IS_ADULT = "KEY_SP_DEVICE_IS_ADULT";
    private static final String KEY_SP_DEVICE_IDENTIFY = "KEY_SP_DEVICE_IDENTIFY";
    /******反沉迷错误测试相关******/
    private static final String KEY_SP_LOGIN_FAILURE_CODE ="KEY_SP_LOGIN_FAILURE";
    private static final String KEY_SP_LOGIN_FAILURE_MESSAGE ="KEY_SP_LOGIN_FAILURE_MESSAGE";
    private static final String KEY_SP_SWITCH_FAILURE_CODE="KEY_SP_SWITCH_FAILURE_CODE";
    private static final String KEY_SP_SWITCH_FAILURE_MESSAGE="KEY_SP_SWITCH_FAILURE_MESSAGE";
    private static final String KEY_SP_BIND_FAILURE_CODE="KEY_SP_BIND_FAILURE_CODE";
    private static final String KEY_SP_BIND_FAILURE_MESSAGE="KEY_SP_BIND_FAILURE_MESSAGE";
    //item名称保存
    private static final String KEY_SP_LOGIN_ITEM_NAME = "KEY_SP_LOGIN_ITEM_NAME";
    private static final String KEY_SP_SWITCH_ITEM_NAME = "KEY_SP_SWITCH_ITEM_NAME";
    private static final String KEY_SP_BIND_ITEM_NAME = "KEY_SP_BIND_ITEM_NAME";


    /**************** getSp ****************/

    public static boolean domainSwitchEnable() {
        return getBool(KEY_SP_DOMAIN_SWITCH, false);
    }

    public static boolean getAccountMinorLimit() {
        // Defaults to true, unlike the adult and identify flags, so an untouched store reports a
        // minor-limited, non-adult, unidentified account.
        return getBool(KEY_SP_ACCOUNT_IS_MINOR_LIMIT, true);
    }

    public static boolean getAccountAdult() {
        return getBool(KEY_SP_ACCOUNT_IS_ADULT, false);
    }

    public static boolean getAccountIdentify() {
        return getBool(KEY_SP_ACCOUNT_IDENTIFY, false);
    }

    public static boolean mockDataEnable() {
        return getBool(KEY_SP_MOCK_DATA_ENABLE, false);
    }

    public static boolean getDeviceMinorLimit() {
        // Uses the same defaults as the account flags: minor-limited is true until set, while
        // adult and identify are false.
        return getBool(KEY_SP_DEVICE_IS_MINOR_LIMIT, true);
    }

    public static boolean getDeviceAdult() {
        return getBool(KEY_SP_DEVICE_IS_ADULT, false);
    }

    public static boolean getDeviceIdentify() {
        return getBool(KEY_SP_DEVICE_IDENTIFY, false);
    }

    /**************** putSp ****************/

    public static void setDomainSwitchEnable(boolean enable) {
        putBool(KEY_SP_DOMAIN_SWITCH, enable);
    }

    /**
     * Writes the flag that mockDataEnable() reads back, which is false until set.
     */
    public static void setMockDataEnable(boolean enable) {
        putBool(KEY_SP_MOCK_DATA_ENABLE, enable);
    }

    /**
     * Each mock setter writes the key that the matching get method reads, for example
     * mockAccountMinorLimit with getAccountMinorLimit.
     */
    public static void mockAccountMinorLimit(boolean enable) {
        putBool(KEY_SP_ACCOUNT_IS_MINOR_LIMIT, enable);
    }

    public static void mockAccountAdult(boolean enable) {
        putBool(KEY_SP_ACCOUNT_IS_ADULT, enable);
    }

    public static void mockAccountIdentify(boolean enable) {
        putBool(KEY_SP_ACCOUNT_IDENTIFY, enable);
    }

    public static void mockDeviceMinorLimit(boolean enable) {
        putBool(KEY_SP_DEVICE_IS_MINOR_LIMIT, enable);
    }

    public static void mockDeviceAdult(boolean enable) {
        putBool(KEY_SP_DEVICE_IS_ADULT, enable);
    }

    public static void mockDeviceIdentify(boolean enable) {
        putBool(KEY_SP_DEVICE_IDENTIFY, enable);
    }


    /**************** getSp ****************/

    public static String getMockDomain() {
        // In a non-debug build this always returns null, even if putMockDomain stored a value; in
        // a debug build it returns the stored domain, or null when none was stored.
        if (!ConfigManager.AppConfig.isDebug()){
            return null;
        }
        return getString(KEY_SP_TEST_TOOLS_MOCK_DOMAIN, null);
    }

    /**************** putSp ****************/

    public static void putMockDomain(String domain) {
        // The domain is written without the debug check, so it stays stored and becomes visible
        // once a debug build reads it.
        putString(KEY_SP_TEST_TOOLS_MOCK_DOMAIN, domain);
    }

    /**************** spUtils ****************/

    private static SpUtils getSpUtils() {
        // Every helper opens this named instance, so these settings are kept apart from the
        // default preferences, where LGUidDataUtil keeps the uid.
        return SpUtils.getInstance("TEST_TOOLS_SP_NAME");
    }

    private static void putBool(String key, boolean value) {
        getSpUtils().putBoolean(key, value);
    }

    private static boolean getBool(String key, boolean def) {
        return getSpUtils().getBoolean(key, def);
    }

    private static void putString(String key, String value) {
        getSpUtils().putString(key, value);
    }

    private static String getString(String key, String def) {
        return getSpUtils().getString(key, def);
    }

    private static void putInt(String key, int value) {
        getSpUtils().putInt(key, value);
    }

    /**
     * Unlike the boolean and string readers, this passes no default, so an unset code reads back
     * as whatever SpUtils.getInt(key) returns for a missing key.
     */
    private static int getInt(String key) {
        return getSpUtils().getInt(key);
    }

    /******存放mock数据******/
    public static void mockLoginFailureCode(int code){
        // The login, switch and bind failures each store their code as an int and their message as
        // a string under separate keys.
        putInt(KEY_SP_LOGIN_FAILURE_CODE,code);
    }
    public static void mockLoginFailureMessage(String message){
        putString(KEY_SP_LOGIN_FAILURE_MESSAGE,message);
    }
    public static void mockSwitchFailureCode(int code){
        putInt(KEY_SP_SWITCH_FAILURE_CODE,code);
    }
    public static void mockSwitchFailureMessage(String message){
        putString(KEY_SP_SWITCH_FAILURE_MESSAGE,message);
    }
    public static void mockBindFailureCode(int code){
        putInt(KEY_SP_BIND_FAILURE_CODE,code);
    }
    public static void mockBindFailureMessage(String message){
        putString(KEY_SP_BIND_FAILURE_MESSAGE,message);
    }

    /******取出存储的mock数据******/
    public static int getLoginFailureCode(){
        // The failure-code getters share getInt's missing-key behaviour, while the message getters
        // default to an empty string.
        return  getInt(KEY_SP_LOGIN_FAILURE_CODE);
    }
    public static String getLoginFailureMessage(){
        return  getString(KEY_SP_LOGIN_FAILURE_MESSAGE,"");
    }
    public static int getSwitchFailureCode(){
        return getInt(KEY_SP_SWITCH_FAILURE_CODE);
    }
    public static String getSwitchFailureMessage(){
        return getString(KEY_SP_SWITCH_FAILURE_MESSAGE,"");
    }
    public static int getBindFailureCode(){
        return getInt(KEY_SP_BIND_FAILURE_CODE);
    }

    public static String getBindFailureMessage(){
        return getString(KEY_SP_BIND_FAILURE_MESSAGE,"");
    }
    //保存item名称
    public static void saveLoginItemName(String name){
        // Item names are saved as plain strings for later display and read back with an
        // empty-string default when they were never saved.
        putString(KEY_SP_LOGIN_ITEM_NAME,name);
    }
    public static void saveSwitchItemName(String name){
        putString(KEY_SP_SWITCH_ITEM_NAME,name);
    }
    public static void saveBindItemName(String name){
        putString(KEY_SP_BIND_ITEM_NAME,name);
    }


    //取出保存的item名称
    public static String getLoginItemName(){
        return getString(KEY_SP_LOGIN_ITEM_NAME,"");
    }

    public static String getSwitchItemName(){
        return getString(KEY_SP_SWITCH_ITEM_NAME,"");
    }
    public static String getBindItemName(){
        return getString(KEY_SP_BIND_ITEM_NAME,"");
    }
}
