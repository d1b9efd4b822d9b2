/*
 * Plays video in a local VideoView inside an MVPController view and hands playback to a Google
 * Cast receiver while a cast session is attached. Events from the local MediaPlayer (prepared,
 * buffering, seek complete, completion, error) update the shared position fields lastProgress and
 * lastPosition. They are passed on as event names such as "seeking" or "ended" to setVideoUrl and
 * through the bridge, and feed an optional ComscoreTracker. Cast playback is built from
 * MediaQueueItem builders collected in the PlayerSettings singleton's pending and regular queues,
 * then sent to the receiver through the CcmaMediaController by loadMedia. pausePlayer registers
 * the session and remote-media listeners and startPlayer removes them, so the two are meant to be
 * called as a pair. UI work that may come from other threads is posted to the player view, the
 * inherited web view or the activity's UI thread.
 */
package player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;

import app.media.ImageLoadTask;
import app.media.TickTimer;
import app.settings.PlayerSettings;

import callbacks.MediaControlListener;

import castutil.CastUtils;

import cat.tv3.mvp.players.CcmaMediaController;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.analytics.ComscoreAsset;
import cat.tv3.mvp.players.analytics.ComscoreTracker;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import media.player.AbstractMediaPlayer;

import mvpfs.MvpfsView;

import netutil.NetworkUtils;

import network.ConnectivityReceiver;

import playlist.Playlist;
import playlist.PlaylistItem;

import resources.R;

import subtitles.SubtitleCue;
import subtitles.SubtitleFetcher;
import subtitles.SubtitleSet;

import touch.TouchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CastVideoPlayer listens to the Android MediaPlayer events. It also defines the behaviour
 * of the video player GUI.
 */
