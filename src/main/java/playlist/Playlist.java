/*
 * Holds the ordered playlist items parsed from JSON and walks through them with a shared cursor.
 * play() moves the cursor on the caller's thread, then a worker thread skips items whose URL
 * resolves to null and starts the caller's Runnable on another new thread. The start, finish,
 * duration, position and playing methods forward to whichever item the cursor points at. Analytics
 * read from the JSON is shared with the media items created while parsing.
 */
package playlist;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cat.tv3.mvp.players.analytics.AdobeMediaAsset;

public class Playlist {

    private AdobeMediaAsset analytics;
    private ArrayList<PlaylistItem> elements = new ArrayList<>();
    private ArrayList<PlaylistItem> elementsCast = new ArrayList<>();
    /**
     * -1 means before the first item, and reset() returns here. The field is volatile because the
     * caller and worker threads both read and write it.
     */
    private volatile int currentIndex = -1;
    private ItemMetadata metadata;
    /**
     * Set by play and cleared by the worker, so a second play during an advance is ignored.
     */
    private volatile boolean isAdvancing = false;

    public Playlist(JSONObject jsonObject, Context context) {
        // A missing "elements" array throws before either list is filled. A missing "elementsCast"
        // array leaves elements parsed and the cast list empty.
        try {
            metadata = new ItemMetadata(jsonObject);
            // Parsed before the item lists so that media items are created with this analytics
            // asset.
            if (jsonObject.has("HB"))
                analytics = new AdobeMediaAsset(jsonObject.getJSONObject("HB"));
            elements = parseElements(jsonObject.getJSONArray("elements"), context);
            elementsCast = parseElements(jsonObject.getJSONArray("elementsCast"), context);
        } catch (JSONException e) {
        }
    }

    private ArrayList<PlaylistItem> parseElements(JSONArray elements, Context context) {
        ArrayList<PlaylistItem> playlistItems = new ArrayList<>();
        for (int e = 0; e < elements.length(); e++) {
            try {
                PlaylistItem item = PlaylistItem.create((JSONObject) elements.get(e), analytics, context);
                playlistItems.add(item);
            } catch (JSONException ex) {
            }
        }
        return playlistItems;
    }

    // Skips items whose URL cannot be resolved, then runs the callback on a new thread.
    private void advanceAndRun(Runnable andThen) {
        String next = null;
        // Resolves each candidate in turn. For example, with items [A, B, C] and the cursor at 0,
        // if A resolves to null the cursor moves to 1, and if B resolves the loop stops there. If
        // none resolve, the cursor ends at size() and currentItem() returns null.
        while (next == null && currentIndex >= 0 && this.hasNext()) {
            next = elements.get(currentIndex).resolveUrl(true);
            if (next == null)
                currentIndex++;
        }
        // For live playlists, running past the end steps back one. For example, with 3 items the
        // cursor goes from 3 to 2, so the last item stays current.
        if (metadata.live && !this.hasNext()) {
            currentIndex--;
        }
        // Cleared before the callback starts, so the callback may call play again.
        isAdvancing = false;
        new Thread(andThen).start();
    }

    public void stopAnalytics() {
        if (analytics != null && analytics.isPlaying())
            analytics.pause();
    }

    public PlaylistItem currentItem() {
        // Null before the first play (cursor -1) and once the cursor has passed the last item.
        return currentIndex >= 0 && this.hasNext() ? elements.get(currentIndex) : null;
    }

    public ItemMetadata getMetadata() {
        return metadata;
    }

    public ArrayList<PlaylistItem> castElements() {
        return elementsCast;
    }

    public ArrayList<PlaylistItem> elements() {
        return elements;
    }

    public AdobeMediaAsset getAnalytics() {
        return analytics;
    }

    public boolean hasNext() {
        // True whenever the cursor is a valid index or still -1; it does not check for a following
        // item.
        return currentIndex < elements.size();
    }

    public void play(final Runnable andThen) {
        if (!isAdvancing) {
            currentIndex++;
            isAdvancing = true;
            new Thread(
                    () -> advanceAndRun(andThen)
            ).start();
        }
    }

    public void reset() {
        currentIndex = -1;
    }

    public void finishCurrent() {
        PlaylistItem current = currentItem();
        if (current != null)
            current.onFinish();
    }

    public void setCurrentDuration(int duration) {
        PlaylistItem current = currentItem();
        if (current != null)
            current.setDuration(duration);
    }

    public void setCurrentPosition(int pos) {
        PlaylistItem current = currentItem();
        if (current != null)
            current.setPosition(pos);
    }

    public void setCurrentPlaying(boolean playing) {
        PlaylistItem current = currentItem();
        if (current != null)
            current.setPlaying(playing);
    }

    public void startCurrent() {
        PlaylistItem current = currentItem();
        if (current != null)
            current.onStart();
    }

    public void setAnalytics(AdobeMediaAsset analytics) {
        this.analytics = analytics;
        // Only a current M3uItem gets the new asset; other items keep the one passed when they
        // were created.
        if (currentItem() != null && currentItem() instanceof M3uItem) {
            ((M3uItem) currentItem()).setAnalytics(analytics);
        }
    }
}
