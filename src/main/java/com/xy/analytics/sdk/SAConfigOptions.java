/*
 * Collects the start settings in fields that the SDK reads directly. Each enable method returns
 * the same object, so calls can be chained.
 */
package com.xy.analytics.sdk;

/**
 * Options the analytics SDK is started with: the upload address and the switches the app turns on.
 */
public class SAConfigOptions {

    /**
     * This may be null, as in the SDK's default options. The SDK then keeps events queued instead
     * of sending them.
     */
    String serverUrl;
    /**
     * The SDK reads this to log each event and each upload result.
     */
    boolean logEnabled;
    boolean javaScriptBridgeEnabled;
    boolean visualizedAutoTrackEnabled;
    boolean visualizedAutoTrackConfirmDialogEnabled;

    /**
     * Only the URL is set here. Every switch starts false until its enable method is called.
     */
    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * This returns this, so several switches can be set in one expression.
     */
    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        this.javaScriptBridgeEnabled = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        this.visualizedAutoTrackEnabled = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrackConfirmDialog(boolean enable) {
        this.visualizedAutoTrackConfirmDialogEnabled = enable;
        return this;
    }
}
