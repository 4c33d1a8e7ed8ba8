// Stand-in for the OPPO push SDK (not served on Maven Central): a pass-through message.
package com.heytap.msp.push.mode;

/**
 * Only four fields here; the SDK's DataMessage also carries task and notify ids, among others.
 */
public class DataMessage {
    private String messageID;
    private String title;
    private String description;
    private String content;

    public DataMessage() {
    }

    public DataMessage(String messageID, String title, String description, String content) {
        this.messageID = messageID;
        this.title = title;
        this.description = description;
        this.content = content;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "DataMessage{messageID='" + messageID + "', title='" + title + "', description='" + description + "', content='" + content + "'}";
    }
}
