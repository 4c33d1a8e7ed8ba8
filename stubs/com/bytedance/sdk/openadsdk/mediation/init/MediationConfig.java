// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): mediation init settings (not read by the stand-in).
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    public static final class Builder {
        private final MediationConfig c = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment segment) {
            return this;
        }

        public MediationConfig build() { return c; }
    }
}
