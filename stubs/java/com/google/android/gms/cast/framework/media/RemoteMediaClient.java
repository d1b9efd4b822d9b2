// Stand-in for the Cast framework's RemoteMediaClient (the real one sends the media commands to a Cast device
// through Google Play services): the stand-in device's player. It keeps the media and queue that the app loads,
// plays, pauses, seeks and switches tracks, and reports its status to the listeners. Results are not reported
// (every call returns null), as no caller reads them.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteMediaClient {

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface MediaChannelResult extends Result {
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final Map<ProgressListener, Runnable> progressListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<MediaQueueItem> queue = new ArrayList<>();
    private int index;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private long position;
    private long since;
    private long[] activeTrackIds = new long[0];

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean addProgressListener(final ProgressListener listener, final long periodMs) {
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
                handler.postDelayed(this, periodMs);
            }
        };
        progressListeners.put(listener, tick);
        handler.postDelayed(tick, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        Runnable tick = progressListeners.remove(listener);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        MediaQueueItem item = new MediaQueueItem.Builder(request.getMediaInfo()).build();
        return start(new MediaQueueItem[]{item}, 0, request.getCurrentTime(), Boolean.TRUE.equals(request.getAutoplay()),
                request.getActiveTrackIds());
    }

    public PendingResult<MediaChannelResult> queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode,
                                                       JSONObject customData) {
        MediaQueueItem item = items[startIndex];
        // The repeat mode and custom data are dropped, and an out-of-range start index fails on
        // the array rather than with the real client's IllegalArgumentException.
        return start(items, startIndex, (long) (item.getStartTime() * 1000), item.getAutoplay(), item.getActiveTrackIds());
    }

    private PendingResult<MediaChannelResult> start(MediaQueueItem[] items, int startIndex, long startMs, boolean autoplay,
                                                    long[] tracks) {
        queue = Arrays.asList(items);
        index = startIndex;
        activeTrackIds = tracks == null ? new long[0] : tracks;
        moveTo(Math.max(0, startMs), autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED);
        // Only status, queue and metadata updates are ever sent. The real client also calls
        // onSendingRemoteMediaRequest before each request, and it reports preload and ad break
        // changes.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onQueueStatusUpdated();
            listener.onMetadataUpdated();
        }
        notifyStatus();
        return null;
    }

    public PendingResult<MediaChannelResult> play() {
        if (getMediaInfo() != null) {
            moveTo(getApproximateStreamPosition(), MediaStatus.PLAYER_STATE_PLAYING);
            notifyStatus();
        }
        return null;
    }

    public PendingResult<MediaChannelResult> pause() {
        if (getMediaInfo() != null) {
            moveTo(getApproximateStreamPosition(), MediaStatus.PLAYER_STATE_PAUSED);
            notifyStatus();
        }
        return null;
    }

    public void togglePlayback() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public PendingResult<MediaChannelResult> seek(long positionMs) {
        long duration = getStreamDuration();
        moveTo(Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs), playerState);
        notifyStatus();
        return null;
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        activeTrackIds = trackIds;
        notifyStatus();
        return null;
    }

    public PendingResult<MediaChannelResult> queueNext(JSONObject customData) {
        return jump(index + 1);
    }

    public PendingResult<MediaChannelResult> queuePrev(JSONObject customData) {
        return jump(index - 1);
    }

    private PendingResult<MediaChannelResult> jump(int to) {
        // A jump past either end of the queue does nothing, since no repeat mode is kept, whereas
        // the real client follows the queue's repeat mode.
        if (to >= 0 && to < queue.size()) {
            index = to;
            moveTo(0, playerState);
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onMetadataUpdated();
            }
            notifyStatus();
        }
        return null;
    }

    public MediaInfo getMediaInfo() {
        return queue.isEmpty() ? null : queue.get(index).getMedia();
    }

    public MediaStatus getMediaStatus() {
        if (getMediaInfo() == null) {
            return null;
        }
        return new MediaStatus.Builder()
                .setMediaInfo(getMediaInfo())
                .setQueueItems(queue)
                .setPlayerState(playerState)
                .setStreamPosition(getApproximateStreamPosition())
                .setActiveTrackIds(activeTrackIds)
                .build();
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isBuffering() {
        return playerState == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    public boolean isLiveStream() {
        MediaInfo info = getMediaInfo();
        return info != null && info.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    /** The device plays no ad breaks of its own. */
    public boolean isPlayingAd() {
        return false;
    }

    public long getApproximateStreamPosition() {
        long at = isPlaying() ? position + SystemClock.elapsedRealtime() - since : position;
        long duration = getStreamDuration();
        // The position stops at the duration, but the state stays PLAYING. Unlike a real device,
        // this player never buffers, never goes idle at the end and never moves to the next queue
        // item by itself.
        return duration > 0 ? Math.min(at, duration) : at;
    }

    public long getStreamDuration() {
        MediaInfo info = getMediaInfo();
        return info == null ? 0 : Math.max(0, info.getStreamDuration());
    }

    private void moveTo(long positionMs, int state) {
        position = positionMs;
        since = SystemClock.elapsedRealtime();
        playerState = state;
    }

    private void notifyStatus() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStatusUpdated();
        }
    }
}
