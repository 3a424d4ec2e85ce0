// Stand-in for the DouYin OAuth SDK's request base type (com.bytedance.sdk.open.aweme.common.model).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
