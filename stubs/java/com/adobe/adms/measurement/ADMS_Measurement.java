// Stand-in for Adobe's ADMS 3 measurement library, which isn't served: keeps the variables and the hits on the device, sends nothing.
package com.adobe.adms.measurement;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ADMS_Measurement {

    private static final String TAG = "ADMS";
    private static final int MAX_HITS = 100;
    private static final ADMS_Measurement INSTANCE = new ADMS_Measurement();

    private String account;
    private String trackingServer;
    private boolean debugLogging;
    private final Map<Integer, String> evars = new TreeMap<>();
    private final Map<Integer, String> props = new TreeMap<>();
    private String channel;
    private String appState;
    private final List<String> hits = new ArrayList<>();

    public static ADMS_Measurement sharedInstance() {
        return INSTANCE;
    }

    public static ADMS_Measurement sharedInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void configureMeasurement(String account, String trackingServer) {
        this.account = account;
        this.trackingServer = trackingServer;
    }

    public synchronized void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    public synchronized void clearVars() {
        evars.clear();
        props.clear();
        channel = null;
        appState = null;
    }

    public synchronized void setEvar(int number, String value) {
        evars.put(number, value);
    }

    public synchronized void setProp(int number, String value) {
        props.put(number, value);
    }

    public synchronized String getProp(int number) {
        return props.get(number);
    }

    public synchronized void setChannel(String channel) {
        this.channel = channel;
    }

    public synchronized void setAppState(String appState) {
        this.appState = appState;
    }

    public void track() {
        record("pageName=" + appState);
    }

    public void trackEvents(String events) {
        record("events=" + events);
    }

    public void trackLink(String linkUrl, String linkType, String linkName,
                          Hashtable<String, Object> contextData, Hashtable<String, Object> variables) {
        record("link=" + linkUrl + " type=" + linkType + " name=" + linkName
                + " context=" + contextData + " vars=" + variables);
    }

    /** Keeps a hit with the current variables; the report server is not contacted. */
    public synchronized void record(String what) {
        String hit = account + "@" + trackingServer + " " + what + " channel=" + channel
                + " eVars=" + evars + " props=" + props;
        // Only the newest 100 hits are kept here: once the list is full, the oldest hit is dropped
        // before the new one is added.
        if (hits.size() == MAX_HITS) {
            hits.remove(0);
        }
        hits.add(hit);
        if (debugLogging) {
            Log.d(TAG, hit);
        }
    }
}
