// Stand-in for the mediation ad SDK's custom-adapter error (com.bytedance.msdk.api.v2.ad.custom):
// the code and message an adapter answers a failure with.
package com.bytedance.msdk.api.v2.ad.custom;

public class GMCustomAdError {
    private final int code;
    private final String message;

    public GMCustomAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
