/*
 * Holds one lazily created instance that starts the SensorsDataAPI tracker once and forwards
 * events and extra parameters to it. initAnalyse reads the app key, channel, upload address and
 * log flag from XBaseConfig and pushes the key and channel into NedPointInfoConfig and
 * NedBaseInfoConfig. It then starts the tracker, which track reaches through
 * SensorsDataAPI.sharedInstance(). The remaining methods write the user id, session and extension
 * values into NedBaseInfoConfig.
 */
package com.xy.analytics.sdk;

import com.xy.analytics.sdk.extension.NedBaseInfoConfig;
import com.xy.analytics.sdk.extension.NedPointInfoConfig;
import com.xy.analytics.sdk.util.SensorsDataUtils;
import com.xy.common.base.XBaseConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class AnalysisManager {

    private static AnalysisManager instance;

    private AnalysisManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AnalysisManager getInstance() {
        if (instance == null) {
            synchronized (AnalysisManager.class) {
                if (instance == null) {
                    instance = new AnalysisManager();
                }
            }
        }
        return instance;
    }

    private boolean initFinish = false;

    public synchronized void initAnalyse() {
        if (initFinish) {
            return;
        }
        // The flag is set before the setup steps, so a later call returns at once even if this one
        // threw partway.
        initFinish = true;
        NedPointInfoConfig.getInstance().updateAppKey(XBaseConfig.INSTANCE.getAppKey());
        NedBaseInfoConfig.getInstance().updateChannel(XBaseConfig.INSTANCE.getAppChannel());
        String SA_SERVER_URL = XBaseConfig.INSTANCE.getTrackUploadAddress();
        SAConfigOptions saConfigOptions = new SAConfigOptions(SA_SERVER_URL);
        //可视化采集属性
        saConfigOptions.enableLog(XBaseConfig.INSTANCE.isWatchAnalysisLog()).enableJavaScriptBridge(true)
                .enableVisualizedAutoTrack(true)
                .enableVisualizedAutoTrackConfirmDialog(true);
        // The tracker is started with the configured options before sharedInstance() is used for
        // fragment page views and the heat map.
        SensorsDataAPI.startWithConfigOptions(XBaseConfig.INSTANCE.getApplication(), saConfigOptions);
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        SensorsDataAPI.sharedInstance().enableHeatMap();
    }

    public void forceSessionId() {
        NedBaseInfoConfig.getInstance().forceSessionId();
    }

    public void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public void updateParamForAnalytics(String key, String value) {
        NedBaseInfoConfig.getInstance().putExtension(key, value);
    }

    public void updateParamForAnalytics(HashMap<String, Object> extension) {
        // A null or empty map is ignored.
        if (extension == null || extension.isEmpty()) {
            return;
        }
        NedBaseInfoConfig.getInstance().putExtension(extension);
    }

    public void updateUserId(String userId) {
        NedBaseInfoConfig.getInstance().updateUserId(userId);
    }

    public String getAndroidId() {
        return SensorsDataUtils.getAndroidID(XBaseConfig.INSTANCE.getApplication());
    }

}
