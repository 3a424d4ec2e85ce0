// Stand-in for the DouYin OAuth SDK's API (com.bytedance.sdk.open.douyin.api).
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {
    boolean authorize(Authorization.Request request);

    boolean isAppSupportAuthorization();

    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
