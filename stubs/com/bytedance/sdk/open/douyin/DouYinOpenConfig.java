// Stand-in for the DouYin OAuth SDK's config (com.bytedance.sdk.open.douyin): the client key the
// app is registered under.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
