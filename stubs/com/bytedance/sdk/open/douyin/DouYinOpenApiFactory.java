// Stand-in for the DouYin OAuth SDK's entry point (com.bytedance.sdk.open.douyin): init keeps the
// config that later authorization calls use.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig config;

    public static void init(DouYinOpenConfig openConfig) {
        config = openConfig;
    }
}
