// Stand-in for the Xiaomi push SDK (not served on Maven Central): a pass-through or notification message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only the id, title, content, user account and extras; the Xiaomi SDK's message also
 * carries fields such as description, alias and topic.
 */
public class MiPushMessage implements Serializable {
    private String messageId;
    private String title;
    private String content;
    private String userAccount;
    private Map<String, String> extra = new HashMap<>();

    public MiPushMessage() {
    }

    public MiPushMessage(String messageId, String title, String content, String userAccount, Map<String, String> extra) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.userAccount = userAccount;
        this.extra = extra;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId='" + messageId + "', title='" + title + "', content='" + content + "', extra=" + extra + "}";
    }
}
