// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): mediation init settings (the user segment).
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    private MediationConfigUserInfoForSegment userInfoForSegment;

    public MediationConfigUserInfoForSegment getUserInfoForSegment() { return userInfoForSegment; }

    public static final class Builder {
        private final MediationConfig c = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment segment) {
            c.userInfoForSegment = segment;
            return this;
        }

        public MediationConfig build() { return c; }
    }
}
