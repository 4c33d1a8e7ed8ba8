// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): whether a load is a preload or a load for immediate show.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
