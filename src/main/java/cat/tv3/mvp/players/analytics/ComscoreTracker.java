/*
 * Reports one stream's playback to comScore streaming analytics. The constructor opens a playback
 * session, setAdMetadata or setContentMetadata labels what is playing, and onEvent or onEventAt
 * turn player events into notifications. The shared playing flag keeps repeated play or pause
 * events from sending duplicate notifications. end and beginSeek both clear the flag, so the next
 * play is sent.
 */
package cat.tv3.mvp.players.analytics;

import android.text.TextUtils;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;

import java.util.HashMap;

public class ComscoreTracker {

    private StreamingAnalytics streamingAnalytics;
    private String assetId;
    private HashMap<String, String> metadata;
    private boolean playing;

    public ComscoreTracker(String assetId, HashMap<String, String> metadata) {
        this.assetId = assetId;
        this.metadata = metadata;

        // The session is opened here, before any metadata call or event reaches the analytics
        // object.
        streamingAnalytics = new StreamingAnalytics();
        createSession();
    }

    private void end() {
        // While playing, a pause is sent before the end.
        if (playing) {
            playing = false;
            streamingAnalytics.notifyPause();
        }
        streamingAnalytics.notifyEnd();
    }

    private void pause() {
        if (playing) {
            playing = false;
            streamingAnalytics.notifyPause();
        }
    }

    private void play() {
        // Play is sent only when the stream was not playing, so two PLAY events in a row produce
        // one notification.
        if (!playing) {
            playing = true;
            streamingAnalytics.notifyPlay();
        }
    }

    private void seekTo(int position) {
        // position is passed unchanged as the point the stream resumes from.
        streamingAnalytics.startFromPosition(position);
    }
    private void beginSeek() {
        // No pause is sent here. Clearing the flag lets the play that follows SEEK_END notify
        // again.
        playing = false;
        streamingAnalytics.notifySeekStart();
    }

    private void createSession() {
        streamingAnalytics.createPlaybackSession();
    }

    public enum AdPosition {
        PRE, MID, POST
    }

    /**
     * Ad labels start from the asset id and a fixed ns_st_cl. They copy only those listed keys
     * that the content metadata contains, then set ns_st_ad from the position and ns_st_ct from
     * the position and skippability.
     */
    public void setAdMetadata(AdPosition adPosition, Boolean skipable) {
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("c2", assetId);
        m.put("ns_st_cl", "20000");
        if (metadata.containsKey("c3")) m.put("c3", metadata.get("c3"));
        if (metadata.containsKey("c4")) m.put("c4", metadata.get("c4"));
        if (metadata.containsKey("c6")) m.put("c6", metadata.get("c6"));
        if (metadata.containsKey("ns_st_ci")) m.put("ns_st_ci", metadata.get("ns_st_ci"));
        if (metadata.containsKey("ns_st_stc")) m.put("ns_st_stc", metadata.get("ns_st_stc"));
        if (metadata.containsKey("ns_st_tdt")) m.put("ns_st_tdt", metadata.get("ns_st_tdt"));
        if (metadata.containsKey("ns_st_tm")) m.put("ns_st_tm", metadata.get("ns_st_tm"));
        String adName;
        switch (adPosition) {
            case PRE:
                m.put("ns_st_ad", "pre-roll");
                // A skippable ad gets the same ns_st_ct at every position; only non-skippable ads
                // differ by position.
                if (skipable) {
                    adName = "va21";
                } else {
                    adName = "va11";
                }
                m.put("ns_st_ct", adName);

                break;
            case MID:
                m.put("ns_st_ad", "mid-roll");
                if (skipable) {
                    adName = "va21";
                } else {
                    adName = "va12";
                }
                m.put("ns_st_ct", adName);

                break;
            case POST:
                m.put("ns_st_ad", "post-roll");
                if (skipable) {
                    adName = "va21";
                } else {
                    adName = "va13";
                }
                m.put("ns_st_ct", adName);

                break;
            default:
                m.put("ns_st_ad", "1");
                m.put("ns_st_ct", "va00");
                break;
        }

        AdvertisementMetadata adMetadata = (new AdvertisementMetadata.Builder()).customLabels(m).build();
        streamingAnalytics.setMetadata(adMetadata);
    }


    public void setContentMetadata() {
        // Works on a copy, so the stored metadata stays unchanged. c2 is always overwritten with
        // the asset id.
        HashMap<String, String> m = new HashMap<String, String>(metadata);
        m.put("c2", assetId);

        // ns_st_cl and ns_st_ct get defaults only when the metadata lacks them.
        if (!m.containsKey("ns_st_cl")) {
            m.put("ns_st_cl", "20000");
        }
        if (!m.containsKey("ns_st_ct")) {
            String ns_st_ct = "vc00";

            // ns_st_ct comes from ns_st_li. With no ns_st_li it stays vc00. A value of 0 gives
            // vc11, or vc12 when ns_st_ty is 0001, and 1 gives vc13. Any other value, such as 2,
            // adds no ns_st_ct.
            if (m.containsKey("ns_st_li")) {
                String ns_st_li = m.get("ns_st_li");
                switch (ns_st_li) {
                    case "0":
                        // Video Vod
                        ns_st_ct = "vc11";

                        if (m.containsKey("ns_st_ty")) {
                            String ns_st_ty = m.get("ns_st_ty");
                            if (TextUtils.equals(ns_st_ty, "0001")) {
                                // Video Vod Movie
                                ns_st_ct = "vc12";
                            }
                        }
                        break;
                    case "1": //Live
                        ns_st_ct = "vc13";
                        break;
                    default:
                        // Other ns_st_li values leave ns_st_ct unset
                        ns_st_ct = null;
                        break;
                }
            }
            if (ns_st_ct != null) {
                m.put("ns_st_ct", ns_st_ct);
            }
        }

        ContentMetadata metadata = new ContentMetadata.Builder()
                .customLabels(m)
                .build();
        streamingAnalytics.setMetadata(metadata);
    }


    public enum PlaybackEvent {
        PLAY,
        PAUSE,
        END,
        SEEK_START,
        SEEK_END
    }


    /**
     * SEEK_START and SEEK_END have no case here and are ignored; only onEventAt handles seeks.
     */
    public void onEvent(PlaybackEvent event) {
        switch (event) {
            case PLAY:
                play();
                break;
            case PAUSE:
                pause();
                break;
            case END:
                end();
                break;
        }
    }

    /**
     * position is used only by SEEK_END. Every other event behaves as it does in onEvent.
     */
    public void onEventAt(PlaybackEvent event, int position) {
        switch (event) {
            case PLAY:
                play();
                break;
            case PAUSE:
                pause();
                break;
            case END:
                end();
                break;
            case SEEK_START:
                beginSeek();
                break;
            case SEEK_END:
                // After a SEEK_START, playing is false, so this play() sends a notification. When
                // SEEK_END arrives while still playing, it sends none.
                seekTo(position);
                play();
                break;

        }
    }
}
