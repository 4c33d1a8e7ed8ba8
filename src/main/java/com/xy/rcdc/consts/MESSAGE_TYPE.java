/*
 * Maps each vendor constant to the fully qualified class name of its pass-through message type.
 * The name is readable both from the public field messageClass and through getMessageClass.
 */
package com.xy.rcdc.consts;

/**
 * 透传消息类型
 */
public enum MESSAGE_TYPE {

    JPUSH("cn.jpush.android.api.CustomMessage"),
    HUAWEI("com.huawei.hms.push.RemoteMessage"),
    OPPO("com.heytap.msp.push.mode.DataMessage"),
    VIVO("com.vivo.push.model.UnvarnishedMessage"),
    XIAOMI("com.xiaomi.mipush.sdk.MiPushMessage");

    public String messageClass;

    MESSAGE_TYPE(String messageClass) {
        this.messageClass = messageClass;
    }

    public String getMessageClass() {
        return messageClass;
    }
}
