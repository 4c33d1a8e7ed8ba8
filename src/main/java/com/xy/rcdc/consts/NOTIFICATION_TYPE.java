/*
 * Pairs each vendor constant with a type name string for notification-bar messages. Three
 * constants share the same string, so a lookup from name back to constant would not be unique.
 */
package com.xy.rcdc.consts;

/**
 * 系统通知栏消息类型
 */
public enum NOTIFICATION_TYPE {

    JPUSH("android.os.Bundle"),
    HUAWEI("kotlin.String"),
    OPPO("kotlin.String"),
    VIVO("kotlin.String"),
    XIAOMI("com.xiaomi.mipush.sdk.MiPushMessage");

    public String messageClass;

    NOTIFICATION_TYPE(String messageClass) {
        this.messageClass = messageClass;
    }

    public String getMessageClass() {
        return messageClass;
    }
}
