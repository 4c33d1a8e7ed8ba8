// Stand-in for the JPush SDK (not served on Maven Central): init issues this install's registration id
// (kept in preferences) and hands it to the app's receiver, as the push service would; no messages come.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class JPushInterface {
    private static boolean debugMode;

    public static final String ACTION_RECEIVER = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    public static void init(Context context) {
        context.sendBroadcast(new Intent(ACTION_RECEIVER).setPackage(context.getPackageName())
                .putExtra("registrationId", getRegistrationID(context)));
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static String getRegistrationID(Context context) {
        android.content.SharedPreferences store = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = store.getString("registrationId", null);
        if (id == null) {
            id = Long.toHexString(new java.security.SecureRandom().nextLong());
            store.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
