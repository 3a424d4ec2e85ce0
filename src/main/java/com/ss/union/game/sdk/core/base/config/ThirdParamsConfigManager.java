/*
 * Persists a third-party config JSON object in a private file under the app's files directory, and
 * keeps the last loaded or saved copy in the static jsonObject. saveThirdParamsConfig writes the
 * file and replaces the cache. loadThirdParamsConfig reads the file back and reparses the cache.
 * isEqualThirdParamsConfig loads the file lazily when the cache is empty and then compares key by
 * key. All three share jsonObject and the file name, and every I/O or parse failure is logged
 * rather than thrown to the caller.
 */
package com.ss.union.game.sdk.core.base.config;

import android.content.Context;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import shared.union.game.sdk.lib.common.utils.StringUtils;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Keeps the third-party config in a private file under the app's files directory and caches the
 * last parsed or saved copy in jsonObject.
 */
public class ThirdParamsConfigManager {
    /**
     * The same name is used by openFileInput, openFileOutput and the existence check, so changing
     * it leaves any earlier saved config unread.
     */
    private static String configfileName = "lgThirdParamsConfig";
    /**
     * Shared cache for the load, compare and save paths; it stays null until a load parses
     * successfully or a save finishes its write.
     */
    public static JSONObject jsonObject;

    /**
     * 本地文件: 是否存在第三方配置文件
     */
    public static boolean hasThirdParamsConfigExists() {
        boolean exist = false;
        try {
            // Builds the path that openFileInput resolves for configfileName; any exception here
            // is logged and reported as not existing.
            File file = new File(ContextHolder.getContext().getFilesDir() + "/" + configfileName);
            if (file.exists()) {
                exist = true;
            } else {
                LogUtils.log("ThirdParamsConfigManager", "文件不存在: " + file.getAbsolutePath());
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }

        return exist;
    }


    /**
     * 比较: 新传入的第三方配置是否和之前保存的结果一致
     *
     * @param thridParamsJsonObj 传入的第三方配置
     */
    public static Boolean isEqualThirdParamsConfig(JSONObject thridParamsJsonObj) {
        if (jsonObject == null) {
            loadThirdParamsConfig();
        }

        if (jsonObject == null) {
            return false;
        }

        boolean isEqaul = true;

        // Only keys of the new object are checked, so keys present only in the cache never make
        // the result false, and an empty new object compares equal. optString turns a missing key
        // into an empty string, so {"a":""} matches a cache without "a".
        Iterator<String> iterator = thridParamsJsonObj.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            boolean eql = StringUtils.isEqual(thridParamsJsonObj.optString(key), jsonObject.optString(key));
            if (!eql) {
                isEqaul = false;
                break;
            }
        }

        return isEqaul;
    }

    /**
     * 从本地文件读取第三方配置
     */
    public static String loadThirdParamsConfig() {
        FileInputStream fis = null;
        BufferedReader br = null;

        StringBuilder sb = new StringBuilder();
        try {
            fis = ContextHolder.getContext().openFileInput(configfileName);
            br = new BufferedReader(new InputStreamReader(fis));
            String temp;
            // Lines are joined with no separator, which JSON parsing does not need.
            while ((temp = br.readLine()) != null) {
                sb.append(temp);
            }

        } catch (Throwable throwable) {
            LogUtils.logError(throwable);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Throwable throwable) {
                    LogUtils.logError(throwable);
                }
            }
        }

        try {
            // When the file is absent or unparsable, sb is empty or invalid, the constructor
            // throws, and the previous cache is kept; the raw text is still returned.
            jsonObject = new JSONObject(sb.toString());
        } catch (Throwable throwable) {
            LogUtils.logError(throwable);
        }
        return sb.toString();
    }

    /**
     * 保存第三方自定义配置到 本地文件
     *
     * @param thridParamsJsonObj 传入的第三方配置
     */
    public static void saveThirdParamsConfig(JSONObject thridParamsJsonObj) {
        FileOutputStream fos = null;
        BufferedWriter bw = null;

        Context context = ContextHolder.getContext();
        try {
            // MODE_PRIVATE replaces any earlier file content, so each save stores the whole config
            // rather than merging into the old one.
            fos = context.openFileOutput(configfileName, Context.MODE_PRIVATE);
            bw = new BufferedWriter(new OutputStreamWriter(fos));
            // The cached jsonObject becomes the saved config, so a later comparison uses it.
            bw.write(thridParamsJsonObj.toString());
            jsonObject = thridParamsJsonObj;

        } catch (Throwable e) {
            LogUtils.logError(e);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Throwable e) {
                    LogUtils.logError(e);
                }
            }
        }
    }
}
