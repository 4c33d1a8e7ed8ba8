// Stand-in for the vivo push SDK (not served on Maven Central): a pass-through message.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UnvarnishedMessage {
    private long msgId;
    private String message;
    private String tragetContent;
    private Map<String, String> params = new HashMap<>();

    public UnvarnishedMessage() {
    }

    public UnvarnishedMessage(long msgId, String message, String tragetContent, Map<String, String> params) {
        this.msgId = msgId;
        this.message = message;
        this.tragetContent = tragetContent;
        this.params = params;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMessage() {
        return message;
    }

    public String getTragetContent() {
        return tragetContent;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "UnvarnishedMessage{msgId=" + msgId + ", message='" + message + "', tragetContent='" + tragetContent + "', params=" + params + "}";
    }
}
