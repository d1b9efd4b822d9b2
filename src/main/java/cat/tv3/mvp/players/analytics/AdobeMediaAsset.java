/*
 * Wraps one audio item for media analytics. The constructor reads the item's fields from a JSON
 * config and keeps only its eVar and prop parameters as tracking context. The playback methods
 * forward events to one tracker per instance: start opens a session and then reports play, pause
 * ends the session, stop reports completion, seek moves the playhead and mute reports a pause.
 * Every tracker call is skipped when the tracker is null.
 */
package cat.tv3.mvp.players.analytics;

import android.text.TextUtils;

import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MediaTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdobeMediaAsset {
    /**
     * Created when the object is built, so each asset reports through its own tracker.
     */
    private final MediaTracker tracker = Media.createTracker();
    private String mediaId;
    private String name;
    private String accountId;
    private String mediaType;
    private String chapter;
    private boolean live;
    private String player;
    private String type;
    private int durationSeconds;
    private HashMap<String, String> params;
    private boolean playing;

    public AdobeMediaAsset(JSONObject config) {
        accountId = config.optString("compte");
        mediaId = config.optString("id");
        mediaType = config.optString("mediaType");
        chapter = config.optString("op-capitol");
        name = config.optString("nom");
        durationSeconds = config.optInt("durada");
        player = config.optString("reproductor");
        live = config.optBoolean("directe");
        type = config.optString("tipus");
        // A missing parametres object yields an empty map, not null.
        params = parseParams(config.optJSONObject("parametres"));
    }

    private HashMap<String, String> parseParams(JSONObject jsonObject) {
        HashMap<String, String> result = new HashMap<>();
        if (jsonObject != null) {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                try {
                    String key = keys.next();
                    // Only keys beginning with eVar or prop are kept. eVar keys are renamed, so
                    // eVar20 becomes evar20, and prop keys keep their name.
                    if (key.startsWith("eVar")){
                        result.put(key.replace("eVar", "evar"), jsonObject.getString(key));
                    } else if (key.startsWith("prop")){
                        result.put(key, jsonObject.getString(key));
                    }
                } catch (JSONException e) {
                    // unreacheable
                }
            }
            // Normalisation runs only when a parametres object was present.
            normalizeParams(result);
        }
        return result;
    }

    private void normalizeParams(HashMap<String, String> params) {
        // For live items (evar20 is Directe) whose evar23 is No Informat, evar23 and prop23 both
        // take evar22 plus .app. For example, evar22 abc gives abc.app. Nothing changes when
        // evar22 is also No Informat.
        if ("Directe".equals(params.get("evar20"))) {
            if ("No Informat".equals(params.get("evar23")) && !"No Informat".equals(params.get("evar22"))) {
                String app = params.get("evar22") + ".app";
                params.put("evar23", app);
                params.put("prop23", app);
            }
        } else if ("Diferit".equals(params.get("evar20"))) {
            // For Diferit items, evar3 must parse as an integer. Otherwise, including when evar3
            // is absent, both evar3 and prop3 are dropped.
            String e = params.get("evar3");
            try {
                Integer.valueOf(e);
            } catch (Exception exception) {
                params.remove("evar3");
                params.remove("prop3");
            }
        }
    }

    public boolean isSameContent(AdobeMediaAsset asset) {
        // Both assets must carry evar10, so two assets without it never count as the same content.
        return (params.containsKey("evar10") && asset.params.containsKey("evar10")) && TextUtils.equals(params.get("evar10"), asset.params.get("evar10"));
    }

    /**
     * Changes and returns the given asset. Each of its values that contains a tilde is replaced by
     * this asset's value for the same key, or by No Informat when this asset lacks that key.
     */
    public AdobeMediaAsset fillUnknownParams(AdobeMediaAsset conviva) {
        for (Map.Entry<String, String> item : conviva.params.entrySet()) {
            if (item.getValue().contains("~")){
                if (this.params.containsKey(item.getKey())){
                    conviva.params.put(item.getKey(), this.params.get(item.getKey()));
                } else {
                    conviva.params.put(item.getKey(), "No Informat");
                }
            }
        }
        return conviva;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
        if (tracker != null) tracker.trackSessionEnd();
    }

    public void stop() {
        playing = false;
        if (tracker != null) tracker.trackComplete();
    }

    /**
     * from is in milliseconds and is truncated to whole seconds, so 90500 becomes 90.
     */
    public void seek(int from) {
        if (tracker != null) tracker.updateCurrentPlayhead(TimeUnit.MILLISECONDS.toSeconds(from));
    }

    public void start(int initalPosition) {
        // Negative start positions are clamped to 0. Live items are reported as linear and all
        // others as aod.
        HashMap<String, Object> data = Media.createMediaObject(name, mediaId, Math.max(initalPosition,0), live ? "linear" : "aod", Media.MediaType.Audio);
        durationSeconds = initalPosition;
        playing = true;
        if (tracker != null && params != null) {
            tracker.trackSessionStart(data, params);
            // Opening the session is followed at once by a play report through end.
            end(0);
        }
    }

    public void end(int position) {
        if (tracker != null) tracker.trackPlay();
    }

    public void mute(double volume) {
        if (tracker != null) tracker.trackPause();

    }
}
