/*
 * Wraps logging so that each SDK feature writes under its own fixed tag, which combines an
 * identifier with a short Chinese label. Every method except one passes its message to
 * LogUtils.logWithTag with that tag. logBehaviorCheckRelease writes directly to android.util.Log
 * at debug level instead.
 */
package com.ss.union.game.sdk.core.base.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

public class LogCoreUtils {
    /**
     * 公告
     */
    public static void logAnnounce(String msg) {
        LogUtils.logWithTag("Devkit_Announcement 公告", msg);
    }

    /**
     * 浏览器
     */
    public static void logBrowser(String msg) {
        LogUtils.logWithTag("Devkit_browser 浏览器", msg);
    }

    /**
     * 防沉迷
     */
    public static void logAntiAddiction(String msg) {
        LogUtils.logWithTag("Devkit_addiction 防沉迷", msg);
    }

    /**
     * 设备防沉迷
     */
    public static void logDeviceAntiAddiction(String msg) {
        LogUtils.logWithTag("Devkit_addiction_device 设备防沉迷", msg);
    }

    /**
     * 实名认证
     */
    public static void logRealName(String msg) {
        LogUtils.logWithTag("Devkit_real_name 实名认证", msg);
    }

    /**
     * 权限
     */
    public static void logPermission(String msg) {
        LogUtils.logWithTag("Devkit_permission 权限", msg);
    }

    /**
     * 升级
     */
    public static void logUpgrade(String msg) {
        LogUtils.logWithTag("Devkit_upgrade 升级", msg);
    }

    /**
     * 闪屏日志
     */
    public static void logSplash(String msg) {
        LogUtils.logWithTag("Devkit_splash 开屏特效", msg);
    }

    /**
     * 个人信息保护简化
     */
    public static void logPersonalProtection(String msg) {
        LogUtils.logWithTag("Devkit_PersonalProtection 个保法简化", msg);
    }

    /**
     * 导流下载游戏
     */
    public static void logDiversionDownload(String msg) {
        LogUtils.logWithTag("Devkit_diversion_download 导流下载游戏", msg);
    }

    /**
     * 敏感词
     */
    public static void logSensitiveWord(String msg) {
        LogUtils.logWithTag("Devkit_sensitive_words 敏感词", msg);
    }

    /**
     * Gm包
     */
    public static void logGmPackage(String msg) {
        LogUtils.logWithTag("Devkit_Gm_Package", msg);
    }

    /**
     * 初始化
     */
    public static void logInit(String msg) {
        LogUtils.logWithTag("Core_init 初始化", msg);
    }

    /**
     * 服务控制开关
     */
    public static void logServiceConfig(String msg){
        LogUtils.logWithTag("TAG_CORE_SERVICE_CONFIG 服务控制开关",msg);
    }

    /**
     * 自检工具
     */
    public static void logAutomaticDetection(String msg){
        LogUtils.logWithTag("Core_Automatic_Detection 自检工具",msg);
    }

    /**
     * 抖音授权
     */
    public static void logDyAuthorization(String msg){
        // The authorization choice dialog writes here when it has no description text to show.
        LogUtils.logWithTag("TAG_CORE_DY_AUTHORIZATION 抖音授权",msg);
    }

    /**
     * 日志回捞，直接通过Log输出
     */
    @SuppressLint("LongLogTag")
    public static void logBehaviorCheckRelease(String msg) {
        Log.d("Core_Behavior_Check_Release 日志回捞",msg);
    }

    /**
     * Catch-all for core messages that do not belong to one of the feature tags above.
     */
    public static void log(String msg){
        LogUtils.logWithTag("Core",msg);
    }
}
