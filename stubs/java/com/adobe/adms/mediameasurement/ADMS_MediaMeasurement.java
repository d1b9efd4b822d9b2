// Stand-in for Adobe's ADMS 3 media measurement, which isn't served: keeps each media's play time and hands its hits to ADMS_Measurement.
package com.adobe.adms.mediameasurement;

import com.adobe.adms.measurement.ADMS_Measurement;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class ADMS_MediaMeasurement {

    private static final ADMS_MediaMeasurement INSTANCE = new ADMS_MediaMeasurement();

    /**
     * This stub only stores trackSeconds, trackMilestones and segmentByMilestones; no periodic or
     * milestone hits are recorded from them.
     */
    public int trackSeconds;
    public String trackMilestones;
    public boolean segmentByMilestones;
    public Hashtable<String, Object> contextDataMapping;

    /** Per open media: {length, offset where playing started or -1, seconds played}. */
    private final Map<String, double[]> sessions = new HashMap<>();

    public static ADMS_MediaMeasurement sharedInstance() {
        return INSTANCE;
    }

    public synchronized void open(String name, double length, String playerName) {
        sessions.put(name, new double[]{length, -1, 0});
        ADMS_Measurement.sharedInstance().record("media open " + name + " length=" + length + " player=" + playerName);
    }

    public synchronized void play(String name, double offset) {
        double[] session = sessions.get(name);
        if (session != null) {
            session[1] = offset;
        }
    }

    public synchronized void stop(String name, double offset) {
        double[] session = sessions.get(name);
        if (session != null && session[1] >= 0) {
            session[2] += Math.max(0, offset - session[1]);
            session[1] = -1;
        }
    }

    public synchronized void close(String name) {
        double[] session = sessions.remove(name);
        if (session != null) {
            ADMS_Measurement.sharedInstance().record("media close " + name + " played=" + session[2] + "s of " + session[0]);
        }
    }
}
