package cat.tv3.mvp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cat.tv3.mvp.players.MVPMediaPlayer;
import cat.tv3.mvp.players.audio.MVPAudioPlayer;
import cat.tv3.mvp.players.video.MVPVideoPlayer;
import cat.tv3.mvp.utils.JavaUtils;

import java.util.ArrayList;

/**
 * The controller class for the player. All actions to customize and play round MVP should start
 * from here.
 */
public class MVPController extends FrameLayout implements MVPInterface, MVPMediaClientInterface {

	public static class MEDIA_TYPES {
		public static final int LIVE_VIDEO_BY_NAME 					= 0;
		public static final int VOD_VIDEO_BY_IDINT 			= 1;
		public static final int VOD_VIDEO_BY_URL				= 2;
		public static final int VOD_VIDEO_BY_XML				= 3;
		public static final int AUDIO_BY_IDINT					= 4;
	}

    public final static boolean DEBUG = false;
    public final static String DEBUGJS_APP_NAME = "JS";
    public final static String DEBUG_APP_NAME = "MVP";

    public int mediaType;
    public boolean didFinishWithError = false;

    private String layout = "mvpaudio";
    private boolean isVideoPlayer = true;
    private boolean fullscreenScreenEnabled = true;
    private int baseColor;

    private MVPMediaPlayer mvpMediaPlayer;

    private ArrayList<DebugObject> logsHashTable;
    private DebugObject lastValueServedByKey = new DebugObject("","");
    private String lastKeyTailored = "";

    private ArrayList<MVPClientInterface> listeners = new ArrayList<MVPClientInterface>();

    private class DebugObject {
        public String key;
        public String value;
        public DebugObject(String keyStr, String valueStr) {
            key = keyStr;
            value = valueStr;
        }
    }

    public MVPController(Context context) {
        this(context, null);
    }

