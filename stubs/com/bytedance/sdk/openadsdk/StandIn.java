// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): shared helper; SDK callbacks arrive on the main thread after the call, as the SDK delivers them.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static MediationAdEcpmInfo ecpm(AdSlot slot) {
        return new MediationAdEcpmInfo("pangle", slot == null ? null : slot.getCodeId(), "0");
    }
}
