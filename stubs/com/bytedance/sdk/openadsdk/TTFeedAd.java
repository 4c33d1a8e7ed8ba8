// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): an express feed ad whose view is empty: render reports success with that view, then shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFeedAd {
    private final MediationBaseManager mediationManager;
    private final View adView;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTFeedAd(Context context, MediationAdEcpmInfo ecpm) {
        mediationManager = new MediationBaseManager(ecpm, true);
        adView = new View(context);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public View getAdView() {
        return adView;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * Rendering always succeeds here with an empty view sized 0 by 0, where the SDK lays out real
     * content and can report onRenderFail.
     */
    public void render() {
        StandIn.post(() -> {
            MediationExpressRenderListener l = renderListener;
            if (l == null) return;
            l.onRenderSuccess(adView, 0f, 0f, true);
            l.onAdShow();
        });
    }
}
