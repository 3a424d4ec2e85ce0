// Stand-in for the DouYin OAuth SDK's response base type (com.bytedance.sdk.open.aweme.common.model):
// an error code (0 = success) and message, and the type of the answered request.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
