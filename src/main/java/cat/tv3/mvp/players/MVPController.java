package cat.tv3.mvp.players;

import basicplayer.BasicPlayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.media.DateParser;
import app.media.VersionInfo;
import app.settings.PlayerSettings;

import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import ids.IdProvider;

import device.DeviceIdProvider;

import media.player.AbstractMediaPlayer;
import media.player.MediaPlayerListener;
import media.player.PlayerEventListener;

import mvpfs.MvpfsView;

import userid.UserIdResolver;

import player.CastVideoPlayer;

import playlist.PlaylistItem;

import java.util.ArrayList;

import resources.Styleable;

/**
 * Class used to wrap the media player.
 */
public class MVPController extends FrameLayout implements MediaPlayerListener {
    /**
     * Class used to represent log entries
     */
    private class LogEntry {
        public String tag;
        public String message;

        public LogEntry(String tag, String message) {
            this.tag = tag;
            this.message = message;
        }
    }

    /**
     * Controller associated to this component.
     */
    private AbstractMediaPlayer controller;

    /**
     * Media id of the loaded media.
     */
    public int mediaId;

    /**
     * Track the log state.
     */
    public boolean loggingEnabled = false;
    /**
     * Layout used by the media controller.
     */
    private String layout = "mvpaudio";
    /**
     * Current media_controller background color.
     */
    private int backgroundColor;
    /**
     * Display audio mode.
     */
    private boolean audioMode = true;

    /**
     * List of logs.
     */
    private ArrayList<LogEntry> logs;

    /**
     * Controls visibility.
     */
    private boolean controlsVisible = true;
    private LogEntry placeholderLog = new LogEntry("", "");
    private String pendingText = "";
    private ArrayList<PlayerEventListener> listeners = new ArrayList<PlayerEventListener>();

    private UserIdResolver playbackInfo;

    /**
     * MVPController constructor.
     *
     * @param context context used in this controller instance.
     * @param attrs   attribute set provided by the MPVController layout file.
     */
    public MVPController(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.MVPController, 0, 0);
        this.controlsVisible = a.getBoolean(Styleable.MVPController_controlsVisible, true);
        this.backgroundColor = a.getColor(Styleable.MVPController_backgroundColor, 0);
        String layoutName = a.getString(Styleable.MVPController_layout);
        if (layoutName != null) {
            this.layout = layoutName;
        }
        this.audioMode = a.getBoolean(Styleable.MVPController_audioMode, true);
        this.setBackgroundColor(this.backgroundColor);
        // Recycle only after every attribute has been read. The TypedArray must not be touched
        // afterwards.
        a.recycle();
        this.logs = new ArrayList<LogEntry>();

