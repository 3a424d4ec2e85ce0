/*
 * Builds user-facing behaviour-check errors from a JSON rule config looked up as
 * config[type][module][stage], falling back to config[type][module]["default"] when the stage has
 * no entry. loadConfig must run first; until then every create call returns null. Results are
 * memoised per argument combination, so repeated reports of the same error share one instance,
 * including its mutable fields and extras map. Instances also render a coloured call-path hint for
 * ad behaviour errors and a display label for their type.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BehaviourCheckError implements BehaviourCheckConstants {

    /**
     * Snapshot taken by loadConfig; later config downloads have no effect here until loadConfig
     * runs again.
     */
    private static JSONObject config;

    /**
     * Keyed by type+module+stage+error+solution+doc concatenation; entries are never evicted and
     * the cache survives loadConfig, so a reloaded config does not replace errors already built.
     */
    private static Map<String, BehaviourCheckError> cache = new HashMap<>();

    /**
     * Holds the stage string given to create, not a value read from the config.
     */
    public final String code;
    public final String module;
    public final String type;
    public final boolean block;
    public final boolean fromDefault;     // 是否是默认情况，默认情况下错误需要上报
    public final boolean uploadable;      // 是否可上传
    public String detail;
    public String solution;
    public String doc;
    public String retrievedPermissions;
    public String notRetrievedPermissions;

    /**
     * Callers add report fields here; because instances come from the shared cache, entries
     * persist into every later create call with the same key.
     */
    public Map<String, String> extras = new HashMap<>();

    private BehaviourCheckError(String type, String module, String code,
                                String error, String solution, boolean block, String doc,
                                boolean fromDefault, boolean uploadable) {
        this.code = code;
        this.module = module;
        this.type = type;
        this.detail = error;
        this.solution = solution;
        this.block = block;
        this.doc = doc;
        this.fromDefault = fromDefault;
        this.uploadable = uploadable;
    }


    public static void loadConfig() {
        config = RegularConfigManager.getRegularConfig();
    }

    /**
     * Empty solution and doc leave the guide and doc URL taken from the config.
     */
    public static synchronized BehaviourCheckError create(String type, String module, String stage, String error) {
        return create(type, module, stage, error, "", "");
    }

    @Nullable
    public static synchronized BehaviourCheckError create(String type, String module, String stage, String error,
                                                          String solution, String doc) {
        if (config == null) {
            return null;
        }
        // The key includes the caller's error text, so each distinct message gets its own cache
        // entry even when the config lookup would be identical.
        String key = type + module + stage + error + solution + doc;
        BehaviourCheckError cached;
        if ((cached = cache.get(key)) != null) {
            return cached;
        }
        JSONObject typeConfig = config.optJSONObject(type);
        if (typeConfig == null) {
            return null;
        }
        JSONObject moduleConfig = typeConfig.optJSONObject(module);
        if (moduleConfig == null) {
            return null;
        }
        JSONObject stageConfig = moduleConfig.optJSONObject(stage);
        boolean fromDefault = stageConfig == null;
        JSONObject defaultConfig = moduleConfig.optJSONObject(KEY_DEFAULT);

        String detail = error;
        String guide;
        String docUrl;
        boolean block;
        boolean uploadable;

        if (stageConfig != null) {
            // A stage entry replaces the caller's error text with its own error field; optString
            // yields an empty string when that field is absent.
            detail = stageConfig.optString(KEY_ERROR);
            guide = stageConfig.optString(KEY_GUIDE);
            docUrl = stageConfig.optString(KEY_DOC);
            // A missing upload_type counts as "1"; any other value makes the error non-uploadable.
            uploadable = "1".equals(stageConfig.optString("upload_type", "1"));
            if (TextUtils.isEmpty(docUrl) && defaultConfig != null) {
                docUrl = defaultConfig.optString(KEY_DOC);
            }
            // Stage errors block by default; only a block value of exactly "0" clears it, so
            // "false" or "no" still block.
            block = true;
            if (stageConfig.has(KEY_BLOCK)) {
                String blockValue = stageConfig.optString(KEY_BLOCK);
                block = "0".equals(blockValue) ? false : true;
            }

        } else {
            // With neither a stage entry nor a default entry the error is unknown and no instance
            // is made.
            if (defaultConfig == null) {
                return null;
            }
            guide = defaultConfig.optString(KEY_GUIDE);
            docUrl = defaultConfig.optString(KEY_DOC);
            // Default-entry errors keep the caller's error text, never block and are always
            // uploadable.
            block = false;
            uploadable = true;
        }

        // Non-empty caller values override whatever the config supplied.
        if (!TextUtils.isEmpty(solution)) {
            guide = solution;
        }
        if (!TextUtils.isEmpty(doc)) {
            docUrl = doc;
        }
        BehaviourCheckError created = new BehaviourCheckError(type, module, stage, detail, guide, block, docUrl, fromDefault, uploadable);
        cache.put(key, created);

        return created;
    }

    /**
     * 创建调用路径
     */
    @Nullable
    public SpannableStringBuilder buildCallPath() {
        // Returns null unless this is an ad behaviour error. The red span covers the last two
        // characters, which for codes "1" and "2" is the final repeated step, e.g. the second 加载
        // for code "1".
        SpannableStringBuilder callPathWord = null;
        if (TYPE_BEHAVIOR.equals(type) && MODULE_AD.equals(module)) {
            callPathWord = new SpannableStringBuilder("函数调用路径：");
            if ("1".equals(code)) {
                callPathWord.append("创建->加载->加载");
            }
            if ("2".equals(code)) {
                callPathWord.append("创建->加载->加载完成->展示->展示");
            }

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff0000);
            int len = callPathWord.length();

            callPathWord.setSpan(colorSpan, len - 2, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return callPathWord;
    }

    public String getTypeName() {
        String typeName;
        // Unknown type strings map to an empty label.
        switch (this.type) {
            case TYPE_BEHAVIOR:
                typeName = "行为检测";
                break;

            case TYPE_PARAM:
                typeName = "参数检测";
                break;

            case TYPE_API:
                typeName = "接口检测";
                break;

            case TYPE_STATIC:
                typeName = "静态检测";
                break;


            case TYPE_PERMISSION:
                typeName = "权限检测";
                break;

            default:
                typeName = "";

        }
        return typeName;
    }

    @Override
    public String toString() {
        return "BehaviourCheckError{" +
                "type='" + type + '\'' +
                ", module='" + module + '\'' +
                ", code='" + code + '\'' +
                ", detail='" + detail + '\'' +
                ", solution='" + solution + '\'' +
                ", block=" + block +
                ", doc='" + doc + '\'' +
                '}';
    }
}
