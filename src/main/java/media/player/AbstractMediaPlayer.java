/*
 * Base class for a media player that drives a WebPlayerBridge built on the controller's WebView.
 * loadSource resets the bridge and then chooses one bridge init call from a numeric source type.
 * startPlaylistIfReady later tells the bridge to play, but only if canLoadSource accepts the
 * stored source. The class registers itself as the bridge's listener and passes selected events on
 * to its MediaPlayerListeners. Subclasses report position, ad state and player activity; onTick
 * polls these and, only when something has changed, sends the play state to listeners and the
 * position to the bridge.
 */
package media.player;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import app.media.VolumeObserver;

import app.webplayer.PlayerListener;
import app.webplayer.WebPlayerBridge;

import resources.ResourceIds;

import java.util.ArrayList;

/**
 * The constructor adds this object to its own bridge, so every PlayerListener override below
 * handles a bridge event; the empty ones do nothing unless a subclass overrides them.
 */
public abstract class AbstractMediaPlayer implements PlayerListener {
    public static String TAG = "MVPMediaPlayer";

    protected WebPlayerBridge bridge;
    protected WebView webView;
    /**
     * Cached ad state. onTick compares it with isInAd() to spot changes; resetState and loadMedia
     * clear it without asking the subclass.
     */
    protected boolean inAd = false;
    protected boolean started = false;
    /**
     * Listeners are called in the order they were added; addListener does not check for
     * duplicates, so a listener added twice hears each event twice.
     */
    protected ArrayList<MediaPlayerListener> listeners = new ArrayList<>();

    protected String mediaUrl;
    protected VolumeObserver volumeObserver;

    /**
     * The last position onTick sent to the bridge; resetting it to 0 makes the next tick resend
     * any nonzero position.
     */
    protected int lastProgress = 0;
    private String itemTitle;
    private boolean playing;
    private boolean canSkipAd;
    private boolean adPlaying;
    private boolean loadPending;
    /**
     * Stored by loadSource so that startPlaylistIfReady can pass the same pair to canLoadSource.
     */
    private int sourceType;
    private String sourceData;

    /**
     * findViewById must return a WebView for ResourceIds.playerWebView; if no view is found, the
     * cast yields null and getContext below throws NullPointerException.
     */
    public AbstractMediaPlayer(final MVPController controller) {
        this.webView = (WebView) controller.findViewById(ResourceIds.playerWebView);

        // A no-argument Handler binds to the calling thread's Looper, so the constructor must run
        // on a thread that has one.
        volumeObserver = new VolumeObserver(this, new Handler());
        ContentResolver contentResolver = webView.getContext().getContentResolver();
        // Watches all system settings and their descendants. This class does not unregister the
        // observer; a player that ends with its screen does so when it is released.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);

        bridge = new WebPlayerBridge(webView);
        bridge.addListener(this);
    }

    private void initAudioWithId(String mediaId) {
        bridge.initAudioWithId(mediaId);
    }

    private void playAudio(String url) {
        bridge.initAudioLiveWithId(url);
    }

    private void playNativeUrl(String url) {
        bridge.initLiveWithId(url);
    }

    private void playHls(String url) {
        bridge.initWithId(url);
    }

    private void playDash(String url) {
        bridge.initWithUrlFeeds(url);
    }

    private void playRtmp(String url) {
        bridge.initWithXmlFeeds(url);
    }

    public void notifyPlaylistEnd() {
        for (MediaPlayerListener listener : listeners) {
            listener.onPlaylistEnd();
        }
    }

    public abstract MVPAudioMediaPlayerClientInterface getAudioClient();

    public abstract void stopPlayback();

    public String getItemTitle() {
        return itemTitle;
    }

    public Context getContext() {
        return webView.getContext();
    }

    public abstract int getPosition();

    public abstract int getDuration();

    public abstract void updateProgress();

    public boolean getPlaying() {
        return playing;
    }

    public boolean getCanSkipAd() {
        return canSkipAd;
    }

