// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): the network, slot and eCPM of the ad that was shown.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    public String getSdkName() { return sdkName; }

    public String getSlotId() { return slotId; }

    public String getEcpm() { return ecpm; }

    public int getReqBiddingType() { return 1; }

    public String getAbTestId() { return ""; }

    public String getSegmentId() { return ""; }

    public String getErrorMsg() { return null; }
}
