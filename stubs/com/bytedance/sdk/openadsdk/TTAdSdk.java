// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): init and start always succeed; the ad manager hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Mediation settings that can change after init (the user segment; not kept). */
    public static final class MediationManager {
        public void setUserInfoForSegment(MediationConfigUserInfoForSegment segment) {
        }
    }

    /** Creates ad loaders for an activity. */
    public static final class AdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }

    private static TTAdConfig config;
    private static final MediationManager MEDIATION_MANAGER = new MediationManager();
    private static final AdManager AD_MANAGER = new AdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        StandIn.post(() -> {
            if (config == null) {
                if (callback != null) callback.fail(-1, "TTAdSdk.init was not called");
                return;
            }
            if (callback != null) callback.success();
        });
    }

    public static MediationManager getMediationManager() {
        return MEDIATION_MANAGER;
    }

    public static AdManager getAdManager() {
        return AD_MANAGER;
    }
}
