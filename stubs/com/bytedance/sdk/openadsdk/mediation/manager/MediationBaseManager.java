// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): per-ad mediation info: the shown eCPM, whether the ad is ready to show and whether it is an express ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;
    private final boolean express;
    private boolean ready = true;

    public MediationBaseManager(MediationAdEcpmInfo showEcpm, boolean express) {
        this.showEcpm = showEcpm;
        this.express = express;
    }

    public MediationAdEcpmInfo getShowEcpm() { return showEcpm; }

    public boolean isReady() { return ready; }

    public void setReady(boolean ready) { this.ready = ready; }

    public boolean isExpress() { return express; }
}
