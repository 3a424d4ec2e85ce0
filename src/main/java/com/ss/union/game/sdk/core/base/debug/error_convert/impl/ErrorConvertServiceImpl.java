/*
 * Turns SDK error reports into prefixed error codes and reports each configured, distinct one
 * once. handleError takes the BC code when the entity has one and otherwise the numeric code,
 * builds the final code through getBCErrorCode or getErrorCode, and maps the module to a category
 * label with getTypeString. It then checks that code against the errorCode section of the regular
 * config. Codes that match are kept in errCodeList on the single shared instance, which both
 * suppresses repeat reports and backs getAllConvertError.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.impl;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.RegularConfigManager;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorInfo;
import com.ss.union.game.sdk.core.base.debug.error_convert.in.IErrorConvertService;
import com.ss.union.game.sdk.core.base.errorlog.ErrorReporter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ErrorConvertServiceImpl implements IErrorConvertService {
    /**
     * Holder idiom: the instance is created when SingletonHolder is first loaded, on the first
     * call here, and the JVM's class initialization makes that creation happen once.
     */
    public static ErrorConvertServiceImpl getErrorConvertService() {
        return SingletonHolder.instance;
    }

    /**
     * Nothing here removes entries, so the list grows for the life of the singleton.
     * getAllConvertError returns this same list, so callers see later additions.
     */
    public List<ErrorInfo> errCodeList = new ArrayList<>();
    Map<String, String> cache = new HashMap<>();

    /**
     * Appends the fixed help text to the message. Only ErrorReporter receives this extended form;
     * the stored ErrorInfo keeps the raw message.
     */
    public static String getErrorMsg(String msg) {
        return msg + "  " + "请访问以下链接查看修改方案：http://api.errorcode-docs.example/services/errorcode/home";
    }

    /**
     * Joins the parts with no separator, e.g. ("A", "03", "00001") gives "A0300001".
     */
    public String concatErrorCode(String mainModule, String preModule, String errorCode) {
        return mainModule + preModule + errorCode;
    }

    @Override
    public List<ErrorInfo> getAllConvertError() {
        return errCodeList;
    }

    // 按模块转换原始 BC 错误码
    public String getBCErrorCode(String module, String bcErrorCode, String errorMsg) {
        // Pads to five digits, so "1" becomes "00001"; longer numbers are kept whole. A
        // non-numeric code throws NumberFormatException, which handleError catches.
        String originErrorCode = String.format("%05d", Integer.parseInt(bcErrorCode));
        switch (module) {
            case "01": {
                // For module 01 this exact message forces code 00004, whatever the BC code is.
                if (errorMsg.equals("尚未检测到全部声明的权限")) {
                    return concatErrorCode("A", "01", "00004");
                } else {
                    return concatErrorCode("A", "01", originErrorCode);
                }
            }
            case "03": {
                String code = concatErrorCode("A", "03", originErrorCode);
                // Module 03 remaps BC code 00001 to 00004, giving "A0300004".
                if (originErrorCode.equals("00001")) {
                    code = concatErrorCode("A", "03", "00004");
                }
                return code;
            }
            case "04": {
                String code = concatErrorCode("A", "04", originErrorCode);
                return code;
            }
            case "05": {
                String code = concatErrorCode("A", "05", originErrorCode);
                return code;
            }
            default:
                break;
        }
        // Unknown modules get no "A" prefix, e.g. ("02", "7") gives "0200007".
        return module + originErrorCode;
    }

    // 业务侧错误码转换
    public String getErrorCode(String module, int errorCode) {
        DecimalFormat formatter = null;
        String result = "";
        // A negative code becomes "9" plus its four-digit magnitude, e.g. -12 gives "90012", and
        // module "05" then gives "A0590012". A positive 7 gives "00007".
        if (errorCode < 0) {
            formatter = new DecimalFormat("0000");
            result = "9" + formatter.format(errorCode * -1);
        } else {
            formatter = new DecimalFormat("00000");
            result = formatter.format(errorCode);
        }

        switch (module) {
            case "01": {
                String code = concatErrorCode("A", "01", result);
                return code;
            }
            case "03": {
                String code = concatErrorCode("A", "03", result);
                return code;
            }
            case "04": {
                String code = concatErrorCode("A", "04", result);
                return code;
            }
            case "05": {
                String code = concatErrorCode("A", "05", result);
                return code;
            }
            default:
                break;
        }
        // Unknown modules return the raw number without padding, e.g. 7 gives "7" and -12 gives
        // "-12".
        return errorCode + "";
    }


    /**
     * Only modules 01, 03, 04 and 05 have labels; any other module gets "". The label is used as
     * the config key and as ErrorInfo.module.
     */
    public String getTypeString(String module) {
        switch (module) {
            case "01":
                return "初始化";
            case "03":
                return "广告";
            case "04":
                return "登录";
            case "05":
                return "支付";
        }
        return "";
    }

    @Override
    public void handleError(ErrorConvertEntity errorConvertEntity) {
        try {
            String typeStr = getTypeString(errorConvertEntity.module);
            int errorCode = errorConvertEntity.originErrorCode;
            String bcErrorCode = errorConvertEntity.originBCErrorCode;
            String errorMsg = errorConvertEntity.errorMsg;
            String reportErrorMsg = getErrorMsg(errorConvertEntity.errorMsg);
            String finalCode = "";
            // A non-empty BC code takes priority over the numeric code.
            if (!TextUtils.isEmpty(bcErrorCode)) {
                finalCode = getBCErrorCode(errorConvertEntity.module, bcErrorCode, errorMsg);
            } else {
                finalCode = getErrorCode(errorConvertEntity.module, errorCode);
            }

            // The config is expected as errorCode → category label → codes as keys. If any level
            // is missing, the method returns quietly and nothing is recorded or reported.
            JSONObject regularConfig = RegularConfigManager.getRegularConfig();
            JSONObject errorCodeObj = regularConfig.optJSONObject("errorCode");
            if (errorCodeObj == null) {
                return;
            }

            JSONObject typeObj = errorCodeObj.optJSONObject(typeStr);
            if (typeObj == null) {
                return;
            }
            if (!typeObj.has(finalCode)) {
                return;
            }

            // The module field receives the category label, not the two-digit module code.
            ErrorInfo errorInfo = new ErrorInfo(typeStr, finalCode, errorMsg);
            // Deduplication compares label, code and raw message, so the same code with a
            // different message is recorded and reported again.
            if (!errCodeList.contains(errorInfo)) {
                errCodeList.add(errorInfo);
                ErrorReporter.logError(typeStr, finalCode, reportErrorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class SingletonHolder {
        private static final ErrorConvertServiceImpl instance = new ErrorConvertServiceImpl();
    }
}