    public boolean getAdPlaying() {
        return adPlaying;
    }

    public abstract boolean isPlayerActive();

    public abstract boolean isInAd();

    /**
     * The source is stored before the reset so that startPlaylistIfReady can see it, and
     * resetAndPrepare runs even for a type the switch ignores. For example, loadSource(2, url)
     * goes through playDash to bridge.initWithUrlFeeds(url).
     */
    public void loadSource(int sourceType, String sourceData) {
        this.sourceType = sourceType;
        this.sourceData = sourceData;

        resetAndPrepare();

        // Source types not listed here are ignored.
        switch(sourceType) {
            case 5:
                playAudio(sourceData);
                break;
            case 3:
                playRtmp(sourceData);
                break;
            case 0:
                playNativeUrl(sourceData);
                break;
            case 2:
                playDash(sourceData);
                break;
            case 4:
                initAudioWithId(sourceData);
                break;
            case 1:
                playHls(sourceData);
                break;
        }
    }

    public void sendToBridge(String component, String data) {
        bridge.loadPage(component, data);
    }

    public void notifyMediaPlayerReady() {
        for (MediaPlayerListener listener : listeners) {
            listener.onMediaPlayerReady();
        }
    }

    public void onBufferProgress(int progress) {

    }

    public void onPrepared2() {

    }

    /**
     * Default hooks: canStartPlayback always returns true and onPlayerError always returns true
     * unless a subclass overrides them.
     */
    public boolean canStartPlayback() { return true; }

    public boolean onPlayerError() {
        return true;
    }

    /**
     * Dispatches every time it is called, unlike onTick, which dispatches only when isInAd()
     * changes.
     */
    public void updatePlaybackState() {
        dispatchPlayState();
    }

    public void notifyNotificationPause() {
        for (MediaPlayerListener listener : listeners) {
            listener.onNotificationPlayerPause();
        }
    }

    public void notifyNotificationPlay() {
        for (MediaPlayerListener listener : listeners) {
            listener.onNotificationPlayerPlay();
        }
    }

    public abstract void startPlayer();

