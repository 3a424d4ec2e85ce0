/*
 * Shared string keys for the behaviour-check config: TYPE_* and MODULE_* values are looked up as
 * nested JSON object names in BehaviourCheckError.create, and KEY_* values name fields inside a
 * stage or default entry.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

public interface BehaviourCheckConstants {
    String TYPE_STATIC = "static";
    String TYPE_PARAM = "param";
    String TYPE_BEHAVIOR = "behavior";
    String TYPE_API = "api";
    String TYPE_PERMISSION = "permission";

    String MODULE_INIT = "初始化";
    String MODULE_AD = "广告";
    String MODULE_LOGIN = "登录";
    String MODULE_PAY = "支付";
    String MODULE_CONVERSION = "深度转化";

    String KEY_ERROR_CODE = "errorCode";
    String KEY_ERROR = "error";
    String KEY_GUIDE = "guide";
    String KEY_BLOCK = "block";
    String KEY_DOC = "doc";
    String KEY_DEFAULT = "default";


    /**
     * Stage values are compared as strings, so the reporters pass String.valueOf of an int stage,
     * e.g. 1 becomes "1".
     */
    interface LoadStageOneTwo {
        String STAGE_ONE = "1";
        String STAGE_TWO = "2";
    }

    interface ConversionStageOneTwo {
        String STAGE_ONE = "1";
        String STAGE_TWO = "2";
    }

    interface ConversionStageTwo {
        String STAGE_TWO = "2";
    }

    interface ConversionStageOne {
        String STAGE_ONE = "1";
    }


}
