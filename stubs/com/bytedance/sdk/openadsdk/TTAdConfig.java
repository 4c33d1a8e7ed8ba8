// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): holds the init settings.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    private String appId;
    private String appName;
    private boolean useMediation;
    private boolean debug;
    private int themeStatus;
    private boolean supportMultiProcess;
    private MediationConfig mediationConfig;

    public String getAppId() { return appId; }

    public String getAppName() { return appName; }

    public boolean isUseMediation() { return useMediation; }

    public boolean isDebug() { return debug; }

    public int getThemeStatus() { return themeStatus; }

    public boolean isSupportMultiProcess() { return supportMultiProcess; }

    public MediationConfig getMediationConfig() { return mediationConfig; }

    public static final class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { c.appId = appId; return this; }

        public Builder appName(String appName) { c.appName = appName; return this; }

        public Builder useMediation(boolean useMediation) { c.useMediation = useMediation; return this; }

        public Builder debug(boolean debug) { c.debug = debug; return this; }

        public Builder themeStatus(int themeStatus) { c.themeStatus = themeStatus; return this; }

        public Builder supportMultiProcess(boolean support) { c.supportMultiProcess = support; return this; }

        public Builder setMediationConfig(MediationConfig config) { c.mediationConfig = config; return this; }

        public TTAdConfig build() { return c; }
    }
}
