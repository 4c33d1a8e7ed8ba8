package com.xy.analytics.sdk.extension;

/**
 * Point (event) level settings sent with every event: the app key.
 */
public class NedPointInfoConfig {

    private static final NedPointInfoConfig instance = new NedPointInfoConfig();

    private String appKey;

    public static NedPointInfoConfig getInstance() {
        return instance;
    }

    public synchronized void updateAppKey(String appKey) {
        this.appKey = appKey;
    }

    public synchronized String getAppKey() {
        return appKey;
    }
}
