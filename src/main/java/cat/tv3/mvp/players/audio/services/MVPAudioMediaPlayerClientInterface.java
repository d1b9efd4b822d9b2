/*
 * Plays a JSON-described playlist in a foreground Android service built on ExoPlayer. Almost all
 * player state sits in static fields, so static control methods (called from the broadcast
 * receiver, the media session and elsewhere) can drive the running instance. loadPlaylist parses
 * the feed and requests audio focus; on a grant, initPlayer creates a player and loadItemAsync
 * asks the playlist to resolve its current item, which playItem then prepares. Player state
 * changes, a tick timer and a periodic timer feed back into the playlist's position, duration and
 * analytics, into registered PlaybackListeners and into the notification. Most player calls are
 * posted to a main-looper Handler, so they run after the calling method has returned.
 */
package cat.tv3.mvp.players.audio.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import playback.PlaybackListener;

import cat.tv3.mvp.players.analytics.AdobeMediaAsset;
import cat.tv3.mvp.players.audio.receivers.MVPAudioMediaPlayerReceiver;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import playlist.Playlist;
import playlist.PlaylistItem;
import playlist.VastItem;

import app.media.Constants;
import app.media.DateParser;
import app.media.MediaNotificationBuilder;
import app.media.PeriodicTimer;
import app.media.TickTimer;

import app.settings.PlayerSettings;

import callbacks.MediaControlListener;

import network.ConnectivityReceiver;
import httpclient.ResponseContent;

import resources.AppStrings;
import resources.DefaultValues;

import cat.ccma.news.domain.subscriber.DefaultSubscriber;

import http.HttpRequest;

