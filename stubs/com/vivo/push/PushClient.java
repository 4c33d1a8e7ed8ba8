// Stand-in for the vivo push SDK (not served on Maven Central): push is not supported here; turning push on reports a failure state and no regId.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** State reported when the push service is not available. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void checkManifest() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    /** Empty: no registration in this host. */
    public String getRegId() {
        return "";
    }
}
