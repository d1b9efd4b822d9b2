// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: one media session's state, kept on the device.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one session's play state and playhead and records each event through MobileCore; unlike
 * Adobe's tracker, it sends nothing to a server.
 */
public class MediaTracker {

    private Map<String, Object> media;
    private final Map<String, String> metadata = new HashMap<>();
    private boolean playing;
    private double playhead;

    MediaTracker() {
    }

    public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
        media = mediaInfo;
        metadata.clear();
        if (contextData != null) {
            metadata.putAll(contextData);
        }
        playing = false;
        playhead = 0;
        MobileCore.record("media session start", media);
    }

    public void trackPlay() {
        if (media != null && !playing) {
            playing = true;
            MobileCore.record("media play at " + playhead, media);
        }
    }

    public void trackPause() {
        if (media != null && playing) {
            playing = false;
            MobileCore.record("media pause at " + playhead, media);
        }
    }

    public void updateCurrentPlayhead(double time) {
        playhead = time;
    }

    public void trackComplete() {
        end("media complete");
    }

    public void trackSessionEnd() {
        end("media session end");
    }

    private void end(String hit) {
        if (media != null) {
            MobileCore.record(hit + " at " + playhead, media);
            media = null;
            playing = false;
        }
    }
}
