// Stand-in for the Xiaomi push SDK (not served on Maven Central): no push service here, so registering yields no regId.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush: push service not available");
    }

    /** Empty: no registration in this host. */
    public static String getRegId(Context context) {
        return "";
    }
}
