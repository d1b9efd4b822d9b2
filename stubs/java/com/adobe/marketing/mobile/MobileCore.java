// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: keeps its state and hits on the device, sends nothing.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MobileCore {

    static final String TAG = "AdobeMobile";
    private static final int MAX_HITS = 100;

    static Application application;
    static String appId;
    static final Set<String> extensions = new HashSet<>();
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;
    private static boolean lifecycleRunning;
    private static int lifecycleLaunches;
    private static final List<String> hits = new ArrayList<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
        if (status == MobilePrivacyStatus.OPT_OUT) {
            synchronized (hits) {
                hits.clear();
            }
        }
    }

    public static void start(AdobeCallback<Object> callback) {
        if (callback != null) {
            // The callback runs at once on the caller's thread, while the SDK calls it only once
            // the registered extensions are set up.
            callback.call(null);
        }
    }

    public static void configureWithAppID(String id) {
        // The SDK downloads the remote configuration for this id, but here the id is only stored,
        // and record keeps hits once it is set.
        appId = id;
    }

    public static void lifecycleStart(Map<String, String> additionalData) {
        if (!lifecycleRunning) {
            lifecycleRunning = true;
            lifecycleLaunches++;
            record("lifecycle start #" + lifecycleLaunches, additionalData);
        }
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static void trackState(String state, Map<String, String> contextData) {
        record("state " + state, contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        record("action " + action, contextData);
    }

    /** Hits are kept (not sent) once configured, and dropped while the user has opted out. */
    static void record(String hit, Map<String, ?> data) {
        if (appId == null || privacyStatus == MobilePrivacyStatus.OPT_OUT) {
            return;
        }
        String line = hit + " " + (data == null ? new HashMap<>() : data);
        synchronized (hits) {
            if (hits.size() == MAX_HITS) {
                hits.remove(0);
            }
            hits.add(line);
        }
        Log.d(TAG, line);
    }
}
