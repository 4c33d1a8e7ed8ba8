/*
 * Maps each push vendor constant to a fully qualified class name string, read back through
 * getSdkName; the enum holds no other state.
 */
package com.xy.push.consts;

/**
 * 推送sdk类型枚举类
 */
public enum SDK_TYPE {

    JPUSH("com.xy.push.JPushSDK"),
    HUAWEI("com.xy.push.HuaweiSDK"),
    OPPO("com.xy.push.OppoSDK"),
    VIVO("com.xy.push.VivoSDK"),
    XIAOMI("com.xy.push.XiaomiSDK");

    String sdkName;

    SDK_TYPE(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkName() {
        return sdkName;
    }
}
