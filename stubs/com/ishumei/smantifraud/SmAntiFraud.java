// Stand-in for the device-id SDK (not served on Maven Central): create() gives this install a local id (a UUID kept in the app's preferences) and reports it to the server-id callback.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SmAntiFraud {
    public interface IServerSmidCallback {
        void onSuccess(String boxId);

        void onError(int code);
    }

    public static class SmOption {
        public String organization;
        public String appId;
        public String publicKey;
    }

    private static IServerSmidCallback callback;

    private SmAntiFraud() {
    }

    public static void registerServerIdCallback(IServerSmidCallback serverIdCallback) {
        callback = serverIdCallback;
    }

    public static void create(Context context, SmOption option) {
        SharedPreferences prefs = context.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", id).apply();
        }
        if (callback != null) callback.onSuccess(id);
    }
}
