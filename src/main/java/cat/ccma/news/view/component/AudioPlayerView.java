/*
 * A compact audio player that plays either an on-demand item or a live radio channel through an
 * MVP controller, and mirrors the controller's events in its play button, status animation, texts
 * and seek row. playAudio and playLiveChannel stop any current playback, set the texts and launch
 * the controller with type 4 or 5. The controller then calls back into the PlayerEventListener
 * methods, which update the button and register or unregister a headphone-unplug receiver. Play
 * and pause from the visible button, from headphones and from the pauseAudio call all end in a
 * click on a hidden controller button. Focus is requested before a resume and dropped before a
 * pause. The shouldBeShowed flag, set by the play methods and cleared by the close icon, decides
 * whether a playback that starts is shown or stopped.
 */
package cat.ccma.news.view.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cat.ccma.news.GlideApp;
import cat.ccma.news.R;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.MvpModel;
import cat.ccma.news.view.activity.MainActivity;
import cat.ccma.news.view.receiver.NoisyAudioStreamReceiver;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import com.talnora.t21newssnackbar.T21NewsSnackbar;

import app.consent.DidomiHelper;

import media.player.PlayerEventListener;

import playlist.PlaylistItem;

public class AudioPlayerView extends FrameLayout implements PlayerEventListener,
        NoisyAudioStreamReceiver.Listener, View.OnClickListener {

    private static final String TAG = AudioPlayerView.class.getSimpleName();
    protected View playerBase;
    private static final int FIRST_ITEM_POSITION = 0;


    private static int FIRST_POSITION_KEY = 0;
    private AudioPlayerButton playerPlayButton;
    private ImageButton playerHiddenPlayButton;
    private Listener listener;
    /**
     * 4 for on-demand audio and 5 for live channels, as set by playAudio and playLiveChannel;
     * onAdPlaying only reacts to 5.
     */
    private int playerType;
    private TextView playerTitle;
    private TextView playerSubtitle;
    private ImageView playerArt;
    private ImageView playerStatusIcon;
    private AnimationDrawable playerStatusIconAnimation;
    private MVPController mvpController;
    private NoisyAudioStreamReceiver noisyReceiver;
    private T21NewsSnackbar t21NewsSnackbar;

    private TextView playerCurrentPosition;

    private TextView playerDuration;

    private SeekBar playerSeekBar;
    private View llPlayerBase;
    private View llAudioPlayerMain;
    private View ivCloseAudioPlayer;
    /**
     * True from playAudio or playLiveChannel until the close icon is clicked; while false,
     * onPlayerPlay stops any playback that starts.
     */
    private boolean shouldBeShowed;

    /**
     * At most one of these two is non-null: playAudio sets the model and clears the live item,
     * playLiveChannel does the reverse.
     */
    private MvpModel currentAudioModel;
    private Playing currentPlaying;
    /**
     * Keeps the noisy receiver registered at most once and unregistered only when registered,
     * since unregistering a receiver that is not registered throws.
     */
    private boolean receiverRegistered;


    public AudioPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public AudioPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void findViews() {
        playerPlayButton = (AudioPlayerButton) findViewById(R.id.player_play_button);
        mvpController = (MVPController) findViewById(R.id.mvp_controller);
        llPlayerBase = findViewById(R.id.player_base);
        llAudioPlayerMain = findViewById(R.id.llAudioPlayerMain);
        playerTitle = (TextView) findViewById(R.id.player_title);
        playerSubtitle = (TextView) findViewById(R.id.player_subtitle);
        playerArt = (ImageView) findViewById(R.id.player_art);
        playerStatusIcon = (ImageView) findViewById(R.id.player_status_icon);
        // The cast needs the layout to give the status icon an animation-list drawable;
        // onPlayerPlay starts it and onPlayerPause stops it.
        playerStatusIconAnimation = (AnimationDrawable) playerStatusIcon.getDrawable();
        playerCurrentPosition = (TextView) findViewById(R.id.currentPosition);
        playerDuration = (TextView) findViewById(R.id.duration);
        playerSeekBar = (SeekBar) findViewById(R.id.seekBar);
        playerHiddenPlayButton = (ImageButton) findViewById(R.id.playAudioButton);
        ivCloseAudioPlayer = findViewById(R.id.iv_close_audio_player);
        t21NewsSnackbar = (T21NewsSnackbar) findViewById(R.id.t21_news_snackbar);
    }

    /**
     * Inflation must come before findViews, and findViews before setListeners, because the
     * listeners are attached to the views just found.
     */
    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.audio_player_view, this, true);

        findViews();
        setListeners();

        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        // The button starts in the buffering look until the controller reports play or pause.
        playerPlayButton.setPlaying(false);
        playerPlayButton.setBuffering(true);
    }

    /**
     * Launch player
     *
     * @param type The MVP player type.
     * @param id   The MVP media ID.
     */
    private void launchPlayerWithTypeAndParam(int type, String id) {
        // Stored before loading so onAdPlaying can tell live channels from on-demand audio.
        this.playerType = type;

        // Ids starting with "oca" are loaded as the occasional channel
        if (id.startsWith("oca")) {
            id = "cr_ocasional";
        }

        mvpController.setAutoplay(true);
        mvpController.load(type, id);

        // Notification settings for the background audio service; the subtitle is copied from the
        // title view, so both callers set the title before launching.
        MVPAudioMediaPlayerClientInterface.setActivityClass(MainActivity.class);
        MVPAudioMediaPlayerClientInterface
                .setSmallIcon(R.drawable.ic_notification);
        MVPAudioMediaPlayerClientInterface.setSubtitle(playerTitle.getText().toString());
        MVPAudioMediaPlayerClientInterface.setTitle(getResources().getString(R.string.app_name));

        if (!MVPAudioMediaPlayerClientInterface.isPlaying()) {
            MVPAudioMediaPlayerClientInterface.stopPlayback();
        }
    }

    private void notifyChannelPlaying(HomeItemModel item){
        if (listener != null) {
            listener.audioPlayerViewChannelPlaying(item);
        }
    }

    /**
     * Restarts from scratch only when the button is idle (neither playing nor buffering), an
     * on-demand model is stored and the position is 0, for example after a pause at the very
     * start. Live channels never match because their model is null. Every other case toggles
     * playback through the hidden controller button, requesting focus before a resume and dropping
     * it before a pause.
     */
    private void playAndPauseEvents() {
        if ((!playerPlayButton.isBuffering() && !playerPlayButton.isPlaying()
                && currentAudioModel != null && mvpController.getCurrentPosition() == 0)) {
            playAudio(currentAudioModel);
        } else {
            if (!mvpController.isPlaying()) {
                requestAudioFocus();
            } else {
                removeAudioFocus();
            }
            playerHiddenPlayButton.performClick();
        }
    }

    /**
     * Requests focus again with a listener that ignores every change, so the audio service is no
     * longer the focus holder; does nothing while the controller has no audio service.
     */
    private void removeAudioFocus() {
        if (mvpController.getAudioService() != null) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(
                    new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            // Empty focus listener
                        }
                    }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Makes the audio service the focus listener so it receives later focus changes; skipped while
     * no audio service exists.
     */
    private void requestAudioFocus() {
        if (mvpController.getAudioService() != null) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(mvpController.getAudioService(),
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void setListeners() {
        mvpController.addListener(this);
        ivCloseAudioPlayer.setOnClickListener(this);
        playerPlayButton.setOnClickListener(this);
    }

    public View getLlPlayerBase() {
        return llPlayerBase;
    }

    public T21NewsSnackbar getT21NewsSnackbar() {
        return t21NewsSnackbar;
    }

    public void hideMainLayoutMvp() {
        llAudioPlayerMain.setVisibility(View.GONE);
    }

    /**
     * The main layout is hidden only when the snackbar is not showing, while the base is hidden in
     * every case.
     */
    public void hideMvp() {
        if (t21NewsSnackbar.getVisibility() != View.VISIBLE) {
            hideMainLayoutMvp();
        }

        llPlayerBase.setVisibility(GONE);
    }

    public void initMvp(String mvpUrl) {
        Log.d(TAG, "initMvp:" + mvpUrl);
        // The consent script from DidomiHelper goes with the session URL into the controller's
        // session parameters.
        mvpController.setSessionParams(mvpUrl, DidomiHelper.getWebViewScript());
    }

    public void initMvp(String mvpUrl, boolean mvpSkipAdEnabled, int mvpSecondsSkipAd) {
        initMvp(mvpUrl);
        mvpController.setEnableSkipAd(mvpSkipAdEnabled);
        mvpController.setSecondsSkipAd(mvpSecondsSkipAd);
    }

    public boolean isShouldBeShowed() {
        return shouldBeShowed;
    }

    @Override
    public void onAdPlaying(final boolean adPlaying) {
        Log.d(TAG, "onAdPlaying " + adPlaying);
        // Only live channels hide the art and status icon during ads; the change is posted so it
        // runs on the UI thread.
        if (playerType == 5) {
            playerArt.post(new Runnable() {
                @Override
                public void run() {
                    playerArt.setVisibility(adPlaying ? View.GONE : View.VISIBLE);
                    playerStatusIcon.setVisibility(adPlaying ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onAudioBecomingNoisy() {
        // Pauses through the hidden button when headphones are unplugged; if playback is already
        // paused nothing happens.
        if (mvpController.isPlaying()) {
            playerHiddenPlayButton.performClick();
        }
    }

    @Override
    public void onCanSkipAdChange(boolean canSkipAd) {
    }

    @Override
    public void onClick(View v) {
        // Closing clears shouldBeShowed first, so any playback that starts afterwards is stopped
        // in onPlayerPlay. Running playback is stopped and its service released before the
        // listener detaches this view.
        if (v.getId() == R.id.iv_close_audio_player) {
            shouldBeShowed = false;
            if (mvpController.isPlaying()) {
                mvpController.play();
                mvpController.getAudioService().releaseService();
            }
            listener.removeViewFromParent();
        } else if (v.getId() == R.id.player_play_button) {
            playAndPauseEvents();
        }
    }

    public boolean onFSRequest(MVPController mvpController, boolean fullscreen) {
        return false;
    }

    @Override
    public void onItemPlayingChange(PlaylistItem playlistItem) {

    }

    @Override
    public void onMediaPlayerReady() {
        Log.d(TAG, "onMediaPlayerReady");
    }


    @Override
    public void onNotificationPlayerPause() {
        // A notification pause clears buffering and drops focus, then applies the same reset as a
        // controller pause.
        playerPlayButton.setBuffering(false);
        removeAudioFocus();
        onPlayerPause();
    }

    @Override
    public void onNotificationPlayerPlay() {
        playerPlayButton.setBuffering(false);
        onPlayerPlay();
        // When the client interface reports playback, focus is requested for the audio service and
        // the client's playback is stopped.
        if (MVPAudioMediaPlayerClientInterface.isPlaying()) {
            requestAudioFocus();
            MVPAudioMediaPlayerClientInterface.stopPlayback();
        }
    }

    @Override
    public void onPlayerBuffering(final boolean buffering) {
        Log.d(TAG, "onPlayerBuffering " + buffering);
        // Posted to the button's UI thread. Buffering is shown only while the controller plays, so
        // a buffering=true report while paused clears the flag.
        playerPlayButton.post(new Runnable() {
            @Override
            public void run() {
                playerPlayButton.setBuffering(mvpController.isPlaying() ? buffering : false);
            }
        });
    }

    @Override
    public void onPlayerPause() {
        Log.d(TAG, "onPlayerPause");
        playerPlayButton.setPlaying(false);
        playerPlayButton.setBuffering(false);

        // Stop Loading animation
        if (playerStatusIconAnimation != null) {
            playerStatusIconAnimation.stop();
            // Frame 0 is selected so the stopped icon shows its first frame rather than whichever
            // frame the animation stopped on.
            playerStatusIconAnimation.selectDrawable(0);
        }

        if (receiverRegistered && getContext() != null) {
            getContext().unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onPlayerPlay() {
        Log.d(TAG, "onPlayerPlay");
        // Once closed, a starting playback is stopped at once and its service released instead of
        // being shown.
        if (shouldBeShowed) {
            playerPlayButton.setPlaying(true);
            playerPlayButton.setBuffering(true);

            // Start Loading animation
            if (playerStatusIconAnimation != null) {
                playerStatusIconAnimation.start();
            }

            // Registered only once per play; onPlayerPause unregisters it and clears the flag.
            if (!receiverRegistered && getContext() != null) {
                // Register headphone audio noise receiver.
                noisyReceiver = new NoisyAudioStreamReceiver(this);
                getContext().registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
                receiverRegistered = true;
            }
        } else {
            mvpController.play();
            mvpController.getAudioService().releaseService();
        }
    }

    @Override
    public void onPlayerReady() {
        Log.d(TAG, "onPlayerReady");
    }

    @Override
    public void onPlayerRecover(int retryCount) {
    }

    @Override
    public void onPlaylistEnd() {
        Log.d(TAG, "onPlaylistEnd");
    }

    @Override
    public void onPlaylistStart() {
        Log.d(TAG, "onPlaylistStart");
    }

    @Override
    public void onSeekNotification(long seekTime) {
    }

    public void pauseAndPlayWithHeadphones() {
        playAndPauseEvents();
    }

    public void pauseAudio() {
        // The playing check happens only when scheduling; after the 500 ms delay the task drops
        // focus and clicks the hidden button whatever the state is then.
        if (mvpController != null && mvpController.isPlaying()) {
            playerHiddenPlayButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeAudioFocus();
                    playerHiddenPlayButton.performClick();
                }
            }, 500);
        }
    }

    /**
     * Stops any running playback, resets the texts, seek row and button to a fresh buffering
     * state, then requests focus and launches type 4 with the model ID.
     */
    public void playAudio(MvpModel model) {
        if (mvpController.isPlaying()) {
            mvpController.play();
            mvpController.getAudioService().releaseService();
        }

        shouldBeShowed = true;
        currentPlaying = null;
        currentAudioModel = model;

        playerPlayButton.setPlaying(false);
        playerPlayButton.setBuffering(true);

        playerTitle.setText(model.getTitle());
        playerTitle.setMaxLines(2);
        playerSubtitle.setVisibility(View.GONE);
        playerSubtitle.setText("");
        playerArt.setVisibility(View.GONE);
        playerStatusIcon.setVisibility(View.GONE);

        playerDuration.setVisibility(View.VISIBLE);
        playerCurrentPosition.setVisibility(View.VISIBLE);
        playerSeekBar.setVisibility(View.VISIBLE);
        playerDuration.setText("");
        playerCurrentPosition.setText("00:00");
        playerSeekBar.setProgress(0);

        requestAudioFocus();
        launchPlayerWithTypeAndParam(4, model.getId());
    }


    /**
     * Same sequence as playAudio for a live channel: a one-line title, art and status icon shown,
     * seek row hidden, type 5 with the channel code. Art comes from the highlighted image, else
     * from the logo; with neither, the art view keeps its previous image.
     */
    public void playLiveChannel(Playing playing) {
        if (mvpController.isPlaying()) {
            mvpController.play();
            mvpController.getAudioService().releaseService();
        }
        shouldBeShowed = true;
        currentPlaying = playing;
        currentAudioModel = null;

        playerPlayButton.setPlaying(false);
        playerPlayButton.setBuffering(true);

        playerTitle.setText(playing.getDttTitle());
        playerTitle.setMaxLines(1);
        playerArt.setVisibility(View.VISIBLE);
        playerStatusIcon.setVisibility(View.VISIBLE);

        playerDuration.setVisibility(View.GONE);
        playerCurrentPosition.setVisibility(View.GONE);
        playerSeekBar.setVisibility(View.GONE);

        requestAudioFocus();
        launchPlayerWithTypeAndParam(5, playing.getChannelCode());
        playerSubtitle.setVisibility(View.VISIBLE);
        playerSubtitle.setText(playing.getChannelName());
        if (!TextUtils.isEmpty(playing.getHighlightedImagePlayer())) {
            GlideApp.with(getContext()).load(playing.getHighlightedImagePlayer()).into(playerArt);
        } else if (!TextUtils.isEmpty(playing.getLogo())) {
            GlideApp.with(getContext()).load(playing.getLogo()).into(playerArt);
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showMainLayoutMvp() {
        llAudioPlayerMain.setVisibility(View.VISIBLE);
    }

    public void showMvp() {
        showMainLayoutMvp();
        llPlayerBase.setVisibility(VISIBLE);
    }

    /**
     * Callbacks to the host view; removeViewFromParent is called when the close icon is clicked.
     */
    public interface Listener {
        void removeViewFromParent();
        void audioPlayerViewChannelPlaying(HomeItemModel model);
    }
}