import device.AppInfo;
import device.DeviceInfo;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MVPAudioMediaPlayerClientInterface extends Service implements AudioManager.OnAudioFocusChangeListener,
        Player.EventListener,
        TickTimer.TickListener, PeriodicTimer.PeriodListener,
        MediaControlListener {
    /**
     * Player work is posted here so it runs on the main thread. createPlayer also runs through
     * this handler, which makes the main thread the player's own thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static String TAG = "MVPAudioMediaPlayerServ";
    protected static Bitmap largeIcon;
    protected static String appName;
    protected static String title;
    protected static String subtitle;
    protected static int smallIcon;
    private static SimpleExoPlayer player;
    private static TickTimer playbackTimer;
    private static PeriodicTimer sleepTimer;
    /**
     * True from loadItemAsync until the ready state, a failure in playCurrentItem, or a new
     * loadPlaylist. While it is true, isPlayerReady is false, so seek, pause and start requests
     * skip the player.
     */
    private static boolean preparing = false;
    /**
     * Last player playing state seen by updatePlaybackState. The notification and the playlist's
     * playing flag are refreshed only when the player's value differs from it.
     */
    private static boolean playing = false;
    private static Playlist config;
    private static boolean pauseOnSeek = false;
    /**
     * Set by the ByUser methods, rewind, fastForward and session seeks; cleared by pausePlayback
     * and stopPlayback.
     */
    private static boolean userPaused;
    /**
     * Starts true, is cleared by initPlayer and is set again by releaseService, which tears the
     * player down only while it is false.
     */
    private static boolean stopped = true;
    private static Activity activity;
    private static Class<?> activityClass;
    /**
     * Set when a VastItem starts. It is cleared when an item ends with a connection, and listeners
     * then get onAdStateChanged(false).
     */
    private static boolean live = false;

    /**
     * Applied on the ready state only if it lies strictly between 0 and the duration; it is
     * cleared only when applied.
     */
    private static int pendingSeek;
    /**
     * Length of the current item as read from the player, or Constants.mobileSpan for live
     * windows; refreshed on every ready state.
     */
    private static int duration = 0;
    /**
     * When true at the ready state, playback starts. It is set when a play request arrives before
     * the player is ready, or when the next item is auto-loaded after one ends.
     */
    private static boolean resumeOnPrepare = false;
    public static boolean useActivityNotification = true;
    private static final ArrayList<PlaybackListener> listeners = new ArrayList<>();

    /**
     * Separate request codes keep the four broadcast PendingIntents apart. Their intents differ
     * only in extras, which PendingIntent matching ignores, so with FLAG_UPDATE_CURRENT they would
     * otherwise replace one another.
     */
    private static int stopRequestCode = 1987;
    private static int pauseRequestCode = 1988;
    private static int rewindRequestCode = 1989;
    private static int forwardRequestCode = 1990;
    private static int seekIncrement = 15000; // time in ms to seek by rewind or fastforward

    private static String mediaSessionTag = "mediaSessionTag";
    /**
     * Position reported to the notification for live windows instead of the player's real
     * position.
     */
    private static int livePosition = 1;

    private MVPAudioMediaPlayerReceiver receiver;
    private Binder binder;
    /**
     * Marks that audio focus loss caused the pause, so that only that kind of pause is undone when
     * focus is gained again.
     */
    private boolean pausedByFocusLoss;
    /**
     * Set when the position stalls while playing offline, or when an item ends while offline. When
     * connectivity returns, listeners get onPlayerRecover; it is cleared once the position moves
     * again.
     */
    private boolean pendingNetworkResume;
    /**
     * Starts false, so until ConnectivityReceiver reports a connection, an ended item is handled
     * as a network stall instead of advancing the playlist.
     */
    private boolean connected;
    /**
     * Starts at -1 so the first tick always counts as a position change.
     */
    private int lastPosition = -1;

    private ConnectivityReceiver connectivityReceiver;

    /**
     * Created on the first full notification update and released in onDestroy.
     */
    private MediaSessionCompat mediaSession = null;
    /**
     * updateActivityNotification uses the literal 1, so both notification styles share this id and
     * replace each other.
     */
    private static int notificationId = 1;
    /**
     * Endpoint for the periodic request in onPeriod; fallbacks are used while null.
     */
    private static String apiHost;
    private static String apiPath;

    /**
     * Callback from Playlist.play once the current item is resolved. A null item means the
     * playlist is finished: listeners get onPlaylistEnd, and preparing stays true, so
     * loadItemAsync does nothing until loadPlaylist clears it. Otherwise preparation is posted to
     * the main thread. For a VastItem, the live flag and the ad notice are set at once, before
     * that posted work runs.
     */
    private static void playCurrentItem() {
        try {
            final PlaylistItem currentItem = config.currentItem();
            // If current item is null, no more items so we finish playlist
            if (currentItem == null) {
                for (PlaybackListener listener : listeners) {
                    listener.onPlaylistEnd();
                }
            } else {
                final String url = currentItem.getUrl();
                mainHandler.post(() -> playItem(currentItem, url));
                // If current item is Vast, we notify listeners
                if (currentItem instanceof VastItem) {
                    live = true;
                    for (PlaybackListener listener : listeners) {
                        listener.onAdStateChanged(true);
                    }
                }
            }
        } catch (Exception ex) {
            preparing = false;
            ex.printStackTrace();
        }
    }

    private static void stopPlayer() {
        player.stop();
    }

    private static void seekPlayer(int seek) {
        player.seekTo(seek);
    }

    /**
     * Jumps to 1 ms before the end and plays, so the player soon reaches its ended state and
     * onPlaybackStateChanged moves on to the next item.
     */
    private static void seekNearEnd() {
        player.seekTo(duration - 1);
        if (!isPlaying()) {
            player.play();
        }
    }

    /**
     * An idle player, for example after stop, is prepared again with its current media item. Live
     * windows seek to C.TIME_UNSET, the default position, so playback resumes at the live edge
     * rather than where it paused.
     */
    private static void resetAndPlay() {
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        if (player.isCurrentWindowLive()) {
            player.seekTo(C.TIME_UNSET);
        }
        player.play();
    }

    /**
     * Pause, stop and release in this order, on the main thread. The static field still refers to
     * the released player until initPlayer builds a new one.
     */
    private static void releaseAll() {
        player.pause();
        player.stop();
        player.release();
    }

    /**
     * Runs on the main thread for each tick. A position of 0 (not ready, no item, or at the start)
     * skips the playing-state check. Example: with playing true and connected false, ticks reading
     * 5000 and then 5000 set pendingNetworkResume on the second tick, and a later 6000 clears it.
     */
    private void updatePlaybackState() {
        int position = currentPosition();
        if (position != 0) {
            try {
                if (player != null && playing != player.isPlaying()) {
                    playing = player.isPlaying();
                    if (useActivityNotification) {
                        updateActivityNotification();
                    } else {
                        updateNotification();
                    }
                    config.setCurrentPlaying(playing);
                }
            } catch (IllegalStateException ex) {
                // Nothing to do in this case
            }
        }

        if (position != lastPosition) {
            config.setCurrentPosition(position);
            for (PlaybackListener listener : listeners) {
                listener.onProgress();
            }
            pendingNetworkResume = false;
        } else {
            // If position hasn't changed but media is playing it's possible we've lost network connection
            if (playing && !connected) {
                pendingNetworkResume = true;
            }
        }

        lastPosition = position;
    }

    /**
     * Checks only that a player exists and nothing is being resolved or prepared, not the
     * ExoPlayer state itself.
     */
    public static boolean isPlayerReady() {
        return player != null && !preparing;
    }

    /**
     * Ignored while not ready. The pause is posted to the main thread. Marking sleepTimer running
     * makes onPeriod skip its request while paused.
     */
    public static void pausePlayback() {
        if (isPlayerReady()) {
            userPaused = false;
            mainHandler.post(() -> pausePlayer());
            playbackTimer.markRunning();
            sleepTimer.markRunning();
        }
    }

    /**
     * pausePlayback clears userPaused, so the flag must be set after it.
     */
    public static void pauseByUser() {
        pausePlayback();
        userPaused = true;
    }

    /**
     * The preparing guard means overlapping calls start only one resolution. Playlist.play calls
     * back into playCurrentItem.
     */
    public static void loadItemAsync() {
        if (preparing) {
            return;
        }
        preparing = true;
        config.play(() -> playCurrentItem());
    }

    private void registerNetworkReceiver() {
        registerReceiver(connectivityReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Example: at 40000 ms this seeks to 25000. At 10000 it asks for -5000, since the target is
     * not clamped here. userPaused is set even when seekTo ignores the request.
     */
    public static void rewind() {
        seekTo((int) (player.getCurrentPosition() - seekIncrement));
        userPaused = true;
    }

    /**
     * Ignored while not ready. The playlist is told playback has stopped before the seek is posted
     * to the main thread.
     */
    public static void seekTo(final int seek) {
        if (isPlayerReady()) {
            if (playing) {
                config.setCurrentPlaying(false);
            }
            try {
                mainHandler.post(() -> seekPlayer(seek));
                if (pauseOnSeek) {
                    player.stop();
                }
            } catch (IllegalStateException ex) {
                // Nothing to do in this case
            }
        }
    }

    /**
     * Activity opened from the notification. When null, the class named by the
     * AppStrings.activityClassName resource is used.
     */
    public static void setActivityClass(Class<?> activityClass) {
        MVPAudioMediaPlayerClientInterface.activityClass = activityClass;
    }

    /**
     * Looks for this class's name among running services. On newer Android, getRunningServices
     * lists only the caller's own services, and this check needs no more than that.
     */
    public static boolean isServiceRunning(Context c) {
        ActivityManager manager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MVPAudioMediaPlayerClientInterface.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void setSmallIcon(int smallIcon) {
        MVPAudioMediaPlayerClientInterface.smallIcon = smallIcon;
    }

    public static void setSubtitle(String subtitle) {
        MVPAudioMediaPlayerClientInterface.subtitle = subtitle;
    }

    public static void setTitle(String title) {
        MVPAudioMediaPlayerClientInterface.title = title;
    }

    public static void setPauseOnSeek(boolean pause) {
        pauseOnSeek = pause;
    }

    /**
     * The receiver maps message 8 to fastForward.
     */
    private PendingIntent buildForwardIntent(Intent notificationIntent) {
        notificationIntent.putExtra("message", 8);
        return PendingIntent.getBroadcast(this, forwardRequestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Posts seekNearEnd, whose ended state advances the playlist through onPlaybackStateChanged.
     */
    public static void skipToEnd() {
        if (isPlayerReady()) {
            mainHandler.post(() -> seekNearEnd());
        }
    }

    /**
     * Returns null when no class is set and the resource names no loadable class; the notification
     * then gets a null content intent.
     */
    private PendingIntent buildActivityIntent() {
        Class<?> cl = activityClass;
        if (cl == null) {
            try {
                cl = Class.forName(getResources().getString(AppStrings.activityClassName));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        Intent intent = new Intent(getBaseContext(), cl);
        return PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Starts or resumes playback rather than halting it. When ready with a current item, it posts
     * resetAndPlay and marks sleepTimer stopped, so onPeriod requests resume. With no current item
     * it loads one. When not ready, it only sets resumeOnPrepare so playback starts once the
     * player is ready.
     */
    public static void stopPlayback() {
        userPaused = false;
        try {
            if (isPlayerReady()) {
                if (config.currentItem() != null) {
                    mainHandler.post(() -> resetAndPlay());
                    playbackTimer.markStopped();
                    sleepTimer.markStopped();
                } else {
                    loadItemAsync();
                }
            } else {
                resumeOnPrepare = true;
            }
        } catch (IllegalStateException ex) {
            // Nothing to do in this case
        }
    }

    public static void stopByUser() {
        stopPlayback();
        userPaused = true;
    }

    /**
     * The receiver maps message 6 to pauseByUser.
     */
    private PendingIntent buildPauseIntent(Intent notificationIntent) {
        notificationIntent.putExtra("message", 6);
        return PendingIntent.getBroadcast(this, pauseRequestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The receiver maps message 5 to stopByUser, which resumes playback through stopPlayback.
     */
    private PendingIntent buildStopIntent(Intent notificationIntent) {
        notificationIntent.putExtra("message", 5);
        return PendingIntent.getBroadcast(this, stopRequestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The receiver maps message 7 to rewind.
     */
    private PendingIntent buildRewindIntent(Intent notificationIntent) {
        notificationIntent.putExtra("message", 7);
        return PendingIntent.getBroadcast(this, rewindRequestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void fastForward() {
        seekTo((int) (player.getCurrentPosition() + seekIncrement));
        userPaused = true;
    }

    /**
     * Handles the JSON reply to the onPeriod request. The "audiencies.adobe_analytics" object
     * fills the current asset's unknown parameters; if that changes the content, the current
     * analytics session is finished and restarted with the merged asset. The sleep timer is then
     * rescheduled from "informacio.arafem.data_caducitat.utc". An expiry under 600000 ms away, or
     * already past, gives period 50000; any other value, or a null date, gives 600000. Example: an
     * expiry 300000 ms ahead selects 50000. With no current asset, or on a parse error, the
     * schedule is left as it was.
     */
    private static DefaultSubscriber<ResponseContent> createAnalyticsCallback() {
        return new DefaultSubscriber<ResponseContent>() {
            @Override
            public void onNext(ResponseContent responseBody) {
                super.onNext(responseBody);
                if (responseBody != null) {
                    try {
                        JSONObject response = new JSONObject(responseBody.bodyText());
                        AdobeMediaAsset currentAsset = config.getAnalytics();
                        AdobeMediaAsset newAsset = new AdobeMediaAsset(response.getJSONObject("audiencies").getJSONObject("adobe_analytics"));
                        if (currentAsset != null) {
                            AdobeMediaAsset mergedAsset = currentAsset.fillUnknownParams(newAsset);
                            if (!currentAsset.isSameContent(mergedAsset)) {
                                config.finishCurrent();
                                config.setAnalytics(mergedAsset);
                                config.startCurrent();
                            }
                            Date endFirstToken = DateParser.parse(response.getJSONObject("informacio").getJSONObject("arafem").getJSONObject("data_caducitat").getString("utc"));
                            Date now = Calendar.getInstance().getTime();
                            sleepTimer.resetTimer();
                            if (endFirstToken != null && (endFirstToken.getTime() - now.getTime()) < 600000) {
                                sleepTimer.startPeriodic(50000);
                            } else {
                                sleepTimer.startPeriodic(600000);
                            }
                        }
                    } catch (IOException | JSONException | ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    /**
     * Returns 0 when not ready, with no current item, or when the player throws
     * IllegalStateException; callers cannot tell these cases from a real zero.
     */
    public static int currentPosition() {
        int position = 0;
        if (isPlayerReady() && config.currentItem() != null) {
            try {
                position = (int) player.getCurrentPosition();
            } catch (IllegalStateException ex) {
                // Nothing to do in this case
            }
        }
        return position;
    }

    public static int getDuration() {
        return duration;
    }

    private long positionOrLive(boolean isLive) {
        if (isLive) {
            return livePosition;
        }
        return player.getCurrentPosition();
    }

    public static boolean isUserPaused() {
        return userPaused;
    }

    public static boolean isPlaying() {
        try {
            if (isPlayerReady()) {
                return player.isPlaying();
            }
        } catch (IllegalStateException ex) {
            // Nothing to do in this case
        }
        return false;
    }

    public static boolean isStopped() {
        return stopped;
    }

    /**
     * Releases the old player. initPlayer posts this before createPlayer, and the handler runs
     * posts in order, so the release comes first.
     */
    private static void preparePlayer() {
        player.release();
    }

    /**
     * The service itself receives the player's events, including onPlaybackStateChanged.
     */
    private void createPlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(this);
    }

    /**
     * Runs on the main thread. Full and transient losses pause only a playing player and record
     * why. Ducking lowers the volume to 0.1. On gain, a pause caused by focus loss is undone, and
     * volume returns to 1.0. userPaused and the timers are left untouched here.
     */
    private void onFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                if (!isPlaying()) {
                    return;
                }
                pausedByFocusLoss = true;
                pausePlayer();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (!isPlaying()) {
                    return;
                }
                pausedByFocusLoss = true;
                pausePlayer();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (!isPlaying()) {
                    return;
                }
                player.setVolume(0.1f);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (pausedByFocusLoss && player != null && !isPlaying()) {
                    pausedByFocusLoss = false;
                    startPlayback();
                    player.setVolume(1.0f);
                }
                if (player == null || !isPlaying()) {
                    return;
                }
                player.setVolume(1.0f);
                break;
        }
    }

    /**
     * Posted 2000 ms after the network returns; each listener gets the position read at that
     * moment.
     */
    private static void notifyRecovered() {
        for (PlaybackListener listener : listeners) {
            listener.onPlayerRecover(currentPosition());
        }
    }

    private static void updateDuration() {
        if (player.isCurrentWindowLive()) {
            duration = Constants.mobileSpan;
        } else {
            duration = (int) player.getDuration();
        }
    }

    private static void startPlayback() {
        player.play();
    }

    /**
     * Buffered position, reported to each listener on the main thread while the player is
     * buffering.
     */
    private static void notifyPosition(final PlaybackListener pl) {
        pl.onPlaybackInfo(player.getBufferedPosition());
    }

    private static void pausePlayer() {
        player.pause();
    }

    /**
     * Listeners hear of the new item before the media item is replaced and prepared. Playback is
     * started on the ready state, when resumeOnPrepare asks for it.
     */
    private static void playItem(PlaylistItem item, String url) {
        for (PlaybackListener listener : listeners) {
            listener.onItemPlayingChange(item);
        }
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    // 3 = ready, 2 = buffering, 4 = ended
    @Override
    public void onPlaybackStateChanged(int state) {
        // Ready: the tick timer restarts and the duration and analytics start go to the playlist.
        // preparing must be cleared before the pending seek, because seekTo is skipped while it is
        // set. Example: pendingSeek 30000 with duration 120000 is applied and cleared; with
        // duration 20000 it is kept for a later ready state.
        if (state == 3) {
            playbackTimer.cancelTask();
            playbackTimer.startTask();
            updateDuration();
            config.setCurrentDuration(duration);
            config.startCurrent();
            if (resumeOnPrepare) {
                try {
                    mainHandler.post(() -> startPlayback());
                } catch (IllegalStateException ex) {
                    // Nothing to do in this case
                }
            }
            preparing = false;
            if (useActivityNotification) {
                updateActivityNotification();
            } else {
                updateNotification();
            }
            int seek = pendingSeek;
            if (seek > 0 && seek < duration) {
                seekTo(seek);
                pendingSeek = 0;
            }
        } else if (state == 2) {
            // Buffering: each listener gets the buffered position on the main thread.
            for (PlaybackListener listener : listeners) {
                mainHandler.post(() -> notifyPosition(listener));
            }
        } else if (state == 4) {
            // Ended with a connection: the player is stopped and the item's analytics finished;
            // then the next item is loaded and played, or the playlist is reset and auto-play
            // turned off. A finished ad clears the live flag. Ended while offline is treated as a
            // drop: the recovery flag is set and ticks stop.
            if (connected) {
                try {
                    resetPlayer();
                } catch (IllegalStateException ex) {
                    Log.d(TAG, "Error on onCompletion trying to reset MediaPlayer audio");
                }
                config.finishCurrent();
                if (config.hasNext()) {
                    resumeOnPrepare = true;
                    loadItemAsync();
                } else {
                    config.reset();
                    resumeOnPrepare = false;
                }
                if (live) {
                    live = false;
                    for (PlaybackListener listener : listeners) {
                        listener.onAdStateChanged(false);
                    }
                }
            } else {
                pendingNetworkResume = true;
                playbackTimer.cancelTask();
            }
        }
    }

    public void setResumeOnPrepare(boolean resumeOnPrepare) {
        this.resumeOnPrepare = resumeOnPrepare;
    }

    public void resetPlayer() {
        mainHandler.post(() -> stopPlayer());
    }

    /**
     * Instance method that writes the shared static endpoint fields.
     */
    public void setApiEndpoint(String apiHost, String apiPath) {
        this.apiHost = apiHost;
        this.apiPath = apiPath;
    }

    /**
     * Invalid JSON is logged and an empty object is used instead. The old playlist's analytics
     * stop before it is replaced. preparing is cleared so the loadItemAsync reached through
     * requestAudioFocus and initPlayer is not skipped; if focus is refused, no player is created.
     */
    public void loadPlaylist(String feedInfo) {
        JSONObject feedInfoJSON = new JSONObject();
        try {
            feedInfoJSON = new JSONObject(feedInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (config != null) {
            config.stopAnalytics();
        }
        config = new Playlist(feedInfoJSON, getBaseContext());
        preparing = false;
        requestAudioFocus();
    }

    /**
     * Builds the full media notification, with stop, pause, rewind and forward broadcast actions
     * and an activity tap intent, and runs the service in the foreground with it. Title and
     * subtitle fall back to the playlist metadata defaults, and a non-positive icon id falls back
     * to the default icon. Nothing is posted when the player or the session is missing.
     */
    @SuppressLint("NewApi")
    public void updateNotification() {
        String notifTitle = title == null ? config.getMetadata().defaultTitle : title;
        String notifSubtitle = subtitle == null ? config.getMetadata().defaultSubtitle : subtitle;
        int icon = smallIcon <= 0 ? DefaultValues.defaultSmallIcon : smallIcon;

        Intent notificationIntent = new Intent(this, MVPAudioMediaPlayerReceiver.class);

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent stopPendingIntent = buildStopIntent(notificationIntent);
        PendingIntent pausePendingIntent = buildPauseIntent(notificationIntent);
        PendingIntent rewindPendingIntent = buildRewindIntent(notificationIntent);
        PendingIntent forwardPendingIntent = buildForwardIntent(notificationIntent);
        PendingIntent notifIntent = buildActivityIntent();

        Bitmap finalLargeIcon = largeIcon;

        try {
            // The session is created on the first update and reused afterwards. If creation
            // throws, no notification is posted.
            if (mediaSession == null) {
                mediaSession = new MediaSessionCompat(this, mediaSessionTag);
            }

            // The callback is replaced on every update. A seek from the session is posted to the
            // main thread and reported to listeners as onSeekNotification.
            mediaSession.setCallback(new MediaSessionCompat.Callback() {
                private static void seekFromSession(long pos) {
                    seekTo((int) pos);
                }

                @Override
                public void onSeekTo(final long pos) {
                    super.onSeekTo(pos);
                    mainHandler.post(() -> seekFromSession(pos));
                    userPaused = true;
                    for (PlaybackListener listener : listeners) {
                        listener.onSeekNotification(pos);
                    }
                }
            });
        } catch (Exception e) {
        }

        if (player != null && mediaSession != null) {
            // Live windows report the fixed livePosition instead of the player's clock.
            long position = positionOrLive(player.isCurrentWindowLive());

            Notification receiverNotification = MediaNotificationBuilder.buildNotification(
                    mediaSession,
                    getApplicationContext(),
                    notifIntent,
                    stopPendingIntent,
                    pausePendingIntent,
                    rewindPendingIntent,
                    forwardPendingIntent,
                    notifSubtitle,
                    notifTitle,
                    icon,
                    playing,
                    live,
                    player.isCurrentWindowLive(),
                    player.getDuration(),
                    position,
                    finalLargeIcon);

            NotificationManager manager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(notificationId, receiverNotification);
            startForeground(notificationId, receiverNotification);
        }
    }

    /**
     * The list is static and shared; adding the same listener twice means it is notified twice.
     */
    public void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    /**
     * Shorter foreground notification that only opens the activity. It returns without posting
     * when the activity class cannot be loaded.
     */
    @SuppressLint("NewApi")
    public void updateActivityNotification() {
        Class<?> cl;
        try {
            cl = activityClass == null ? Class.forName(getResources().getString(AppStrings.activityClassName)) : activityClass;
        } catch (ClassNotFoundException e) {
            return;
        }

        String notifTitle = title == null ? config.getMetadata().defaultTitle : title;
        String notifSubtitle = subtitle == null ? config.getMetadata().defaultSubtitle : subtitle;
        int icon = smallIcon <= 0 ? DefaultValues.defaultSmallIcon : smallIcon;

        Intent notificationIntent = new Intent(this, cl);

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent notifIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        startForeground(1, MediaNotificationBuilder.buildSimpleNotification(getApplicationContext(), notifIntent, notifSubtitle, notifTitle, icon));
    }

    /**
     * Uses the stream-based focus request. The player is created and the first item loaded only
     * when the request returns AUDIOFOCUS_REQUEST_GRANTED.
     */
    public boolean requestAudioFocus() {
        boolean granted = false;
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        int result = am.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            initPlayer();
            granted = true;
        }
        return granted;
    }

    /**
     * Stops ticks, marks sleepTimer running so onPeriod skips its request, resets it, and removes
     * the foreground notification. The player is released only if initPlayer has run since the
     * last release, so a second call skips the release.
     */
    public void releaseService() {
        playbackTimer.markRunning();
        playbackTimer.cancelTask();
        sleepTimer.markRunning();
        sleepTimer.resetTimer();
        stopForeground(true);
        if (!isStopped()) {
            try {
                mainHandler.post(() -> releaseAll());
            } catch (IllegalStateException ex) {
                // Nothing to do in this case
            }
            stopped = true;
        }
    }

    /**
     * Any old player is released and the new one created, both on the main thread in that order.
     * Loading starts at once from the playlist's first item; playItem is posted after
     * createPlayer, so it reaches the new player.
     */
    public void initPlayer() {
        if (player != null) {
            playbackTimer.cancelTask();
            mainHandler.post(() -> preparePlayer());
        }
        mainHandler.post(() -> createPlayer());
        config.reset();
        loadItemAsync();
        stopped = false;
    }

    // Override

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus callbacks are moved to the main thread before they touch the player.
        try {
            mainHandler.post(() -> onFocusChange(focusChange));
        } catch (IllegalStateException ex) {
            Log.d(TAG, ex.toString());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The LocalBinder that the receiver's ServiceConnection casts to reach this instance.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MVP", "Service Created!!!");
        // This action string must match broadcasts sent to the receiver registered here; the
        // receiver gets this service so its code 3 can release it.
        IntentFilter intentFilter = new IntentFilter("cat.tv3.mvp.players.audio.receivers.MVPAudioMediaPlayerReceiver");
        receiver = new MVPAudioMediaPlayerReceiver(this);
        // On API 33 and above the receiver is registered as not exported, so only this app's
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        binder = new LocalBinder();
        playbackTimer = new TickTimer();
        playbackTimer.setListener(this);
        sleepTimer = new PeriodicTimer();
        sleepTimer.setListener(this);
        // The periodic request runs from creation onward and is rescheduled by each analytics
        // reply.
        sleepTimer.startPeriodic(50000);
        connectivityReceiver = new ConnectivityReceiver(this);
        registerNetworkReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and the session and unregisters both receivers registered in
        // onCreate.
        releaseService();
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
        unregisterReceiver(receiver);
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates the service after killing it; the start intent is not read.
        return START_STICKY;
    }

    @Override
    public void onPeriod() {
        // Skipped while sleepTimer is marked running, that is after a pause or release. The
        // request is sent only for player type 5, with fallbacks for an unset endpoint and app
        // name.
        if (sleepTimer.isRunning()) {
            return;
        }

        if (PlayerSettings.getInstance().getType() == 5) {
            new HttpRequest(DeviceInfo.getInfo(), AppInfo.getInfo())
                    .execute(
                            apiHost == null ? "https://api.example" : apiHost,
                            apiPath == null ? "pvideo/media.jsp" : apiPath,
                            appName == null ? "YOUR_APP_ID" : appName,
                            PlayerSettings.getInstance(),
                            createAnalyticsCallback()
                    );
        }
    }

    @Override
    public void onTick() {
        // Tick callbacks are moved to the main thread, where the player is read.
        mainHandler.post(this::updatePlaybackState);
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        this.connected = isConnected;
        if (isConnected && pendingNetworkResume) {
            // new Handler() uses the calling thread's looper, so the recovery notice runs there
            // 2000 ms later.
            new Handler().postDelayed(MVPAudioMediaPlayerClientInterface::notifyRecovered, 2000);
        }
    }

    @Override
    public void onReconnected() {
        // Tells the playlist the last playing state seen by the tick loop again.
        if (config != null && config.currentItem() != null) {
            config.setCurrentPlaying(playing);
        }
    }

    /**
     * In-process binder that returns this service instance directly.
     */
    public class LocalBinder extends Binder {
        public MVPAudioMediaPlayerClientInterface getService() {
            return MVPAudioMediaPlayerClientInterface.this;
        }
    }
}
