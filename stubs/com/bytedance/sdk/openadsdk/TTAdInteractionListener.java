// Stand-in for the Pangle/GroMore ad SDK (not served on Maven Central): listener for extra ad events.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map<String, Object> map);
}
