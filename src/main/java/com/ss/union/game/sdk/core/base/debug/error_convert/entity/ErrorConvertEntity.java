package com.ss.union.game.sdk.core.base.debug.error_convert.entity;

/**
 * A module error to convert: either a numeric business code or a behaviour-check (BC) code string.
 */
public class ErrorConvertEntity {
    public String module;
    public int originErrorCode;
    public String originBCErrorCode;
    public String errorMsg;

    /**
     * Only one code is set per entity: this constructor leaves originBCErrorCode null, the other
     * leaves originErrorCode 0.
     */
    public ErrorConvertEntity(String module, int originErrorCode, String errorMsg) {
        this.module = module;
        this.originErrorCode = originErrorCode;
        this.errorMsg = errorMsg;
    }

    public ErrorConvertEntity(String module, String originBCErrorCode, String errorMsg) {
        this.module = module;
        this.originBCErrorCode = originBCErrorCode;
        this.errorMsg = errorMsg;
    }
}
