// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): a splash ad without content: once shown in its container it reports shown, then closed (skipped).
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final MediationSplashManager mediationManager;
    private SplashAdListener listener;

    CSJSplashAd(MediationAdEcpmInfo ecpm) {
        mediationManager = new MediationSplashManager(ecpm);
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        StandIn.post(() -> {
            SplashAdListener l = listener;
            if (l == null) return;
            l.onSplashAdShow(this);
            l.onSplashAdClose(this, 1);
        });
    }
}
