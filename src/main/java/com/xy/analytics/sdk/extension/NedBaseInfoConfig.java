package com.xy.analytics.sdk.extension;

import com.xy.common.base.XBaseConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Shared properties added to every event: channel, track channel, user, session, the current
 * resource (event_source, resource_id, resource_name) and the extension keys the app puts.
 */
public class NedBaseInfoConfig {

    private static final NedBaseInfoConfig instance = new NedBaseInfoConfig();

    private String channel;
    private String trackChannel;
    private String userId;
    private String sessionId;
    private String eventSource;
    private String resourceId;
    private String resourceName;
    private final Map<String, Object> extension = new LinkedHashMap<>();

    public static NedBaseInfoConfig getInstance() {
        return instance;
    }

    public synchronized void updateChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Re-reads the track channel from XBaseConfig, after the install attribution has set it.
     */
    public synchronized void forceUpdateTrackChannel() {
        this.trackChannel = XBaseConfig.INSTANCE.getTrackChannel();
    }

    public synchronized void updateUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getUserId() {
        return userId;
    }

    /**
     * Starts a new session: current time and a four-digit random suffix.
     */
    public synchronized void forceSessionId() {
        String suffix = "0000" + new Random().nextInt(10000);
        sessionId = System.currentTimeMillis() + "_" + suffix.substring(suffix.length() - 4);
    }

    public synchronized void updateResource(String eventSource, String resourceId, String resourceName) {
        this.eventSource = eventSource;
        this.resourceId = resourceId;
        this.resourceName = resourceName;
    }

    public synchronized void putExtension(String key, Object value) {
        extension.put(key, value);
    }

    public synchronized void putExtension(Map<String, Object> values) {
        extension.putAll(values);
    }

    /**
     * The shared properties as they are now; null values are left out.
     */
    public synchronized JSONObject toJson() {
        if (sessionId == null) {
            forceSessionId();
        }
        if (trackChannel == null) {
            trackChannel = XBaseConfig.INSTANCE.getTrackChannel();
        }
        JSONObject json = new JSONObject();
        try {
            json.putOpt("$channel", channel);
            json.putOpt("$track_channel", trackChannel);
            json.putOpt("$user_id", userId);
            json.putOpt("$session_id", sessionId);
            json.putOpt("event_source", eventSource);
            json.putOpt("resource_id", resourceId);
            json.putOpt("resource_name", resourceName);
            for (Map.Entry<String, Object> entry : extension.entrySet()) {
                json.putOpt(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
