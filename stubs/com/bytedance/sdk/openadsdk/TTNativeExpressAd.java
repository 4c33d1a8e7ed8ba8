// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): a banner whose rendered view is empty: render reports success with that view, then shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final MediationBaseManager mediationManager;
    private View expressAdView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    TTNativeExpressAd(Context context, MediationAdEcpmInfo ecpm) {
        mediationManager = new MediationBaseManager(ecpm, true);
        expressAdView = new View(context);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Render always succeeds here with an empty 0 by 0 view, where the SDK lays out the banner and
     * can call onRenderFail.
     */
    public void render() {
        StandIn.post(() -> {
            ExpressAdInteractionListener l = listener;
            if (l == null || destroyed) return;
            l.onRenderSuccess(expressAdView, 0f, 0f);
            l.onAdShow(expressAdView, 0);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        dislikeCallback = null;
        expressAdView = null;
    }
}