public class CastVideoPlayer extends AbstractMediaPlayer implements TickTimer.TickListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener,
        MediaControlListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Point of the last ACTION_DOWN; ACTION_UP compares against it to tell a tap (under 16 px on
     * both axes) from a drag.
     */
    private PointF touchStart = new PointF();
    /**
     * Midpoint of the two pointers, recorded by computeMidpoint when a pinch begins.
     */
    private PointF pinchCenter = new PointF();
    /**
     * Finger distance when the pinch began; the ratio of the current distance to it decides
     * whether to enter or leave fullscreen.
     */
    private float pinchScale = 1;
    /**
     * Gesture state used by onTouchVideo: 0 idle, 1 one pointer down, 2 pinching.
     */
    private int touchMode = 0;
    /**
     * Whether the receiver's subtitle track is active; only toggleSubtitles reads and flips it.
     */
    private boolean subtitlesEnabled = false;
    /**
     * Last requested fullscreen state, set before the posted layout change runs, so it changes
     * even when fullscreenAllowed makes that change return early.
     */
    private boolean fullscreen = false;
    /**
     * Copied from playerView.isControlsVisible() at construction; when false the fullscreen button
     * is hidden and setFullscreenMode leaves the layout untouched.
     */
    private boolean fullscreenAllowed = true;
    /**
     * Bound to the constructing thread's looper; drives the self-reposting subtitleSyncTask loop.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until startAnalytics finds asset metadata; trackPlaybackEvent and trackAdBreak do
     * nothing while it is null.
     */
    private ComscoreTracker analyticsTracker;

    /**
     * Runs hideControlsTask after a delay; created in setupHideTask, and callers check for null
     * before removing callbacks.
     */
    private Handler hideHandler;

    private Button castButton;
    private ImageView posterImage;
    private ProgressBar progressBar;
    private TextView adLabel;
    private TextView subtitlesText;
    private VideoView videoView;
    private Button closeButton;
    private ImageButton subtitlesButton;
    private ImageButton backButton;
    private ImageButton overlayButton;
    private MediaRouteButton mediaRouteButton;
    private LinearLayout castLayout;
    private LinearLayout controlsLayout;
    private TextView programTitleText;
    private TextView programSubtitleText;
    private RelativeLayout topBarLayout;
    private Button fullscreenButton;
    private CcmaMediaController mediaController;

    /**
     * Web view created by loadWebStream for source type 0 and released by destroyWebView.
     */
    private WebView webView2;

    /**
     * Null when CastUtils reports cast unavailable, so every cast path checks it before use.
     */
    private SessionManager sessionManager;

    private TickTimer playbackTracker; //manages periodic updates of playback state
    /**
     * Prevents registering or unregistering connectivityReceiver twice, which
     * registerReceiver/unregisterReceiver would otherwise do or reject.
     */
    private boolean receiverRegistered;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Position to report once the restored stream's seek completes; set by restoreVideo and
     * cleared in onSeekComplete after one use.
     */
    private int seekTarget;
    /**
     * Written on the SubtitleLoadTask background thread and read by the subtitle loop on the
     * handler thread.
     */
    private SubtitleSet subtitles;
    /**
     * True once a queue was sent to the receiver or pausePlayer found a remote client;
     * notifyPlayerPlay uses it to choose between loading media and toggling play/pause.
     */
    private boolean castStarted;
    /**
     * Position before the most recent jump; onSeekComplete compares it with the new progress to
     * detect user seeks.
     */
    private int lastPosition;
    /**
     * Wall-clock time of the last getPosition sample, used to tell normal playback advance from a
     * jump.
     */
    private long lastPositionTime;
    /**
     * Layout params captured the first time fullscreen is applied, so leaving fullscreen restores
     * the original size.
     */
    private LinearLayout.LayoutParams originalLayoutParams;
    /**
     * Only set when setSubtitles receives the "vtt" format; also passed into each cast MediaInfo.
     */
    private String subtitleUrl;
    private String programTitle;
    private String programSubtitle;
    private String mediaName;
    private MediaPlayer mediaPlayer;
    private Uri videoUri; //URI opened in an external player when set
    private MVPController playerView;
    private Runnable hideControlsTask;
    private TimerTask hideTask;
    private Runnable subtitleSyncTask; //shows the subtitle cue for the current position
    private CastSession castSession;
    private MvpfsView mvpfsView;
    /**
     * Set by setPubliLabelVisible; while true subtitles are hidden and analytics events are sent
     * without a position.
     */
    private boolean adPlaying2;
    /**
     * Returned by isPlayerActive; pausePlayback and resumePlayback set it to false.
     */
    private boolean paused;
    private List<MediaQueueItem.Builder> queueItems; //queue items restored when cast playback resumes
    /**
     * Background Timer thread for hideTask; its tasks post back to the web view before touching
     * views.
     */
    private Timer timer;

    public CastVideoPlayer(MVPController playerView) {
        super(playerView);
        this.playerView = playerView;
        this.timer = new Timer();
        this.playbackTracker = new TickTimer();
        // Fullscreen is permitted only when the player view shows its controls.
        this.fullscreenAllowed = playerView.isControlsVisible();

        // Without cast support sessionManager stays null and every cast branch is skipped.
        if (CastUtils.isCastAvailable(getContext())) {
            this.sessionManager = CastContext.getSharedInstance(getContext()).getSessionManager();
        }

        // Views must be looked up before updateButtonVisibility and setupListeners, which
        // dereference these fields.
        initViews();
        updateButtonVisibility();

        setupListeners();
        setupHideTask();

        // The spinner shows until onLoaded hides it, or setLoadingVisible suppresses it because a
        // cast session exists.
        setLoadingVisible(true);
    }

    /**
     * Looks up each child of the player view by id; a layout whose views have different types
     * would fail here with ClassCastException.
     */
    private void initViews() {
        this.closeButton = (Button) playerView.findViewById(R.id.video_close_button);
        this.fullscreenButton = (Button) playerView.findViewById(R.id.button_fullscreen);
        this.castButton = (Button) playerView.findViewById(R.id.skip_button);
        this.posterImage = (ImageView) playerView.findViewById(R.id.video_poster);
        this.progressBar = (ProgressBar) playerView.findViewById(R.id.video_progress_bar);
        this.adLabel = (TextView) playerView.findViewById(R.id.publi_label);
        this.subtitlesText = (TextView) playerView.findViewById(R.id.subtitles_text);
        this.videoView = (VideoView) playerView.findViewById(R.id.video_textureview);
        this.subtitlesButton = (ImageButton) playerView.findViewById(R.id.button_subtitles);
        this.backButton = (ImageButton) playerView.findViewById(R.id.back_button);
        this.mediaRouteButton = (MediaRouteButton) playerView.findViewById(R.id.media_route_button);
        this.overlayButton = (ImageButton) playerView.findViewById(R.id.button_overlay);
        this.controlsLayout = (LinearLayout) playerView.findViewById(R.id.controls);
        this.castLayout = (LinearLayout) playerView.findViewById(R.id.ChromeCastControls);
        this.programTitleText = (TextView) playerView.findViewById(R.id.program_title_text);
        this.programSubtitleText = (TextView) playerView.findViewById(R.id.program_subtitle_text);
        this.topBarLayout = (RelativeLayout) playerView.findViewById(R.id.top_bar_layout);
        this.mediaController = (CcmaMediaController) playerView
                .findViewById(R.id.player_controller);
    }

    /**
     * Records the requested mode immediately but applies the window and layout changes later on
     * the UI thread via playerView.post.
     */
    @SuppressLint("NewApi")
    private void setFullscreenMode(final boolean enable) {
        final Activity activity = (Activity) getContext();
        final Window window = activity.getWindow();
        fullscreen = enable;

        playerView.post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted task, so a disallowed change leaves the layout alone
                // while fullscreen still holds the requested value.
                if (!fullscreenAllowed) {
                    return;
                }

                // Captured only once, so repeated enables copy the pre-fullscreen params rather
                // than already enlarged ones.
                if (originalLayoutParams == null) {
                    originalLayoutParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                }

                if (enable) {
                    hideKeyboard();
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // The title view may be missing, in which case findViewById returns null and
                    // the call throws; catching it lets the rest of the switch proceed.
                    try {
                        ((View) activity
                                .findViewById(android.R.id.title)
                                .getParent())
                                .setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A copy is modified so originalLayoutParams stays intact for the restore
                    // branch.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(originalLayoutParams);

                    params.topMargin = 0;
                    params.leftMargin = 0;
                    params.height = LayoutParams.MATCH_PARENT;
                    params.weight = 0f;
                    params.gravity = 0x77;
                    params.width = LayoutParams.MATCH_PARENT;

                    playerView.setLayoutParams(params);

                    // Navigation bar is hidden only after fullscreen is set, since hideSystemUi
                    // checks isFullscreen().
                    hideSystemUi();
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Clearing both window flags undoes the fullscreen flag set on entry, along
                    // with the lock flag.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

                    playerView.setLayoutParams(originalLayoutParams);

                    try {
                        ((View) activity
                                .findViewById(android.R.id.title)
                                .getParent())
                                .setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private Uri getVideoUri() {
        return videoUri;
    }

    @Override
    public MVPAudioMediaPlayerClientInterface getAudioClient() {
        return null;
    }

    /**
     * Source type 0 is opened in an overlaid web view and false is returned so the caller does not
     * load it natively; other types return true.
     */
    @Override
    public boolean canLoadSource(int sourceType, String url) {
        if (sourceType == 0) {
            loadWebStream(url);

            return false;
        }

        return true;
    }

    /**
     * Only updates the media route button's visibility from getPlaying(); local playback is not
     * stopped here.
     */
    @Override
    public void stopPlayback() {
        setViewVisible2(mediaRouteButton, getPlaying());
    }

    public CcmaMediaController getController() {
        return mediaController;
    }

    /**
     * Samples the MediaPlayer only while it reports playing, otherwise returns the cached
     * lastProgress; a null player or IllegalStateException also leaves the cache unchanged.
     */
    @Override
    public int getPosition() {
        try {
            if (isInAd()) {
                int newPosition = mediaPlayer.getCurrentPosition();
                int delta = newPosition - lastProgress;
                long time = System.currentTimeMillis();

                // A jump is detected when position change and elapsed time differ by over 1000 ms:
                // at lastProgress 10000, 500 ms later a reading of 20000 gives 10000 - 500 = 9500,
                // so lastPosition becomes 10000; a reading of 10500 gives 0 and nothing is
                // recorded.
                if (Math.abs(delta - (time - lastPositionTime)) > 1000) {
                    lastPosition = lastProgress;
                }

                lastProgress = newPosition;
                lastPositionTime = time;
            }
        } catch (IllegalStateException ignored) {
        }

        return lastProgress;
    }

    /**
     * Returns 0 when no MediaPlayer has been prepared yet or it is in a state that rejects
     * getDuration.
     */
    @Override
    public int getDuration() {
        int duration = 0;

        try {
            if (mediaPlayer != null) {
                duration = mediaPlayer.getDuration();
            }
        } catch (IllegalStateException ignored) {
        }

        return duration;
    }

    @Override
    public void updateProgress() {
        // Progress ticks refresh subtitle button visibility, which depends on the receiver's media
        // tracks while casting.
        updateCastButton();
    }

    /**
     * Re-attaches the route button and controller; with an active session and a loaded controller
     * queue, the queue saved in queueItems is restored as pending and reloaded from the start.
     */
    public void resumeCastPlayback() {
        setupCastButton();
        setupController();

        if (castSession != null) {
            if (mediaController.isQueueLoaded()) {
                PlayerSettings.getInstance().setPendingQueueItems(queueItems);
                loadMedia(0, true);
            }

            showCastControls();
        }
    }

    @Override
    public boolean isPlayerActive() {
        return paused;
    }

    /**
     * Returns MediaPlayer.isPlaying(), false when no player exists or it throws
     * IllegalStateException; other methods use it as the local "is playing" check.
     */
    @Override
    public boolean isInAd() {
        boolean isPlaying = false;

        try {
            if (mediaPlayer != null) {
                isPlaying = mediaPlayer.isPlaying();
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }

        return isPlaying;
    }

    /**
     * The client id set by queueMedia is compared with a fixed prefix, the same one queueMediaItem
     * uses to route an item into both queues.
     */
    public boolean isPublicityUrl() {
        String url = PlayerSettings.getInstance().getClientId();

        return url != null && url.startsWith("http://dwn-publi.media.broadcaster.example");
    }

    @Override
    public void startPlayer() {

        // Detaches cast listeners attached in pausePlayer so session changes stop reaching this
        // player.
        if (sessionManager != null) {
            sessionManager.removeSessionManagerListener(castSessionListener);
        }

        setVideoUrl("pause");
        // The remote listener is removed before castSession is nulled, because afterwards there is
        // no reference left to remove it from.
        if ((castSession != null) && (castSession.getRemoteMediaClient() != null)) {
            castSession.getRemoteMediaClient().removeListener(remoteMediaListener);
        }
        castSession = null;
        playbackTracker.cancelTask();
        trackPlaybackEvent(ComscoreTracker.PlaybackEvent.PAUSE);
    }

    /**
     * Sets the tracker's running flag, which onPrepared checks to decide whether to seek back to
     * lastProgress, then reports the pause.
     */
    @Override
    public void notifyPlayerPause() {
        super.notifyPlayerPause();

        this.playbackTracker.markRunning();

        trackPlaybackEvent(ComscoreTracker.PlaybackEvent.PAUSE);
        setVideoUrl("pause");
    }

    /**
     * MediaPlayer.pause is only called while it reports playing, which avoids calling it in a
     * state that would throw.
     */
    public void pausePlayback() {
        if (isInAd()) {
            paused = false;
            mediaPlayer.pause();
        }
    }

    @Override
    public void notifyPlayerPlay() {
        super.notifyPlayerPlay();

        try {
            // Cast handling needs a connected session; NullPointerException from a missing remote
            // client is caught below so the analytics and "play" event still fire.
            if ((sessionManager != null) &&
                    (castSession != null) &&
                    (castSession.isConnected())) {

                MediaInfo mediaInfo = castSession.getRemoteMediaClient().getMediaInfo();

                if (!castStarted && mediaInfo != null) {
                    // The 3000 ms added here is subtracted again in loadMedia, so position 45000
                    // is loaded on the receiver at 45000.
                    loadMedia(getPosition() + 3000, true);
                } else {
                    mediaController.togglePlayPauseAndShow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackPlaybackEvent(ComscoreTracker.PlaybackEvent.PLAY);
        setVideoUrl("play");
    }

    /**
     * Wired to castButton; forwards the click to the bridge's onSkipClick.
     */
    public void openCastDialog() {
        this.bridge.onSkipClick();
    }

    /**
     * Picks up the current cast session and attaches listeners; when a remote client exists, cast
     * mode starts and the local spinner is hidden, otherwise cast controls are hidden.
     */
    @Override
    public void pausePlayer() {
        if (mediaController != null) {
            mediaController.hideControls();

            if (sessionManager != null) {
                castSession = sessionManager.getCurrentCastSession();
            }

            if (castSession != null) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }

            if (sessionManager != null) {
                sessionManager.addSessionManagerListener(castSessionListener);
            }

            if ((castSession != null) && (castSession.getRemoteMediaClient() != null)) {
                setViewVisible(progressBar, false);
                castStarted = true;
                // Removing before adding keeps remoteMediaListener from being registered twice
                // when pausePlayer runs repeatedly.
                castSession.getRemoteMediaClient().removeListener(remoteMediaListener);
                castSession.getRemoteMediaClient().addListener(remoteMediaListener);
            } else {
                castStarted = false;
                castLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Releases timers, the hide callback, the web view, the connectivity receiver and the
     * inherited volumeObserver, then reports "seeking" if playback had progressed on media with a
     * known duration.
     */
    @Override
    public void resumePlayer() {
        playbackTracker.cancelTask();
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideControlsTask);
        }

        destroyWebView();
        unregisterConnectivityReceiver();
        getContext().getContentResolver().unregisterContentObserver(volumeObserver);

        if ((lastProgress > 0) && (getDuration() > 0)) {
            setVideoUrl("seeking");
        }
    }

    /**
     * Locally the ad label follows the argument; while casting it stays hidden because
     * remoteMediaListener sets it from receiver metadata.
     */
    @Override
    public void setPubliLabelVisible(boolean visible) {
        adPlaying2 = visible;
        mediaController.setPlayingAd(visible);

        if (castSession == null) {
            setViewVisible(adLabel, visible);
        } else {
            setViewVisible(adLabel, false);
        }
    }

    @Override
    public void activateClickThrough(String url) {
        setVideoUrl2(url);
    }

    /**
     * While casting the local spinner is kept hidden whatever the argument.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        if (castSession == null) {
            setViewVisible(progressBar, visible);
        } else {
            setViewVisible(progressBar, false);
        }
    }

    /**
     * During an ad the video view loses the black background set by setVideoSource; the change is
     * posted so it runs on the web view's thread.
     */
    @Override
    protected void dispatchPlayState() {
        super.dispatchPlayState();

        if (inAd) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
    }

    @Override
    public void startPlaylist2() {
        startPlaylistIfReady();
    }

    @Override
    public void stopVideo2() {
        stopPlayback2();
    }

    @Override
    public void resetState() {
        super.resetState();

        // Marks then cancels the tracker so the next onPrepared sees the running flag and seeks to
        // lastProgress.
        this.playbackTracker.markRunning();
        this.playbackTracker.cancelTask();

        destroyWebView();
        unregisterConnectivityReceiver();
    }

    @Override
    public void setSource(String url, boolean loadMedia) {
        loadMedia(url, loadMedia);
    }

    /**
     * Resumes the bridge, seeks, reports "seeking" and SEEK_START; the matching SEEK_END is sent
     * from onSeekComplete when the jump exceeds 1000 ms.
     */
    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null) {
            try {
                resumeBridge();
                mediaPlayer.seekTo(position);
                setVideoUrl("seeking");
                trackPlaybackEvent(ComscoreTracker.PlaybackEvent.SEEK_START);
            } catch (IllegalStateException exception) {
                Log.e(TAG, exception.toString());
            }
        }

        // Runs even without a MediaPlayer, so the route button is refreshed on every call.
        setViewVisible2(mediaRouteButton, getPlaying());
    }

    /**
     * Stores the title for toggleOverlay; a non-empty title also refreshes overlay button
     * visibility on the UI thread, which requires setMvpfsView to have been called.
     */
    public void setProgramTitle(String title) {
        this.programTitle = title;

        if (!TextUtils.isEmpty(title)) {
            Activity activity = mvpfsView.getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setViewVisible2(overlayButton, getCanSkipAd());
                }
            });
        }
    }

    @Override
    public void setPlayButtonVisible(boolean visible) {
        setViewVisible(closeButton, visible);
    }

    @Override
    public void setCurrentTime2(int time) {
        seekTo(time);
    }

    public void setMvpfsView(MvpfsView mvpfsView) {
        this.mvpfsView = mvpfsView;
    }

    @Override
    public void setFullscreen(boolean enable) {
        setFullscreenMode(enable);
    }

    /**
     * An empty url hides the poster; a null url throws at equals, so callers pass "" for no
     * poster.
     */
    public void loadPoster(final String url) {
        if (url.equals("")) {
            setViewVisible(posterImage, false);
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // ImageLoadTask is an AsyncTask, so it is created and executed from the posted
                    // runnable on the web view's thread.
                    new ImageLoadTask(posterImage).execute(url);
                }
            });
        }
    }

    /**
     * Ends the current analytics segment before switching metadata to the new source type.
     */
    @Override
    public void setSourceType(int type) {
        trackPlaybackEvent(ComscoreTracker.PlaybackEvent.END);
        trackAdBreak(type);
    }

    @Override
    public void pause() {
        pausePlayback();
    }

    /**
     * Only the "vtt" format stores a URL and refreshes the button; startSubtitleSync still runs
     * for other formats and uses whatever subtitleUrl was stored before.
     */
    public void setSubtitles(String url, String format) {
        if ("vtt".equals(format)) {
            this.subtitleUrl = url;
            Activity activity = mvpfsView.getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setViewVisible2(subtitlesButton, getAdPlaying());
                }
            });
        }

        startSubtitleSync();
    }

    public void setSubtitlesButtonIcon(int drawableId) {
        subtitlesButton.setBackgroundResource(drawableId);
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    @Override
    public void setMediaControlsEnabled(boolean enable) {
    }

    /**
     * Same as setProgramTitle but for the second overlay line shown by toggleOverlay.
     */
    public void setProgramSubtitle(String subtitle) {
        this.programSubtitle = subtitle;

        if (!TextUtils.isEmpty(subtitle)) {
            Activity activity = mvpfsView.getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setViewVisible2(overlayButton, getCanSkipAd());
                }
            });
        }
    }

    /**
     * Buffer progress always goes to the parent; the "progress" event is only sent while the
     * inherited inAd flag is set.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        super.onBufferProgress(percent);

        if (inAd) {
            setVideoUrl("progress");
        }
    }

    /**
     * Reports completion to analytics and as "ended" after the parent's onPrepared2 runs.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        super.onPrepared2();
        trackPlaybackEvent(ComscoreTracker.PlaybackEvent.END);
        setVideoUrl("ended");
    }

    /**
     * reset returns the MediaPlayer to its idle state before recovery; per the Android listener
     * contract, returning false makes the player also call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playerView.loggingEnabled = true;
        mp.reset();

        setVideoUrl("error");
        onNetworkError();

        return super.onPlayerError();
    }

    /**
     * The MediaPlayer is only reachable once VideoView prepares it, so the buffering, seek and
     * size listeners are attached here rather than in setupListeners.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        this.mediaPlayer = mp;

        super.notifyMediaPlayerReady();

        this.mediaPlayer.setOnBufferingUpdateListener(this);
        this.mediaPlayer.setOnSeekCompleteListener(this);
        this.mediaPlayer.setOnVideoSizeChangedListener(this);
        this.playbackTracker.startTicking();

        if (playbackTracker.isRunning()) {

            // Resumes at the last known position only when it lies inside the new media, e.g.
            // 30000 within a 600000 ms stream.
            if (lastProgress > 0 && lastProgress <= mediaPlayer.getDuration()) {
                seekTo(lastProgress);
            }

            playbackTracker.markStopped();
        }

        setVideoUrl("loadedmetadata");

        // The subtitle loop restarts after preparation only if subtitles were switched on and no
        // external URI is pending.
        if ((videoUri == null) && (subtitlesButton.isSelected())) {
            handler.post(subtitleSyncTask);
        }
    }

    /**
     * Detects user seeks by comparing the position before and after, reports them once, and
     * mirrors the position to a playing cast receiver.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        int delta;
        int progress = getPosition();
        // When not playing, getPosition left the cache stale, so the previous progress is shifted
        // into lastPosition and the new position read directly.
        if (!isInAd()) {
            lastPosition = lastProgress;
            progress = mp.getCurrentPosition();
            lastProgress = progress;
        }

        // A restore queued by restoreVideo is reported once and then cleared; targets beyond the
        // duration are ignored but left set.
        if ((seekTarget > 0) && (seekTarget <= getDuration())) {
            notifyStateChange(seekTarget);
            seekTarget = 0;
        }

        delta = Math.abs(lastPosition - progress);

        // Example: lastPosition 10000 and progress 60000 give delta 50000, so the bridge gets
        // seekTo(10000, 60000) and lastPosition becomes 60000; drifts up to 1000 ms are not
        // reported.
        if (delta > 1000) {
            bridge.setCurrentTime(progress);
            bridge.seekTo(lastPosition, progress);
            trackPlaybackEvent(ComscoreTracker.PlaybackEvent.SEEK_END);
            lastPosition = progress;
        }

        try {
            if (sessionManager != null && castSession != null) {
                CastSession session = sessionManager.getCurrentCastSession();

                // getCurrentCastSession may return null or lack a remote client; the resulting
                // exception is caught so updatePlaybackState still runs.
                if (session.isConnected() && session.getRemoteMediaClient().isPlaying()) {
                    if (isInAd()) {
                        // When the local player is playing, the receiver is told to play before
                        // seeking to the same position.
                        session.getRemoteMediaClient().play();
                        session.getRemoteMediaClient().seek(mp.getCurrentPosition());
                    } else {
                        session.getRemoteMediaClient().seek(mp.getCurrentPosition());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.updatePlaybackState();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        sendVideoHeight(height);
    }

    /**
     * Builds the cast queue from a playlist when a session exists, then starts analytics in either
     * case.
     */
    @Override
    public void readyPlaylist2(String playlistJson) {
        if (castSession != null) {
            JSONObject playlistJsonElement = new JSONObject();

            try {
                // Invalid JSON is logged and leaves an empty object, so the playlist is built from
                // no data.
                playlistJsonElement = new JSONObject(playlistJson);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            Playlist playlist = new Playlist(playlistJsonElement,
                    getContext());

            ArrayList<PlaylistItem> playlistItems = playlist.elements();
            ArrayList<PlaylistItem> castPlaylistItems = playlist.castElements();

            // Non-cast elements go to the regular queue and cast elements to the pending queue,
            // subject to the routing in queueMediaItem.
            queueMediaItems(playlistItems, false);
            queueMediaItems(castPlaylistItems, true);

            // Snapshot kept so resumeCastPlayback can restore the same pending items later.
            queueItems = PlayerSettings.getInstance().getPendingQueueItems();

            // Comscore mode is reset before loadMedia, which reads it as the stream type unless
            // the settings type is 5.
            PlayerSettings.getInstance().setComscoreMode(0);
            loadMedia(0, true);
        }

        startAnalytics(playlistJson);
    }

    @Override
    public void endPlaylist2() {
        notifyPlaylistEnd();
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        setLoadingVisible(false);
    }

    public void resetController() {
        mediaController.showFullscreenButton();
    }

    @Override
    public void setPoster2(String posterUrl) {
        loadPoster(posterUrl);
    }

    /**
     * Only without a cast session is the url added to the pending queue and the snapshot
     * refreshed.
     */
    @Override
    public void playMedia(String url) {
        if (castSession == null) {
            queueMediaItem(url, true);
            queueItems = PlayerSettings.getInstance().getPendingQueueItems();
        }
    }

    /**
     * When connected the stream is reopened at once; otherwise a receiver waits for connectivity
     * and onConnectivityChanged reopens it.
     */
    @Override
    public void onNetworkError() {
        if (NetworkUtils.isConnected(getContext())) {
            restoreVideo();
        } else {
            registerConnectivityReceiver();
        }
    }

    @Override
    public void setSkipAdButtonVisible(boolean visible) {
        setViewVisible(castButton, visible);
    }

    @Override
    public void play() {
        resumePlayback();
    }

    /**
     * Without a session the url becomes the client id read by isPublicityUrl and restoreVideo, is
     * queued for a later cast and starts playing locally; with a session only the spinner is
     * hidden.
     */
    @Override
    protected void queueMedia(String url) {
        if (castSession == null) {
            PlayerSettings.getInstance().setClientId(url);
            queueMediaItem(url, false);
            setVideoSource(url);
        } else {
            setViewVisible(progressBar, false);
        }
    }

    /**
     * Posted to the web view's thread, so the start happens after this call returns; an
     * IllegalStateException from start is ignored.
     */
    public void resumePlayback() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    paused = false;

                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                } catch (IllegalStateException ignored) {
                }
            }
        });
    }

    /**
     * Wired to closeButton; forwards the click to the bridge's onCloseClick.
     */
    public void showCastDialog() {
        this.bridge.onCloseClick();
    }

    /**
     * Stops the subtitle loop before stopping the local MediaPlayer.
     */
    public void stopPlayback2() {
        if (handler != null) {
            handler.removeCallbacks(subtitleSyncTask);
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Disconnect notifications are ignored; the first reconnect unregisters the receiver and
     * reopens the stream.
     */
    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected) {
            unregisterConnectivityReceiver();
            restoreVideo();
        }
    }

    /**
     * Removes pending runs of the current loop; a null task means no loop was ever created.
     */
    public void cancelSubtitleSync() {
        if (subtitleSyncTask != null) {
            handler.removeCallbacks(subtitleSyncTask);
        }
    }

    /**
     * Downloads subtitles off the UI thread; a failed download is logged and leaves the previous
     * subtitles in place.
     */
    private class SubtitleLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (subtitleUrl != null) {
                    subtitles = SubtitleFetcher.getInstance().load(
                            getContext(), subtitleUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "error in downloadinf subs");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Clears any cue text shown before a successful load.
            if (subtitles != null) {
                subtitlesText.setText("");
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    /**
     * Consumes every touch, so a click only reaches showControlsListener through performClick in
     * onTouchVideo.
     */
    private OnTouchListener touchListener = new OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {
            return onTouchVideo(v, event);
        }

    }; //touchListener

    /**
     * Handles taps on the video while the controls layout is hidden, scheduling a system UI hide
     * 5000 ms later.
     */
    private OnClickListener showControlsListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (controlsLayout.getVisibility() != View.VISIBLE) {
                // A cancelled TimerTask cannot be scheduled again, so a new task is built each
                // time and the pending one cancelled, leaving one hide scheduled at most.
                if (hideTask != null) {
                    hideTask.cancel();
                }

                hideTask = new TimerTask() {

                    @Override
                    public void run() {
                        // Timer tasks run on the Timer thread, so the system UI change is posted
                        // back to the web view's thread.
                        webView.post(new Runnable() {

                            @Override
                            public void run() {
                                hideSystemUi();
                            }
                        });
                    }

                };

                timer.schedule(hideTask, 5000);

                showControls();
            }
        }

    }; //showControlsListener

    private OnClickListener subtitlesClickListener = new OnClickListener() {

        public void onClick(View v) {
            // With a connected session the receiver's text track is switched; otherwise the local
            // loop is started or stopped based on the state before this click.
            if ((sessionManager != null) &&
                    (castSession != null) &&
                    (castSession.isConnected())) {
                try {
                    toggleSubtitles();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (v.isSelected()) {
                    if (handler != null) {
                        handler.removeCallbacks(subtitleSyncTask);
                    }

                    setVideoUrl("deactivate_subtitles");
                } else {
                    handler.post(subtitleSyncTask);
                    setVideoUrl("activate_subtitles");
                }
            }

            // Selection flips after the branch above, and the subtitle text visibility follows the
            // new state.
            v.setSelected(!v.isSelected());
            subtitlesText.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
        }

    }; //subtitlesClickListener

    private OnClickListener overlayClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            toggleOverlay();
        }

    }; //overlayClickListener

    private OnClickListener backClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Back ends the playlist instead of navigating.
            notifyPlaylistEnd();
        }

    };

    /**
     * Tracks session lifecycle for this player; each handler acts only while the player view is
     * visible.
     */
    private SessionManagerListener castSessionListener =
            new SessionManagerListener<CastSession>() {

                @Override
                public void onSessionResuming(CastSession session, String id) {

                }

                @Override
                public void onSessionEnded(CastSession session, int error) {
                    if (playerView.getVisibility() == View.VISIBLE) {
                        mvpfsView.onCastSessionEnded();
                    }
                }

                @Override
                public void onSessionStarted(CastSession session, String id) {
                    if (playerView.getVisibility() == View.VISIBLE) {
                        castSession = session;
                        // Adopts the new session and loads the queue at the current local
                        // position, since loadMedia subtracts the added 3000 ms.
                        loadMedia(getPosition() + 3000, true);
                    }
                }

                @Override
                public void onSessionStartFailed(CastSession session, int code) {

                }

                @Override
                public void onSessionResumed(CastSession session, boolean flag) {
                    if (playerView.getVisibility() == View.VISIBLE) {
                        // A resumed session is adopted without reloading media.
                        castSession = session;
                    }
                }

                @Override
                public void onSessionResumeFailed(CastSession session, int code) {

                }

                @Override
                public void onSessionEnding(CastSession session) {
                    if (playerView.getVisibility() == View.VISIBLE) {
                        setVideoUrl("deactivate_cast");
                    }
                }

                @Override
                public void onSessionStarting(CastSession session) {
                    Log.d(TAG, "onApplicationLaunched() is reached");
                    // Cast setup begins only when a pending queue exists; it shows cast controls,
                    // clears any external URI and reports "activate_chromecast".
                    if (playerView.getVisibility() == View.VISIBLE &&
                            PlayerSettings.getInstance().getPendingQueueItems() != null) {
                        showCastControls();
                        CastVideoPlayer.this.setVideoUrl2(null);

                        try {
                            castSession = session;
                            setVideoUrl("activate_chromecast");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSessionSuspended(CastSession session, int id) {

                }


            }; // castSessionListener

    /**
     * Only metadata updates are handled; the other callbacks are empty.
     */
    private RemoteMediaClient.Listener remoteMediaListener =
            new RemoteMediaClient.Listener() {

                @Override
                public void onAdBreakStatusUpdated() {

                }

                @Override
                public void onStatusUpdated() {

                }

                @Override
                public void onPreloadStatusUpdated() {

                }

                @Override
                public void onMetadataUpdated() {
                    if (playerView.getVisibility() == View.VISIBLE &&
                            (castSession != null) &&
                            (castSession.getRemoteMediaClient() != null) &&
                            (castSession.getRemoteMediaClient().getMediaInfo() != null)) {

                        // A value of 1 under this metadata key shows the ad label; any other value
                        // hides it.
                        int mediaType = castSession.getRemoteMediaClient().getMediaInfo().getMetadata()
                                .getInt("KEY_MEDIA_TYPE_VIDEO_AD");
                        boolean isPubli = mediaType == 1;
                        adLabel.setVisibility(isPubli ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onSendingRemoteMediaRequest() {
                }

                @Override
                public void onQueueStatusUpdated() {

                }

            }; // remoteMediaListener

    /**
     * Hides the top bar only if the controls layout is still hidden when the delay expires.
     */
    private Runnable hideControlsRunnable() {
        return new Runnable() {

            public void run() {
                if (controlsLayout.getVisibility() != View.VISIBLE) {
                    topBarLayout.setVisibility(View.GONE);
                }
            }

        };
    } //hideControlsRunnable

    private void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses the player view's window token, so it only works once the view is attached.
        inputMethodManager.hideSoftInputFromWindow(playerView.getWindowToken(), 0);
    }

    /**
     * For mediaId 0, the same test setupController uses for live media, the platform media
     * controller's progress bar is looked up by resource name and hidden if present.
     */
    private void hideProgressSpinner() {
        if (playerView.mediaId == 0) {

            int identifier = Resources.getSystem().getIdentifier(
                    "mediacontroller_progress", "id", "android");
            ProgressBar mediaControllerProgress = (ProgressBar)
                    mediaController.getRootView().findViewById(identifier);

            if (mediaControllerProgress != null) {
                mediaControllerProgress.setVisibility(View.INVISIBLE);
            }
        }
    } //hideProgressSpinner

    private void hideSystemUi() {
        // Navigation is only hidden while fullscreen is set, so timers firing after leaving
        // fullscreen do nothing.
        if (isFullscreen()) {
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    } //hideSystemUi

    private boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Sends the current queue to the receiver starting at position minus the 3000 ms callers add.
     */
    private void loadMedia(int position, boolean autoplay) {
        int streamType = 0;
        final boolean isPubliUrl = isPublicityUrl();
        int newCurrentPosition;

        // Ad URLs always start at 0; otherwise 48000 becomes 45000, and a value of 3000 or less
        // such as 2000 is used unchanged.
        if (isPubliUrl) {
            newCurrentPosition = 0;
        } else if (position > 3000) {
            newCurrentPosition = position - 3000;
        } else {
            newCurrentPosition = position;
        }

        showCastControls();
        castStarted = true;

        int comscoreMode = PlayerSettings.getInstance().getComscoreMode();

        // Settings type 5 keeps stream type 0; other types use the comscore mode.
        if (PlayerSettings.getInstance().getType() != 5) {
            streamType = comscoreMode;
        }

        List<MediaQueueItem.Builder> queue;

        // Pending items take priority over the regular queue; getPendingQueueItems must return a
        // non-null list here.
        if (PlayerSettings.getInstance().getPendingQueueItems().isEmpty()) {
            queue = PlayerSettings.getInstance().getQueueItems();
        } else {
            queue = PlayerSettings.getInstance().getPendingQueueItems();
        }

        mediaController.loadQueue(queue, autoplay, newCurrentPosition, streamType);
    }

    /**
     * Overlays a JavaScript-enabled web view filling the player and loads a fixed page with the
     * URL-encoded source as a query parameter; destroyWebView releases it.
     */
    private void loadWebStream(final String url) {
        playerView.post(new Runnable() {

            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void run() {
                webView2 = new WebView(getContext());

                webView2.getSettings().setJavaScriptEnabled(true);
                webView2.getSettings().setPluginState(WebSettings.PluginState.ON);

                playerView.addView(webView2,
                        new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT));

                String urlJs = "http://www.broadcaster.example/mobils/directe.html?canal=" + Uri.encode(url);
                webView2.loadUrl(urlJs);
                webView2.setVerticalScrollBarEnabled(false);
                webView2.setHorizontalScrollBarEnabled(false);
            }

        });
    } //loadWebStream

    /**
     * Wraps a URL in a cast MediaInfo with the current titles and subtitle URL and appends it to
     * one of the PlayerSettings queues; empty URLs are ignored.
     */
    private void queueMediaItem(String videoClientId, Boolean castItem) {
        String mimeType = mvpfsView.getContext().getString(R.string.CCM_mime_type);

        if (!TextUtils.isEmpty(videoClientId)) {
            MediaInfo mediaItem = CastUtils.buildMediaInfo(
                    programSubtitle,
                    PlayerSettings.getInstance().getVideoInfo(),
                    mediaName, videoClientId,
                    subtitleUrl,
                    mimeType,
                    getItemTitle());

            // Each item autoplays and lets the receiver preload it 20 seconds before it is
            // reached.
            MediaQueueItem.Builder queueItemBuilder = new MediaQueueItem.Builder(mediaItem)
                    .setAutoplay(true)
                    .setPreloadTime(20.0);

            List<MediaQueueItem.Builder> items;

            // URLs with the ad prefix are added to the pending queue and also, via items below, to
            // the regular queue; the second argument is not consulted for them.
            if (videoClientId.startsWith("http://dwn-publi.media.broadcaster.example")) {
                PlayerSettings.getInstance().getPendingQueueItems().add(queueItemBuilder);
                items = PlayerSettings.getInstance().getQueueItems();
            } else if (castItem) {
                items = PlayerSettings.getInstance().getPendingQueueItems();
            } else {
                items = PlayerSettings.getInstance().getQueueItems();
            }

            items.add(queueItemBuilder);
        }
    } //queueMediaItem

    /**
     * Queues VAST entries whose URL ends in ".mp4", then the first non-VAST entry, and stops
     * there; for [VAST a.mp4, VAST b.xml, c, d] only a and c are queued.
     */
    private void queueMediaItems(List<PlaylistItem> items, Boolean isPubliUrl) {
        for (PlaylistItem playlistItem : items) {
            final String url = playlistItem.resolveUrl(true);

            if (!playlistItem.isVast()) {
                queueMediaItem(url, isPubliUrl);
                break;
            } else if (!TextUtils.isEmpty(url) && url.endsWith(".mp4")) {
                queueMediaItem(url, isPubliUrl);
            }
        }
    } //queueMediaItems

    /**
     * Reopens the stream at the stored client id; onSeekComplete later reports seekTarget once the
     * player seeks back.
     */
    private void restoreVideo() {
        seekTarget = lastProgress;
        videoView.setVideoURI(Uri.parse(PlayerSettings.getInstance().getClientId()));
    } //restoreVideo

    /**
     * Stops the old stream only once a MediaPlayer exists, then shows a black background until
     * dispatchPlayState clears it during an ad.
     */
    private void setVideoSource(final String url) {
        webView.post(new Runnable() {

            @Override
            public void run() {
                if (mediaPlayer != null) {
                    videoView.stopPlayback();
                }

                videoView.setBackgroundColor(Color.BLACK);
                videoView.setVideoURI(Uri.parse(url));
            }

        });
    } //setVideoSource

    private void setVideoUrl2(String videoUrl) {
        // A non-null URI makes showControls open the stream in an external viewer instead of
        // toggling overlays.
        videoUri = (videoUrl == null) ? null : Uri.parse(videoUrl);
    } //setVideoUrl

    /**
     * The bridge is told cast has started only while the local player is playing; bridge
     * exceptions are logged so the cast layout is still shown.
     */
    private void showCastControls() {
        try {
            if (isInAd()) {
                this.bridge.notifyCastStarted();
            }
        } catch (Exception e) {
            Log.d(TAG, "setCastControllerVisible error, corejs exception");
        }

        Activity activity = mvpfsView.getActivity();
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                castLayout.setVisibility(View.VISIBLE);
                setViewVisible2(progressBar, false);
            }

        });
    } //showCastControls

    /**
     * Hides the controller if it is showing; otherwise shows it for 5000 ms and then handles one
     * of three cases in order: casting, an external URI, or hidden controls.
     */
    private void showControls() {
        Uri uri = getVideoUri();

        if (mediaController.isControlsShowing()) {
            mediaController.hideControls();
        } else {
            if (mediaController != null) {
                mediaController.showControls(5000, true);
            }

            if (castSession != null) {
                setVideoUrl2(null);
            } else if (uri != null) {
                // The local stream is paused before the external viewer opens and the close button
                // is shown to return.
                pausePlayback();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                getContext().startActivity(intent);
                setViewVisible2(closeButton, true);
            } else if (controlsLayout.getVisibility() != View.VISIBLE) {
                if (hideHandler != null) {
                    hideHandler.removeCallbacks(hideControlsTask);
                }

                topBarLayout.setVisibility(View.VISIBLE);

                // The session is refreshed here so the route and subtitle buttons reflect a
                // session started elsewhere.
                if (sessionManager != null) {
                    castSession = sessionManager.getCurrentCastSession();
                }

                updateCastButton();

                if ((castSession != null) && (castSession.isConnected())) {
                    mediaRouteButton.setVisibility(View.VISIBLE);
                }

                // Schedules the top bar hide that hideControlsRunnable performs if the controls
                // layout is still hidden then.
                hideHandler.postDelayed(hideControlsTask, 5000);
            }
        }
    } //showControls

    /**
     * A null cue hides the text with INVISIBLE, keeping its layout space; cue text is rendered as
     * HTML.
     */
    private void showSubtitle(SubtitleCue subtitle) {
        if (subtitle == null) {
            subtitlesText.setVisibility(View.INVISIBLE);
        } else {
            subtitlesText.setText(Html.fromHtml(subtitle.text));
            subtitlesText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the tracker only when native comscore is enabled, the source is non-empty and the
     * asset yields metadata; a configured video comscore id overrides the asset's own.
     */
    private void startAnalytics(String source) {
        PlayerSettings settings = PlayerSettings.getInstance();

        if (settings.isNativeComscoreEnabled() &&
                !TextUtils.isEmpty(source)) {

            ComscoreAsset comscoreAsset = new ComscoreAsset(source);
            String publisher = comscoreAsset.getCustomerC2();
            HashMap<String, String> metadata = comscoreAsset.getMetadata();

            if (!metadata.isEmpty()) {
                String customerC2 = (!TextUtils.isEmpty(settings.getVideoComscoreId())) ?
                        settings.getVideoComscoreId() : publisher;
                this.analyticsTracker = new ComscoreTracker(customerC2, metadata);
            }
        }
    } //startAnalytics

    private void startSubtitleSync() {
        // Cancelling first means one subtitle loop exists at most; the new runnable is posted
        // later by onPrepared or the subtitles button.
        cancelSubtitleSync();
        subtitleSyncTask = new Runnable() {
            @Override
            public void run() {
                if (isInAd() && subtitles != null) {
                    int progress = mediaPlayer.getCurrentPosition();

                    // Walks cues in map order: the first cue containing the position is shown and
                    // the walk stops, and a cue ending before it hides the text. At 5000 with cues
                    // 0-2000 and 4000-6000, the first hides and the second shows.
                    for (SubtitleCue subtitle : subtitles.cues.values()) {
                        if ((progress >= subtitle.start.millis) &&
                                (progress <= subtitle.end.millis) &&
                                !adPlaying2) {

                            showSubtitle(subtitle);
                            break;
                        }

                        if (adPlaying2 || (progress > subtitle.end.millis)) {
                            showSubtitle(null);
                        }
                    }
                }

                // Reposts itself every 100 ms until removed with removeCallbacks, even while
                // nothing is playing.
                handler.postDelayed(this, 100);
            }
        };

        // Subtitles are only downloaded when no external URI is set, matching the condition in
        // onPrepared.
        if (videoUri == null) {
            new SubtitleLoadTask().execute();
        }
    }

    /**
     * Only hides buttons whose feature flag is off; it never shows any.
     */
    private void updateButtonVisibility() {
        if (!getPlaying()) {
            setViewVisible2(mediaRouteButton, false);
        }

        if (!getCanSkipAd()) {
            setViewVisible2(overlayButton, false);
        }

        if (!getAdPlaying()) {
            setViewVisible2(subtitlesButton, false);
        }
    } //updateButtonVisibility

    /**
     * Locally the subtitles button follows getAdPlaying; with a session it is shown only if the
     * receiver's current media has tracks.
     */
    private void updateCastButton() {
        setViewVisible2(subtitlesButton, getAdPlaying());

        if (castSession != null) {
            boolean hasSubtitles = false;

            if (getAdPlaying() &&
                    (castSession.getRemoteMediaClient() != null) &&
                    (castSession.getRemoteMediaClient().getMediaStatus() != null)) {

                MediaInfo mediaInfo = castSession.getRemoteMediaClient().getMediaStatus().getMediaInfo();

                if ((mediaInfo.getMediaTracks() != null) &&
                        (!mediaInfo.getMediaTracks().isEmpty())) {

                    hasSubtitles = true;
                }
            }

            setViewVisible2(subtitlesButton, hasSubtitles);
        }
    }

    /**
     * Binds the controller to the video view on the UI thread; media with mediaId 0 is treated as
     * live and gets no fast-forward.
     */
    private void setupController() {
        Activity activity = mvpfsView.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isLive = playerView.mediaId == 0;
                mediaController.setMvpfsView(mvpfsView);
                mediaController.setAnchorView(videoView);
                mediaController.setUseFastForward(!isLive);
                mediaController.setMediaPlayer(videoView);
                mediaController.setLayoutControlsTopBar(topBarLayout);

                hideProgressSpinner();
            }
        });
    }

    private void setupCastButton() {
        CastButtonFactory.setUpMediaRouteButton(mvpfsView.getContext(), mediaRouteButton);
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden views keep their place in the layout.
     */
    private void setViewVisible2(View view, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        view.setVisibility(visibility);
    }

    /**
     * The Handler binds to the constructing thread's looper, so hideControlsTask runs there.
     */
    private void setupHideTask() {
        hideControlsTask = hideControlsRunnable();
        hideHandler = new Handler();
    }

    /**
     * Flips the overlay and shows or hides the controls, titles and top bar together.
     */
    private void toggleOverlay() {
        overlayButton.setSelected(!overlayButton.isSelected());

        final int visibility = overlayButton.isSelected() ? View.VISIBLE : View.GONE;

        // A session that exists but is disconnected always gets the controls background; otherwise
        // the background and controller timeout follow the new state.
        if ((sessionManager != null) &&
                (castSession != null) &&
                !castSession.isConnected()) {
            controlsLayout.setBackgroundColor(
                    ContextCompat.getColor(mvpfsView.getContext(),
                            R.color.controls_background));
        } else if (mediaController != null) {
            controlsLayout.setBackgroundColor(
                    (visibility == View.VISIBLE)
                            ? ContextCompat.getColor(mvpfsView.getContext(),
                            R.color.controls_background)
                            : ContextCompat.getColor(mvpfsView.getContext(),
                            android.R.color.transparent));
            // When shown, the controller timeout is Integer.MAX_VALUE so it stays up; when hidden
            // it reverts to 5000 ms.
            mediaController.showControls((visibility == View.VISIBLE)
                            ? Integer.MAX_VALUE
                            : 5000,
                    true);
        }

        controlsLayout.setVisibility(visibility);
        programTitleText.setText(programTitle);
        programSubtitleText.setText(programSubtitle);
        topBarLayout.setVisibility(visibility);

        // A pending auto-hide is cancelled so it cannot hide the top bar the user just toggled.
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideControlsTask);
        }
    } //toggleOverlay

    private void toggleSubtitles() {
        String method = "activate_subtitles";

        if (subtitlesEnabled) {
            method = "deactivate_subtitles";
            // An empty array deactivates all receiver tracks; enabling activates track id 1, which
            // the receiver's media must provide.
            castSession.getRemoteMediaClient().setActiveMediaTracks(new long[]{});
        } else {
            castSession.getRemoteMediaClient().setActiveMediaTracks(new long[]{1});
        }

        setVideoUrl(method);

        subtitlesEnabled = !subtitlesEnabled;
    }

    /**
     * Euclidean distance between pointers 0 and 1; pointers 3 px and 4 px apart on each axis give
     * 5.
     */
    private float pinchDistance(TouchEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(dx * dx + dy * dy);
    } //pinchDistance

    /**
     * Pinch to zoom switches fullscreen, and a short tap becomes a click.
     */
    private boolean onTouchVideo(View view, MotionEvent motionEvent) {
        TouchEvent event = TouchEvent.wrap(motionEvent);

        // ACTION_MASK strips the pointer index so multi-touch actions match these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchStart.set(event.getX(), event.getY());
                touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinchScale = pinchDistance(event);

                // Pinches start only when the fingers are over 10 px apart, which also keeps the
                // later division away from zero.
                if (pinchScale > 10) {
                    computeMidpoint(pinchCenter, event);
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 2) {
                    float scale = pinchDistance(event);

                    if (scale > 10) {
                        double zoom = scale / pinchScale;

                        // Starting at 200 px, spreading to 260 gives 1.3 and enters fullscreen;
                        // closing to 150 gives 0.75 and leaves it; ratios in between do nothing.
                        if (zoom > 1.2) {
                            setFullscreen2(true);

                            break;
                        } else if (zoom < .8) {
                            setFullscreen2(false);
                        }

                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_UP:
                int xdiff = (int) Math.abs(event.getX() - touchStart.x);
                int ydiff = (int) Math.abs(event.getY() - touchStart.y);

                // Movement under 16 px on both axes counts as a tap and fires showControlsListener
                // through performClick.
                if ((xdiff < 16) && (ydiff < 16)) {
                    view.performClick();
                }
                touchMode = 0;
                break;
        }

        return true;
    } //onTouchVideo

    /**
     * Writes the average of pointers 0 and 1 into the given point.
     */
    private void computeMidpoint(PointF point, TouchEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        point.set(x / 2, y / 2);
    } //computeMidpoint

    /**
     * Forwards the new video height from onVideoSizeChanged to the bridge.
     */
    private void sendVideoHeight(int height) {
        this.bridge.setVideoHeight(height);
    }

    /**
     * Wires buttons and video view callbacks; buffering, seek and size listeners are attached
     * later in onPrepared.
     */
    private void setupListeners() {
        this.playbackTracker.setListener(this);
        this.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                showCastDialog();
            }
        });
        this.castButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openCastDialog();
            }
        });
        this.fullscreenButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                hideKeyboard();
                // The field flips before the call so the fullscreen button alternates states even
                // if the change is not applied.
                fullscreen = !fullscreen;
                setFullscreen2(fullscreen);
            }
        });
        if (!fullscreenAllowed) {
            this.fullscreenButton.setVisibility(View.GONE);
        }
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnErrorListener(this);
        this.videoView.setOnTouchListener(touchListener);
        this.videoView.setOnClickListener(showControlsListener);
        this.subtitlesButton.setOnClickListener(subtitlesClickListener);
        this.overlayButton.setOnClickListener(overlayClickListener);
        this.backButton.setOnClickListener(backClickListener);
    }

    /**
     * During ads events are sent without a position; otherwise the current getPosition() value is
     * attached.
     */
    private void trackPlaybackEvent(ComscoreTracker.PlaybackEvent event) {
        if (analyticsTracker != null) {
            if (adPlaying2) {
                analyticsTracker.onEvent(event);
            } else {
                analyticsTracker.onEventAt(event, getPosition());
            }
        }
    } //trackPlaybackEvent

    /**
     * Maps source types 0 to content and 1, 2 and 3 to pre-, mid- and post-roll ad metadata; other
     * values are ignored, and settings type 0 marks the break as live.
     */
    private void trackAdBreak(int sourceType) {
        boolean isLive = PlayerSettings.getInstance().getType() == 0;

        if (analyticsTracker != null) {
            switch (sourceType) {
                case 0:
                    analyticsTracker.setContentMetadata();
                    break;
                case 1:
                    analyticsTracker.setAdMetadata(ComscoreTracker.AdPosition.PRE, isLive);
                    break;
                case 2:
                    analyticsTracker.setAdMetadata(ComscoreTracker.AdPosition.MID, isLive);
                    break;
                case 3:
                    analyticsTracker.setAdMetadata(ComscoreTracker.AdPosition.POST, isLive);
                    break;
            }
        }
    }

    /**
     * Listens for CONNECTIVITY_ACTION broadcasts; the receiver calls back into
     * onConnectivityChanged.
     */
    private void registerConnectivityReceiver() {
        if (getContext() != null && !receiverRegistered) {
            connectivityReceiver = new ConnectivityReceiver(this);
            getContext().registerReceiver(
                    connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
    }

    private void unregisterConnectivityReceiver() {
        if (getContext() != null && receiverRegistered) {
            getContext().unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * The view is detached before destroy and the field cleared, so repeated calls are no-ops.
     */
    private void destroyWebView() {
        if (webView2 != null) {
            playerView.removeView(webView2);
            webView2.destroy();
            webView2 = null;
        }
    }
}
