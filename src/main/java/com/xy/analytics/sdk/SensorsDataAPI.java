/*
 * Keeps one shared instance that queues analytics events and posts them. startWithConfigOptions
 * stores the application context and options, then flushes anything tracked earlier. track builds
 * an event from shared properties plus the caller's, adds it to the queue under the instance lock
 * and flushes. flush hands work to a single background thread. That thread copies the queue, posts
 * the copy and removes those events only after a 2xx response. The queue and the options are read
 * and written under the same lock.
 */
package com.xy.analytics.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.xy.analytics.sdk.extension.NedBaseInfoConfig;
import com.xy.analytics.sdk.extension.NedPointInfoConfig;
import com.xy.analytics.sdk.util.SensorsDataUtils;
import com.xy.common.base.XBaseConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Analytics SDK: each tracked event gets the shared properties and is kept in a queue, which is
 * posted as a JSON array to the server URL of the start options. Events stay queued while there is
 * no URL or an upload fails, and go out with the next upload.
 */
public class SensorsDataAPI {

    private static final String TAG = "SA.SensorsDataAPI";

    /**
     * This is created on first use inside sharedInstance, under the class lock.
     */
    private static SensorsDataAPI instance;

    private Context context;
    /**
     * The URL starts null, so events tracked before start stay queued.
     */
    private SAConfigOptions options = new SAConfigOptions(null);
    private boolean trackFragmentAppViewScreen;
    private boolean heatMapEnabled;
    /**
     * Guarded by this. An entry leaves only after an upload that contained it succeeds.
     */
    private final List<JSONObject> pendingEvents = new ArrayList<>();
    /**
     * One thread runs uploads one at a time in order. A later task therefore sees the queue after
     * an earlier one has removed its batch.
     */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    private SensorsDataAPI() {
    }

    /**
     * The class lock keeps two callers from each creating an instance.
     */
    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public static SensorsDataAPI startWithConfigOptions(Context context, SAConfigOptions options) {
        SensorsDataAPI api = sharedInstance();
        synchronized (api) {
            // Keeping the application context means no activity is held. A null context stays
            // null.
            api.context = context == null ? null : context.getApplicationContext();
            // Null options keep the current ones. A second start with options replaces the first.
            if (options != null) {
                api.options = options;
            }
        }
        // This sends anything tracked before start, now that a URL may exist.
        api.flush();
        return api;
    }

    public synchronized void trackFragmentAppViewScreen() {
        trackFragmentAppViewScreen = true;
    }

    public synchronized void enableHeatMap() {
        heatMapEnabled = true;
    }

    public void track(String eventName, JSONObject properties) {
        // A null or empty name drops the event with no error.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            // The shared properties start from the base info JSON, and fixed device and app fields
            // are added to it.
            JSONObject props = NedBaseInfoConfig.getInstance().toJson();
            props.put("$lib", "Android");
            props.put("$os", "Android");
            props.put("$os_version", Build.VERSION.RELEASE);
            props.put("$manufacturer", Build.MANUFACTURER);
            props.put("$model", Build.MODEL);
            props.put("$app_version", XBaseConfig.INSTANCE.getAppVersion());
            props.putOpt("$app_key", NedPointInfoConfig.getInstance().getAppKey());
            // The caller's properties come last, so they win over shared ones with the same name.
            if (properties != null) {
                Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // opt keeps each value's type, including nested objects and arrays.
                    props.put(key, properties.opt(key));
                }
            }
            String userId = NedBaseInfoConfig.getInstance().getUserId();
            event.put("type", "track");
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            // The user id is used when it is set. Otherwise the context's Android ID is used.
            event.put("distinct_id", TextUtils.isEmpty(userId) ? SensorsDataUtils.getAndroidID(context) : userId);
            event.put("properties", props);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure drops this one event before it reaches the queue.
            return;
        }
        // The lock is needed because the uploader thread copies and trims this list.
        synchronized (this) {
            pendingEvents.add(event);
            if (options.logEnabled) {
                Log.d(TAG, event.toString());
            }
        }
        // Every track schedules an upload. With three quick calls, the first task may send all
        // three, and the later two find an empty queue and return.
        flush();
    }

    /**
     * Posts the queued events in the background; nothing is sent while there is no server URL.
     */
    public void flush() {
        // This runs on the uploader thread, so the caller returns at once.
        uploader.execute(() -> {
            String serverUrl;
            List<JSONObject> batch;
            synchronized (this) {
                // The URL is read under the lock because start may swap the options.
                serverUrl = options.serverUrl;
                if (TextUtils.isEmpty(serverUrl) || pendingEvents.isEmpty()) {
                    return;
                }
                // The copy lets track keep appending during the post. Events added meanwhile stay
                // for the next flush.
                batch = new ArrayList<>(pendingEvents);
            }
            if (upload(serverUrl, batch)) {
                synchronized (this) {
                    // JSONObject compares by identity, so this removes exactly the sent objects.
                    // On failure nothing is removed, and the batch goes out with the next flush.
                    pendingEvents.removeAll(batch);
                }
            }
        });
    }

    /**
     * Returns true only for a 2xx status. Any exception returns false.
     */
    private boolean upload(String serverUrl, List<JSONObject> batch) {
        HttpURLConnection conn = null;
        try {
            // The whole batch goes as one JSON array encoded in UTF-8.
            byte[] body = new JSONArray(batch).toString().getBytes(StandardCharsets.UTF_8);
            conn = (HttpURLConnection) new URL(serverUrl).openConnection();
            conn.setRequestMethod("POST");
            // Connecting and reading each wait at most 10 seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The stream is closed before the response code is read, which completes the request
            // body.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            // A 204 returns true. A 302 or 500 returns false, so the batch stays queued.
            int code = conn.getResponseCode();
            if (options.logEnabled) {
                Log.d(TAG, "upload " + batch.size() + " events: " + code);
            }
            return code >= 200 && code < 300;
        } catch (Exception e) {
            if (options.logEnabled) {
                Log.w(TAG, "upload failed", e);
            }
            return false;
        } finally {
            if (conn != null) {
                // This runs in every outcome, so each upload releases its connection.
                conn.disconnect();
            }
        }
    }
}
