package com.xy.awake.recall.consts;

/**
 * 召回推送sdk枚举类：JPush, and the phone maker's push channels.
 */
public enum SDK_FACTORY {

    /**
     * Each value is the fully qualified name of an IPushSDK, created by reflection.
     */
    SDK_JPUSH("com.xy.awake.xypush.JPushSDK"),
    SDK_PHONE_PUSH("com.xy.awake.xypush.PhoneSDK");

    String sdkName;

    SDK_FACTORY(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkName() {
        return sdkName;
    }
}
