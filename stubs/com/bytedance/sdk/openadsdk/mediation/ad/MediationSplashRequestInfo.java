// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): the fallback network slot for splash requests.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
