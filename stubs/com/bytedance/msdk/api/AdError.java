// Stand-in for the mediation ad SDK's error value (com.bytedance.msdk.api.AdError): a code and a
// message, read directly by the callers.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