    public void notifyPlayerPause() {
        for (MediaPlayerListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    public void notifyPlayerPlay() {
        for (MediaPlayerListener listener : listeners) {
            listener.onPlayerPlay();
        }
    }

    public abstract void pausePlayer();

    public abstract void resumePlayer();

    /**
     * Pausing goes to the bridge as endPlaylist, while resumeBridge sends play.
     */
    public void pauseBridge() {
        bridge.endPlaylist();
    }

    @Override
    public void onMessage(String message) {

    }

    public void resumeBridge() {
        bridge.play();
    }

    @Override
    public void onBuffering(boolean buffering) {

    }

    public abstract boolean canLoadSource(int sourceType, String sourceData);

    @Override
    public void onPlay() {

    }

    /**
     * Picks exactly one of four notifications from the cached inAd and isPlayerActive(); for
     * example, inAd false with an inactive player calls onPlayerPause on every listener.
     */
    protected void dispatchPlayState() {
        if (inAd) {
            if (isPlayerActive()) {
                notifyNotificationPlay();
            } else {
                notifyPlayerPlay();
            }
        } else {
            if (isPlayerActive()) {
                notifyNotificationPause();
            } else {
                notifyPlayerPause();
            }
        }
    }

    @Override
    public void onPause() {

    }

    /**
     * The caches are cleared before onTick, so onTick compares against the subclass's current
     * values. If isInAd() is still true or getPosition() is nonzero, it dispatches again or
     * resends the time, and dispatchPlayState then runs once more regardless.
     */
    public void resetState() {
        lastProgress = 0;
        inAd = false;
        loadPending = false;
        onTick();
        dispatchPlayState();
    }

    /**
     * The bridge is destroyed first and its event manager is reset last, so any notifyTimeUpdate
     * that resetState triggers reaches the bridge between those two calls.
     */
    public void resetAndPrepare() {
        bridge.destroy2();
        resetState();
        bridge.resetEventManager();
    }

    @Override
    public void onItemChange(String itemId, boolean autoplay) {

    }

    public abstract void seekTo(int position);

    // Syncs the play state and reports position changes to the web player.
    public void onTick() {
        // Dispatches only when the ad state changes, so repeated ticks with the same isInAd() stay
        // silent.
        if (inAd != isInAd()) {
            inAd = isInAd();

            dispatchPlayState();
        }

        // Example: with lastProgress 0 and getPosition() returning 1500, this sends
        // notifyTimeUpdate(1500); a later tick still at 1500 sends nothing.
        if (lastProgress != this.getPosition()) {
            lastProgress = this.getPosition();

            bridge.notifyTimeUpdate(lastProgress);
        }
    }

    protected void notifyStateChange(int newState) {
        for (MediaPlayerListener listener : listeners) {
            listener.onPlayerStateChange(newState);
        }
    }

    @Override
    public void onAdPlaying(boolean adPlaying) {

    }

    public void setVideoUrl(String url) {
        bridge.fireEvent(url);
    }

    @Override
    public void onSeek(int position) {

    }

    public void setPosterUrl(String url) {
        bridge.setAppVersion(url);
    }

    @Override
    public void onCanSkipAd(boolean canSkip) {

    }

    @Override
    public void onRecover(int type) {

    }

    @Override
    public void onPlaylistEnd() {

    }

    public void setMuted(boolean muted) {
        bridge.setAutoplay(muted);
    }

    public void setItemTitle(String title) {
        itemTitle = title;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public void onFullscreenChange(boolean fullscreen) {

    }

    public void setCanSkipAd(boolean canSkipAd) {
        this.canSkipAd = canSkipAd;
    }

    /**
     * Stores the click-through URL in mediaUrl; nothing in this class opens it.
     */
    @Override
    public void activateClickThrough(String clickThrough) {
        mediaUrl = clickThrough;
    }

    public void setAdPlaying(boolean adPlaying) {
        this.adPlaying = adPlaying;
    }

    @Override
    public void readyPlaylist2() {

    }

    public void setFullscreen2(boolean fullscreen) {
        bridge.setFullscreen3(fullscreen);
    }

    /**
     * Bridge load events reach listeners as onPlayerReady, which is separate from
     * onMediaPlayerReady, raised only by notifyMediaPlayerReady.
     */
    @Override
    public void onLoaded() {
        for (MediaPlayerListener listener : listeners) {
            listener.onPlayerReady();
        }
    }

    @Override
    public void setPoster2(String ev) {

    }

    public abstract void playMedia(String mediaId);

    @Override
    public void onEnded() {

    }

    protected abstract void queueMedia(String mediaId);

    /**
     * inAd is cleared after the subclass call without a dispatch; the next onTick reconciles it
     * with isInAd().
     */
    public void loadMedia(String mediaId, boolean play) {
        if (play) {
            playMedia(mediaId);
        } else {
            queueMedia(mediaId);
        }

        inAd = false;
    }

    public void executeScript(String script) {
        bridge.setUniqueId(script);
    }

    @Override
    public void play() {

    }

    public void addListener(MediaPlayerListener listener) {
        listeners.add(listener);
    }

    /**
     * Posting to the WebView's queue applies the change on its UI thread, so callers may use any
     * thread; hiding uses GONE, which also removes the view from layout.
     */
    protected void setViewVisible(final View view, boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;

        webView.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(visibility);
            }
        });
    }

    /**
     * Uses the source last given to loadSource; before any load, that is type 0 with null data.
     * Listeners hear onPlaylistStart before the page is told to play.
     */
    public void startPlaylistIfReady() {
        // If canLoadSource rejects the stored source, nothing happens: no listener event and no
        // play.
        if (canLoadSource(sourceType, sourceData)) {
            for (MediaPlayerListener listener : listeners) {
                listener.onPlaylistStart();
            }

            bridge.play();
        }
    }
}
