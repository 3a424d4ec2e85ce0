/*
 * Holds one converted error: a category label, a converted code and the raw message. Equality and
 * hashing cover all three fields, so a list can tell when the same error has already been
 * recorded.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.entity;

import java.util.Objects;

public class ErrorInfo {
    public String module;
    public String convertErrorCode;
    public String errorMsg;

    public ErrorInfo(String module, String convertErrorCode, String errorMsg) {
        this.module = module;
        this.convertErrorCode = convertErrorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ErrorInfo.class != o.getClass()) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) o;
        // Objects.equals counts two nulls as equal, so entries with null fields still compare
        // without throwing.
        return Objects.equals(module, errorInfo.module) &&
                Objects.equals(convertErrorCode, errorInfo.convertErrorCode) &&
                Objects.equals(errorMsg, errorInfo.errorMsg);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal entries always share a hash.
        return Objects.hash(module, convertErrorCode, errorMsg);
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "module='" + module + '\'' +
                ", convertErrorCode='" + convertErrorCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
