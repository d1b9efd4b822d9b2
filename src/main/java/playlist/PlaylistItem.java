/*
 * Base type for playlist entries. It reads the type and URL from the item JSON and stores
 * duration, position and playing state, which subclasses use for tracking. Subclasses provide URL
 * resolution and the start and finish hooks, and create picks the subclass from the type.
 */
package playlist;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import cat.tv3.mvp.players.analytics.AdobeMediaAsset;

public abstract class PlaylistItem {
    protected String url;
    protected int type;
    protected int duration;
    protected int position;
    protected boolean playing;
    private JSONObject json;

    public PlaylistItem(JSONObject json) {
        this.json = json;
        // A missing type throws first, leaving type 0 and url null.
        try {
            type = this.json.getInt("type");
            url = (String) this.json.get("url");
        } catch (JSONException e) {
        }
    }

    public abstract void onFinish();

    public abstract void onStart();

    // Type 1 is a VAST ad, anything else is a media stream.
    public static PlaylistItem create(JSONObject json, AdobeMediaAsset analytics, Context context) {
        // A missing or non-integer type keeps 0, which produces an M3uItem.
        int type = 0;
        try {
            type = json.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type == 1 ? new VastItem(json, context) : new M3uItem(json, analytics);
    }

    public String getUrl() {
        // Passes false, so no network fetch happens; it returns whatever the subclass currently
        // holds.
        return resolveUrl(false);
    }

    public abstract String resolveUrl(boolean actual);

    public boolean isVast() {
        return type == 1;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
