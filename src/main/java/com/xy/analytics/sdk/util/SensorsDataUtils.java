package com.xy.analytics.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class SensorsDataUtils {

    /**
     * The device's ANDROID_ID, or "" when there is no context or it cannot be read.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
