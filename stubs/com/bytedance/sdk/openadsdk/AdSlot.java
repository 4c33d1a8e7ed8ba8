// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): holds what an ad request asks for.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    private String codeId;
    private int orientation;
    private int adCount = 1;
    private int imgWidth;
    private int imgHeight;
    private int expressWidth;
    private int expressHeight;
    private TTAdLoadType adLoadType = TTAdLoadType.LOAD;
    private MediationAdSlot mediationAdSlot;

    public String getCodeId() { return codeId; }

    public int getOrientation() { return orientation; }

    public int getAdCount() { return adCount; }

    public int getImgAcceptedWidth() { return imgWidth; }

    public int getImgAcceptedHeight() { return imgHeight; }

    public int getExpressViewAcceptedWidth() { return expressWidth; }

    public int getExpressViewAcceptedHeight() { return expressHeight; }

    public TTAdLoadType getAdLoadType() { return adLoadType; }

    public MediationAdSlot getMediationAdSlot() { return mediationAdSlot; }

    public static final class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String codeId) { s.codeId = codeId; return this; }

        public Builder setOrientation(int orientation) { s.orientation = orientation; return this; }

        public Builder setAdCount(int count) { s.adCount = count; return this; }

        public Builder setImageAcceptedSize(int width, int height) { s.imgWidth = width; s.imgHeight = height; return this; }

        public Builder setExpressViewAcceptedSize(int widthDp, int heightDp) { s.expressWidth = widthDp; s.expressHeight = heightDp; return this; }

        public Builder setAdLoadType(TTAdLoadType type) { s.adLoadType = type; return this; }

        public Builder setMediationAdSlot(MediationAdSlot slot) { s.mediationAdSlot = slot; return this; }

        public AdSlot build() { return s; }
    }
}
