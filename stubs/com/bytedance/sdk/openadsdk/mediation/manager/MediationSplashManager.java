// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): mediation info of a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager extends MediationBaseManager {
    public MediationSplashManager(MediationAdEcpmInfo showEcpm) {
        super(showEcpm, false);
    }
}
