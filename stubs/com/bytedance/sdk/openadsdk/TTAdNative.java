// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): every load succeeds with one empty ad (no ad content) carrying its eCPM info; callbacks come on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<? extends TTFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static boolean noCodeId(AdSlot slot) {
        return slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    /**
     * Any slot with a code id loads an ad at once in this stub, with no network request, so
     * no-fill and network errors never reach onError as they can from the SDK.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandIn.post(() -> {
            if (noCodeId(slot)) {
                listener.onError(-1, "no ad code id");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(StandIn.ecpm(slot));
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            if (noCodeId(slot)) {
                listener.onError(-1, "no ad code id");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(StandIn.ecpm(slot));
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandIn.post(() -> {
            if (noCodeId(slot)) {
                listener.onError(-1, "no ad code id");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context, StandIn.ecpm(slot)));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        StandIn.post(() -> {
            if (noCodeId(slot)) {
                listener.onError(-1, "no ad code id");
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, StandIn.ecpm(slot))));
        });
    }

    /**
     * timeoutMs is ignored in this stub, so no splash load ever times out, unlike the SDK, which
     * gives up a load that takes longer than that.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        StandIn.post(() -> {
            if (noCodeId(slot)) {
                listener.onSplashLoadFail(new CSJAdError(-1, "no ad code id"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(StandIn.ecpm(slot));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }
}