        // In the layout editor nothing is inflated and no controller is created, so controller
        // stays null there. Every method below that uses it without a null check then throws.
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // The layout name comes from the layout attribute and is resolved to a resource id at
            // runtime. The inflated view is attached to this FrameLayout.
            inflater.inflate(getResources().getIdentifier(this.layout, "layout",
                            getContext().getPackageName()),
                    this, true);
            this.createController();
        }

        // This is built outside the edit-mode check, so it exists even when no controller was
        // created.
        playbackInfo = new UserIdResolver(new IdProvider(context), new DeviceIdProvider(context), new VersionInfo(context));
    }

    private void createController() {
        // A true audioMode gives a CastVideoPlayer and a false one gives a BasicPlayer. The casts
        // to CastVideoPlayer in this class that have no instanceof check only hold when audioMode
        // is true.
        this.controller = (this.audioMode) ? new CastVideoPlayer(this) :
                new BasicPlayer(this);
        // Registering this view is what routes player callbacks to the PlayerEventListener list.
        this.controller.addListener(this);
    }

    @Override
    public void onPlayerStateChange(final int state) {
        // post defers the work to the view's message queue, so it runs on the UI thread after this
        // callback returns.
        this.post(new Runnable() {
            @Override
            public void run() {
                controller.seekTo(state);
            }
        });
    }

    /**
     * Adds a playback listener that call is methods when on player state change.
     *
     * @param listener listener to be added.
     */
    public void addListener(PlayerEventListener listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice. Adding a
        // listener from inside a callback, while the list is being iterated, throws
        // ConcurrentModificationException.
        listeners.add(listener);
    }

    /**
     * Returns the player debug logs with the specific tag.
     *
     * @param tag tag associated to this logs.
     * @return retrieved logs string, empty string if there are no logs for the specific tag.
     */
    public String getLogs(String tag, int fromIndex) {
        int size = this.logs.size();
        // The loop runs over an array snapshot of the list, sized when the call starts.
        LogEntry[] entries = new LogEntry[size];
        this.logs.toArray(entries);
        StringBuilder logsText = new StringBuilder();
        // fromIndex must be 0 or more. An index at or past the number of entries returns an empty
        // string.
        for (int i = fromIndex; i < size; i++) {
            LogEntry entry = entries[i];
            try {
                // An empty tag matches every entry.
                if (tag.isEmpty() || entry.tag.equals(tag)) {
                    logsText.append(entry.message);
                    logsText.append("\n");
                }
            } catch (Exception e) {
                // Ignore exception
            }
        }
        return logsText.toString();
    }

    /**
     * Stop the player movement, just before switching to another Activity
     */
    public void stop() {
        this.controller.updateProgress();
    }

    /**
     * Pausing player before switching to notification and resuming it immediately
     */
    public void pauseForNotification() {
        if (this.controller instanceof CastVideoPlayer) {
            CastVideoPlayer player = (CastVideoPlayer) this.controller;

            player.resumeCastPlayback();
        }
    }

    /**
     * Returns all player debug logs from index 0.
     *
     * @return retrieved logs string.
     */
    public String getAllLogs() {
        return this.getLogs("", 0);
    }

    ////// API

    /**
     * Audio player service interface.
     *
     * @return audio player interface.
     */
    public MVPAudioMediaPlayerClientInterface getAudioService() {
        return this.controller.getAudioClient();
    }

    /**
     * Returns the player current playback position.
     *
     * @return current playback position.
     */
    public int getCurrentPosition() {
        return this.controller.getPosition();
    }

    /**
     * Returns the player media duration.
     *
     * @return player media duration.
     */
    public int getDuration() {
        return this.controller.getDuration();
    }

    /**
     * Returns the controller used layout.
     *
     * @return controller used layout.
     */
    public String getLayout() {
        return this.layout;
    }

    /**
     * Returns current media controller
     *
     * @return current media controller
     */
    public CcmaMediaController getMediaController() {
        // The result is null whenever the controller is a BasicPlayer.
        if (controller instanceof CastVideoPlayer) {
            return ((CastVideoPlayer) controller).getController();
        } else {
            return null;
        }
    }


    /**
     * Returns whether the private layout controls are visible or not.
     *
     * @return whether the private layout controls are visible or not.
     */
    public boolean isControlsVisible() {
        return this.controlsVisible;
    }

    /**
     * Returns whether the video content is playing or not.
     *
     * @return whether the video content is playing or not.
     */
    public boolean isPlaying() {
        return this.controller.isInAd();
    }

    /**
     * Returns whether an ad is playing or not.
     *
     * @return whether an ad is playing or not.
     */
    public boolean isAdPlaying() {
        // This is always false for a BasicPlayer.
        return (this.controller instanceof CastVideoPlayer) ?
                ((CastVideoPlayer) this.controller).isPublicityUrl() : false;
    }

    /**
     * Loads the specific media id/url in the player.
     *
     * @param mediaId media id or url from where the media will be loaded.
     * @param configJson json used to config the loaded media
     */
    public void load(int mediaId, String configJson) {
        // This path always passes -1 as iconRes, so it never sets a CC button icon.
        PlayerSettings player = PlayerSettings.resetInstance();
        player.setType(mediaId);
        player.setParams(configJson);
        this.playMedia(player, -1);
    }

    /**
     * Loads the specific media id/url in the player.
     *
     * @param player loaded media id, will be load from that id request url
     * @param iconRes icon if its included, -1 otherwise
     */
    public void playMedia(PlayerSettings player, int iconRes){
        // Settings are applied before the source is loaded, so the flags, title and subtitles are
        // in place when loading starts.
        this.configure(player, iconRes);
        this.controller.loadSource(player.getType(), player.getParams());
    }

    /**
     * Set session parameters
     *
     * @param consumoId consumoId received from MVP
     * @param sessionId sessionId received from MVP
     */
    public void setSessionParams(String consumoId, String sessionId){
        this.controller.sendToBridge(consumoId, sessionId);
    }

    /**
     * Plays the used media
     */
    public void reset(){
        this.controller.startPlayer();
        if (this.controller instanceof CastVideoPlayer) {
            ((CastVideoPlayer) this.controller).cancelSubtitleSync();
        }
    }

    /**
     * Pauses the used media
     */
    public void pause(){
        this.controller.pausePlayer();
    }

    @Override
    public void onAdPlaying(boolean adPlayimg) {
        // Each forwarding callback below notifies listeners in the order they were added.
        for (PlayerEventListener listener : listeners) {
            listener.onAdPlaying(adPlayimg);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCanSkipAdChange(boolean canSkipAd) {
        for (PlayerEventListener listener : listeners) {
            listener.onCanSkipAdChange(canSkipAd);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.controller.resumePlayer();
    }

    @Override
    public void onItemPlayingChange(PlaylistItem item) {
        for (PlayerEventListener listener : listeners) {
            listener.onItemPlayingChange(item);
        }
    }

    @Override
    public void onMediaPlayerReady() {
        for (PlayerEventListener listener : listeners) {
            listener.onMediaPlayerReady();
        }
    }

    @Override
    public void onNotificationPlayerPause() {
        for (PlayerEventListener listener : listeners) {
            listener.onNotificationPlayerPause();
        }
    }

    @Override
    public void onNotificationPlayerPlay() {
        for (PlayerEventListener listener : listeners) {
            listener.onNotificationPlayerPlay();
        }
    }

    @Override
    public void onPlayerBuffering(boolean buffering) {
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerBuffering(buffering);
        }
    }

    @Override
    public void onPlayerPause() {
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    @Override
    public void onPlayerPlay() {
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerPlay();
        }
    }

    @Override
    public void onPlayerReady() {
        // The script and poster are applied before listeners are notified, so each listener's
        // onPlayerReady sees them already set.
        this.controller.executeScript(playbackInfo.getScript());
        this.controller.setPosterUrl(playbackInfo.getPosterUrl());
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerReady();
        }
    }

    @Override
    public void onPlayerRecover(int mediaId) {
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerRecover(mediaId);
        }
    }

    @Override
    public void onPlaylistEnd() {
        for (PlayerEventListener listener : listeners) {
            listener.onPlaylistEnd();
        }
    }

    @Override
    public void onPlaylistStart() {
        for (PlayerEventListener listener : listeners) {
            listener.onPlaylistStart();
        }
    }

    @Override
    public void onSeekNotification(long seek) {
        for (PlayerEventListener listener : listeners) {
            listener.onSeekNotification(seek);
        }
    }

    public void play(){
        this.controller.pauseBridge();
    }

    public void resume(){
        this.controller.resumeBridge();
    }

    /**
     * Configure the media controller's parameters from the player Settings setup array
     *
     * @param p Player config array
     * @param iconRes icon if its included, -1 otherwise
     */
    public void configure(PlayerSettings p, int iconRes){
        // The last configured type stays readable through the public mediaId field.
        this.mediaId = p.getType();
        this.controller.setPlaying( p.isSdkEnabled() );
        this.controller.setCanSkipAd( p.isAdsEnabled() );
        this.controller.setAdPlaying( p.isTrackingEnabled() );
        this.controller.setItemTitle( p.getVideoTitle() );

        // The setters in these blocks cast without an instanceof check. Any non-empty value here
        // therefore requires a CastVideoPlayer controller.
        if(!TextUtils.isEmpty(p.getSubtitleUrl())){
            ((CastVideoPlayer)this.controller).setSubtitles(p.getSubtitleUrl(), p.getSubtitleFormat());
        }
        if(!TextUtils.isEmpty(p.getVideoImage())){
            ((CastVideoPlayer)this.controller).setMediaName(p.getVideoImage());
        }
        if(!TextUtils.isEmpty(p.getVideoTitle())){
            ((CastVideoPlayer)this.controller).setProgramSubtitle(p.getVideoTitle() );
        }
        if(!TextUtils.isEmpty(p.getVideoInfo())){
            ((CastVideoPlayer)this.controller).setProgramTitle(p.getVideoInfo() );
        }

        // Cc button
        if (iconRes > 0 && DateParser.hasMethod(this.controller.getClass(), "setSubtitlesButtonIcon", int.class)) {
            // Reached only when iconRes is positive, which excludes the -1 sentinel, and when the
            // controller class passes the DateParser.hasMethod check.
            CastVideoPlayer player2 = (CastVideoPlayer)this.controller;
            player2.setSubtitlesButtonIcon(iconRes);
        }
    }

    /**
     * Clean media controller
     */
    public void releaseSession() {
        // This does nothing for a BasicPlayer.
        if (this.controller instanceof CastVideoPlayer) {
            ((CastVideoPlayer) this.controller).resetController();
        }
    }

    /**
     * Sets the autoplay mode.
     *
     * @param playWhenReady autoplay mode
     */
    public void setAutoplay(boolean playWhenReady){
        this.controller.setMuted(playWhenReady);
    }

    /**
     * Skip ad button
     *
     * @param enable will show a view like a button that allows you to skip ad.
     */
    public void setEnableSkipAd(boolean enable){
        // This is a no-op unless the controller is a BasicPlayer. setSecondsSkipAd follows the
        // same rule.
        if( this.controller instanceof BasicPlayer ){
            BasicPlayer player = (BasicPlayer) this.controller;
            player.setSkipAdEnabled(enable);
        }
    }

    /**
     * Launch fullscreen mode
     */
    public void setFullscreen(boolean enable){
        this.controller.setFullscreen2(enable);
    }

    /**
     * Sets the layout used by the media controller.
     *
     * @param layout media controller layout used.
     */
    public void setLayout(String layout) {
        // This only stores the name. Inflation happens in the constructor, so a later call does
        // not re-inflate the view.
        this.layout = layout;
    }

    /**
     * Sets the MVPFS view used by the controller.
     *
     * @param mvpfsView view to be set
     */
    public void setMVPFSView(MvpfsView mvpfsView){
        // The null check covers the edit-mode case where no controller exists. For a BasicPlayer
        // the view is ignored.
        if( this.controller != null ){

            if( this.controller instanceof CastVideoPlayer )
                ((CastVideoPlayer) this.controller).setMvpfsView(mvpfsView);
        }
    }

    /**
     * Skip ad button
     *
     * @param seconds skip ad button time in seconds
     */
    public void setSecondsSkipAd(int seconds){
        if( this.controller instanceof BasicPlayer ){
            BasicPlayer player = (BasicPlayer) this.controller;
            player.setSkipAdSeconds(seconds);
        }
    }

    /**
     * Sets the video title
     *
     * @param videoTitle video title text
     */
    public void setVideoInfo(String videoTitle){
        // A null title is ignored. A non-null one needs a CastVideoPlayer controller.
        if( videoTitle != null )
            ((CastVideoPlayer)this.controller).setProgramTitle(videoTitle );
    }

    public void restart(){
        ((CastVideoPlayer) this.controller).cancelSubtitleSync();
    }

    /**
     * Destroy self
     */
    public void destroy(){
        this.controller.stopPlayback();
    }
}
