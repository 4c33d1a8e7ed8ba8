// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): the user segment the app reports (user, channels and custom key/values; not read by the stand-in).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    private String userId;
    private String channel;
    private String subChannel;
    private Map<String, String> customInfos;

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getSubChannel() { return subChannel; }

    public void setSubChannel(String subChannel) { this.subChannel = subChannel; }

    public Map<String, String> getCustomInfos() { return customInfos; }

    public void setCustomInfos(Map<String, String> customInfos) { this.customInfos = customInfos; }
}
