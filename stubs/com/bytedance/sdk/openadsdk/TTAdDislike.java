// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): the dislike menu callback (the stand-in never shows the menu).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