    public MVPController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // resolve styles and attributes: fullscreen button, base color, main layout, player type
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MVPController,0, 0);
        fullscreenScreenEnabled = styledAttributes.getBoolean(0, true);
        baseColor = styledAttributes.getColor(1, 0);
        if (styledAttributes.hasValue(2)) layout = styledAttributes.getString(2);
        isVideoPlayer = styledAttributes.getBoolean(3, true);
        this.setBackgroundColor(baseColor);

        if (styledAttributes != null) styledAttributes.recycle();

        logsHashTable = new ArrayList<DebugObject>();

        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(getResources().getIdentifier(layout, "layout", getContext().getPackageName()), this, true);

            // Instantiate the mvp player.
            configureMediaPlayer();
        }
    }

    private void resetVars(){
        stop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        mvpMediaPlayer.onTouch();
        return super.onInterceptTouchEvent(event);
    }

    private void configureMediaPlayer() {
        if (isVideoPlayer) {
            mvpMediaPlayer = new MVPVideoPlayer(this);
        }
        else {
            mvpMediaPlayer = new MVPAudioPlayer(this);
        }

        mvpMediaPlayer.addListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mvpMediaPlayer.onViewHide();
    }

    /**
     * Method used to start the playlist
     */
    public void startPlaylist(){
        mvpMediaPlayer.startPlaylist();
    }

    /**
     * Method used to end the playlist
     */
    public void endPlaylist(){
        mvpMediaPlayer.endPlaylist();
    }

    /**
     * Method to get the duration of the video.
     * @return the duration of the current video.
     */
    public int getDuration() {
        return mvpMediaPlayer.getDuration();
    }

    /**
     * Method to get the current position of the video.
     * @return the current position the current video is.
     */
    public int getCurrentPosition() {
        return mvpMediaPlayer.getCurrentPosition();
    }

    public boolean isFullscreenEnabled() {
        return fullscreenScreenEnabled;
    }

    public boolean isPlaying() {
        return mvpMediaPlayer.isPlaying();
    }

    /**
     * Method used to stop the video
     */
    public void stopVideo() {
        post(new Runnable() {
            public void run() {
                mvpMediaPlayer.stopMedia();
            }
        });
    }

    /**
     * Method used to seek the video to the specified time.
     * @param ms The desired timestamp in milliseconds to seek to.
     */
    public void seekVideo(final int ms) {
        post(new Runnable() {
            public void run() {
                mvpMediaPlayer.seekMedia(ms);
            }
        });
    }

    /**
     * Initializes the MVPController with the provided type and params.
     *
     * @param type The type of the asset that wants to be played. For futher information refer to
     *             {@link cat.tv3.mvp.MVPController.MEDIA_TYPES}
     * @param params The params of the asset that wants to be played. Depending on the type the
     *               params are different. For futher information refer to
     *               {@link cat.tv3.mvp.MVPController.MEDIA_TYPES}.
     */
    @Override
    public void launchPlayer(int type, String params) {
        launchPlayer(type, params, null);
    }

    /**
     * Initializes the MVPController with the provided type, params and subtitleURL.
     *
     * @param type The type of the asset that wants to be played. For futher information refer to
     *             {@link cat.tv3.mvp.MVPController.MEDIA_TYPES}
     * @param params The params of the asset that wants to be played. Depending on the type the
     *               params are different. For futher information refer to
     *               {@link cat.tv3.mvp.MVPController.MEDIA_TYPES}.
     * @param subtitleURL The full URL to show the subtitles.
     */
    public void launchPlayer(int type, String params, String subtitleURL) {
        launchPlayer(type, params, subtitleURL, -1);
    }

    /**
     * Initializes the MVPController with the provided type, params, subtitleURL and a specific layout ID
     * for the subtitlesButton.
     *
     * @param type The type of the asset that wants to be played. For futher information refer to
     *             {@link cat.tv3.mvp.MVPController.MEDIA_TYPES}
     * @param params The params of the asset that wants to be played. Depending on the type the
     *               params are different. For futher information refer to
     *               {@link cat.tv3.mvp.MVPController.MEDIA_TYPES}.
     * @param subtitleURL The full URL to show the subtitles.
     * @param resID The ID from internal resources or from external resources of the drawable to be
     *              used by the subtitles button.
     */
    public void launchPlayer(int type, String params, String subtitleURL, int resID) {
        resetVars();
        mediaType = type;
        mvpMediaPlayer.launchPlayer(type, params);

        if (JavaUtils.classRespondsToSelector(mvpMediaPlayer.getClass(), "setSubtitleURL", String.class)) {
            ((MVPVideoPlayer)mvpMediaPlayer).setSubtitleURL(subtitleURL);
        }

        if (resID > 0) {
            if(JavaUtils.classRespondsToSelector(mvpMediaPlayer.getClass(), "setSubtitlesButtonRes", int.class)){
                ((MVPVideoPlayer)mvpMediaPlayer).setSubtitlesButtonRes(resID);
            }
        }

    }

    /* INFORMATION */
    /**
     * Set the information text to be shown.
     *
     * @param videoInfo The string to be used as info.
     */
	public void setVideoInfo(final String videoInfo){
		if (videoInfo != null){
			((MVPVideoPlayer) mvpMediaPlayer).setInformationText(videoInfo);
		}
	}

    /**
     * Loads the player core specified in the parameter.
     *
     * @param url the URL of the player core.
     */
    public void loadPlayerCore(String url) {

        mvpMediaPlayer.loadPlayerCore(url);
    }

    /** SET AUTOPLAY **/
    public void setAutoplay(boolean autoplay) {
        mvpMediaPlayer.setAutoplay(autoplay);
    }

    /* DEBUG */
    @Override
    public String getLayout() {
        return layout;
    }

    @Override
    public void setLayout(String xmlFile) {
        layout = xmlFile;
    }

    public void setKeyValueLogs(String key, String value)
    {
        logsHashTable.add(new DebugObject(key, value));
    }

    public String getValueLogsByKey(String key, int offset) {

        // Convert arraylist into array
        DebugObject[] logs = new DebugObject[logsHashTable.size()];
        logsHashTable.toArray(logs);

        // Filter data according to key and show logs from position indicated by offset
        String validLogs = "";
        for (int x = offset;x < logs.length; x++) {
            DebugObject singleLog = logs[x];
            try {

                if (key == null || key.isEmpty() || singleLog.key.equals(key)) {
                    validLogs += singleLog.value + "\n";
                }
            } catch (Exception e) {
                // entries without a key are skipped
            }
        }

        return validLogs;
    }


    public String tailToLog(String key) {

        // Convert arraylist into array
        DebugObject[] logs = new DebugObject[logsHashTable.size()];
        logsHashTable.toArray(logs);

        int offset = -1;

        // if this log has been requested by the same key we will check if we track the position
        if (lastKeyTailored.equals(key)) {
            offset = logsHashTable.indexOf(lastValueServedByKey);
            if (offset == -1) {
                offset = -1;
            }
        }

        if (logsHashTable.size()>0) {
            lastValueServedByKey = logsHashTable.get(logsHashTable.size()-1);
        }
        lastKeyTailored = key;

        return getValueLogsByKey(key, offset +1);
    }

    public void resetTailToLog() {
        lastValueServedByKey = new DebugObject("","");
        lastKeyTailored = "";
    }

    public void clearKeyValueLogs()
	{
		logsHashTable.clear();
	}

    public String getAllLogs() {
        return getValueLogsByKey(null, 0);
    }

    /* CUSTOM METHODS */
    @Override
    public void play() {
        mvpMediaPlayer.play();
    }

    @Override
    public void pause() {
        mvpMediaPlayer.pause();
    }

    @Override
    public void stop() {
        mvpMediaPlayer.stop();
    }

    public void addListener(MVPClientInterface playable){
        listeners.add(playable);
    }

    public void removeListener(MVPClientInterface playable){
        listeners.remove(playable);
    }

    @Override
    public boolean isFullScreen(){
        return false;
    }

    @Override
    public void setFullscreen(boolean fs){
        mvpMediaPlayer.setFullscreen(fs);
    }

    @Override
    public void onPlayerReady() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlayerReady();
        }
    }

    @Override
    public void onPlaylistStart() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlaylistStart();
        }
    }

    @Override
    public void onPlaylistEnd() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlaylistEnd();
        }
    }

    @Override
    public void onPlayerPlay() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlayerPlay();
        }
    }

    @Override
    public void onPlayerPause() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlayerPause();
        }
    }

    @Override
	public boolean onFSRequest(boolean fs){
		return false;
	}

    @Override
    public void onCoreLoaded() {

    }

    @Override
    public void onMediaPlayerReady() {
        for (MVPClientInterface listener : listeners) {
            listener.onMediaPlayerReady();
        }
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
        boolean returnVal = super.dispatchTouchEvent(event);

        if (mvpMediaPlayer instanceof MVPVideoPlayer) {
            if (((MVPVideoPlayer) mvpMediaPlayer).onTouchEvent(event)) returnVal = true;
        }

		return returnVal;
	}
}
