// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): a rewarded video without content: showing it reports shown, video complete, reward verified (with a transId) and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.UUID;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;
    private TTAdInteractionListener adInteractionListener;

    TTRewardVideoAd(MediationAdEcpmInfo ecpm) {
        mediationManager = new MediationBaseManager(ecpm, false);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdInteractionListener(TTAdInteractionListener listener) {
        this.adInteractionListener = listener;
    }

    /**
     * The reward is always granted here (amount 1, errorCode 0, a random transId) and the ad
     * closes at once, where the SDK grants it only for a watched video.
     */
    public void showRewardVideoAd(Activity activity) {
        if (!mediationManager.isReady()) return;
        mediationManager.setReady(false);
        StandIn.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, 1, "", 0, null);
            Bundle extra = new Bundle();
            extra.putInt("errorCode", 0);
            extra.putString("transId", UUID.randomUUID().toString().replace("-", ""));
            l.onRewardArrived(true, 0, extra);
            l.onAdClose();
        });
    }
}
