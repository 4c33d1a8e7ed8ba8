// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): the init settings (not read by the stand-in).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {

    public static final class Builder {
        public Builder appId(String appId) { return this; }

        public Builder appName(String appName) { return this; }

        public Builder useMediation(boolean useMediation) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder themeStatus(int themeStatus) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder setMediationConfig(MediationConfig config) { return this; }

        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
