/*
 * Maps the outcomes of a punishment report to their integer codes 0, 10002 and 10004. getEnum does
 * the reverse lookup by comparing against each constant in turn and returns null for any other
 * code, so callers must handle null; for example, getEnum(10003) gives null.
 */
package com.ss.union.game.sdk.core.base.punish.entity;

/**
 * 处罚上报类型
 */
public enum LGPunishResultEnum {
    LG_PUNISH_RESULT_SUCCESS(0),

    LG_PUNISH_RESULT_TIMEOUT(10002),


    LG_PUNISH_RESULT_FAIL(10004);



    private final int punishResult;


    LGPunishResultEnum(int punishResult) {
        this.punishResult = punishResult;
    }

    public static LGPunishResultEnum  getEnum(int punishResult) {
        if (punishResult == LG_PUNISH_RESULT_SUCCESS.punishResult) {
            return LG_PUNISH_RESULT_SUCCESS;
        }
        if (punishResult == LG_PUNISH_RESULT_TIMEOUT.punishResult) {
            return LG_PUNISH_RESULT_TIMEOUT;
        }

        if (punishResult == LG_PUNISH_RESULT_FAIL.punishResult) {
            return LG_PUNISH_RESULT_FAIL;
        }

        return null;
    }

    public int getPunishResult() {
        return punishResult;
    }
}
