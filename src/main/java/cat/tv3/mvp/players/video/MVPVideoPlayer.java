/*
 * Drives an Android VideoView and the overlay controls found in the controller's layout (play,
 * fullscreen, skip, poster, loading spinner, subtitles and information). It reports native
 * MediaPlayer events through sendEventToMVPJSPlayer and mvpJSPlayer, and carries out incoming
 * requests such as start, pause, seek, source, poster and fullscreen. The MediaPlayer reference
 * only exists after onPrepared, so the getters and controls guard against it being null or in an
 * illegal state until then. setSubtitleURL rebuilds a 100 ms caption-polling runnable and starts a
 * background load; when that load finishes, the MediaController is created. Touches on the video
 * are interpreted by hand: a pinch toggles fullscreen, and a short tap opens the click-through URL
 * or shows the controller.
 */
package cat.tv3.mvp.players.video;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cat.tv3.mvp.MVPController;
import cat.tv3.mvp.R;
import cat.tv3.mvp.WrapMotionEvent;
import cat.tv3.mvp.players.MVPMediaPlayer;
import cat.tv3.mvp.subtitles.Caption;
import cat.tv3.mvp.subtitles.SubtitlesHelper;
import cat.tv3.mvp.subtitles.TimedTextObject;
import cat.tv3.mvp.utils.LoadImageFromURL;
import cat.tv3.mvp.utils.TimeUpdater;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

public class MVPVideoPlayer extends MVPMediaPlayer implements
		TimeUpdater.OnTimeUpdateListener, MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
		MediaPlayer.OnCompletionListener {

    /**
     * Names used with Resources.getSystem().getIdentifier in handleLiveViews to find the platform
     * MediaController's seek bar.
     */
    private static final String MEDIA_CONTROLER_SEEK_BAR_PACKAGE = "android";
    private static final String MEDIA_CONTROLER_SEEK_BAR_TYPE = "id";
    private static final String MEDIA_CONTROLER_SEEK_BAR_NAME = "mediacontroller_progress";

    private Button playButton;
    private Button FSButton;
    private Button skipAdButton;
    private ImageView posterView;
    private ProgressBar loadingView;
    private TextView publiLabelView;
    private TextView textViewSubtitles;

    /**
     * In this class it only schedules hideControlsTimerTask from onTouch.
     */
    private Timer currentTimeUpdateTimer;
    private TimerTask hideControlsTimerTask;

    /**
     * Stays null until onPrepared stores it, which is why every accessor checks it first.
     */
    private MediaPlayer mediaPlayer;
    private MediaController mediaController;
    private VideoView videoView;

    private WebView webViewLiveFallback;

    private MVPController mvpController;
    private Uri clickThroughURL;
    /**
     * Captured the first time fullscreenVideo runs with fullscreen enabled, and restored when
     * fullscreen is left.
     */
    private LinearLayout.LayoutParams halfScreenLayoutParams;
    
    private ImageButton buttonSubtitles;
    private ImageButton buttonInformation;
    private TextView texViewInformation;

    private String subtitleURL;
    private TimedTextObject subtitleTTO;
    private SubtitleProcessingTask subsFetchTask;
    /**
     * Created at field initialisation with the no-argument constructor, so it is bound to the
     * looper of the thread that builds the player.
     */
    private Handler subtitleDisplayHandler = new Handler();
    private Runnable subtitleRunnable;
    
    private GestureDetector gestureDetector;
    private RelativeLayout layoutControlsTopBar;
    private Runnable hideTopControlsRunnable;
    private Handler hideTopControlsHandler;
    
    
    private Runnable infoRunnable;
    private Handler infoHandler;

    /**
     * Touch state for onTouchVideoView: DRAG after the first finger goes down, ZOOM once a second
     * finger lands more than 10 px away, and NONE after any finger lifts.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;
    int mode = NONE;
    
    
    private TimeUpdater timeUpdater;
    private boolean fullscreenState = false;

    /**
     * Milliseconds used as the controller show timeout, the top-bar hide delay and the navigation
     * hide delay.
     */
    private static final int kDefaultDelay = 5000;
    /**
     * Delay in milliseconds between an information button click and manageButtonInfoClick.
     */
    private static final int kInfoDelay = 500;
    
    /**
     * When false, the FS button is hidden and fullscreenVideo records the state but leaves the
     * layout alone.
     */
    private boolean fullscreenScreenEnabled = true;
    
    /**
     * These two hold the position and wall-clock time of the last sample, so getCurrentPosition
     * and onSeekComplete can tell a jump of more than one second from normal playback.
     */
    private int lastSeekingCandidateTime;
    private long lastTimeStamp;

	/**
	 * Order matters: views must be found before setListeners attaches to them, and
	 * setupSubtitlesButtonTasks creates the handler that the tap gesture posts to. The spinner
	 * stays visible until onCoreLoaded hides it.
	 */
	public MVPVideoPlayer(MVPController context) {
        super(context);


        this.mvpController = context;
        currentTimeUpdateTimer = new Timer();
        timeUpdater = new TimeUpdater();
        // Read before setListeners, which hides the FS button based on this value.
        fullscreenScreenEnabled = context.isFullscreenEnabled(); 
        
        
        findViews();
        setListeners();
        setupGestureDetector();
        setupSubtitlesButtonTasks();
        onToggleLoadingRequested(true);
    }

	
	/**
	 * Looks up every overlay view in the controller's hierarchy; setListeners and later methods
	 * dereference most of them, so each id must exist in the layout.
	 */
	private void findViews() {
        playButton = (Button) mvpController.findViewById(R.id.playButton);
        FSButton = (Button) mvpController.findViewById(R.id.FSButton);
        skipAdButton = (Button) mvpController.findViewById(R.id.skipButton);
        posterView = (ImageView) mvpController.findViewById(R.id.posterView);
        loadingView = (ProgressBar) mvpController.findViewById(R.id.loadingView);
        publiLabelView = (TextView) mvpController.findViewById(R.id.publicitatLabel);
        textViewSubtitles = (TextView) mvpController.findViewById(R.id.textview_subtitles);
        videoView = (VideoView) mvpController.findViewById(R.id.videoView);
        buttonSubtitles = (ImageButton) mvpController.findViewById(R.id.button_subtitles);
        buttonInformation = (ImageButton) mvpController.findViewById(R.id.button_information);
        texViewInformation = (TextView) mvpController.findViewById(R.id.textInformation);
        layoutControlsTopBar = (RelativeLayout) mvpController.findViewById(R.id.controls_top_bar);

    }

    private void setListeners() {
    	
        timeUpdater.setOnTimeUpdateListener(this);
        
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View button) {
                hideKeyboard();
                startMediaRequest();
            }
        });

        skipAdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View button) {
                playNextElement();
            }
        });

        FSButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View button) {
                hideKeyboard();
                // Flips the stored state first and passes the new value on, so each click
                // alternates between entering and leaving fullscreen.
                fullscreenState = !fullscreenState;
                setFullscreen(fullscreenState);
            }
        });
        
        
        if (!fullscreenScreenEnabled) {
            FSButton.setVisibility(View.GONE);

        }

        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        // The touch listener consumes every event, so the click listener below fires only through
        // performClick on a short tap detected in onTouchVideoView.
        videoView.setOnTouchListener(videoViewOnTouchListener);
        videoView.setOnClickListener(videoViewOnClickListener);

        
        buttonSubtitles.setOnClickListener(buttonSubtitlesOnClickListener);
        buttonInformation.setOnClickListener(buttonInformationOnClickListener);

		// Posted kInfoDelay ms after each information button click.
		infoRunnable = new Runnable(){
			public void run() {
				manageButtonInfoClick();
			}
			};
		infoHandler=new Handler();
		
		
    }

    /**
     * Toggles the information button and makes the info text and top bar follow its state. The
     * controller is shown for 5 s or hidden to match. A pending top-bar hide is cancelled so it
     * cannot close the bar while the info panel is open.
     */
    private void manageButtonInfoClick(){

        buttonInformation.setSelected(!buttonInformation.isSelected());
        int visibility = View.GONE;
    	if(buttonInformation.isSelected()){
    		visibility=View.VISIBLE;
    	}
		texViewInformation.setVisibility(visibility);
		layoutControlsTopBar.setVisibility(visibility);
    	if(mediaController!=null){
    		if(visibility==View.VISIBLE){
    			mediaController.show(kDefaultDelay);
    		}else{
    			mediaController.hide();
    		}
    	} 
    	if(hideTopControlsHandler!=null){
    		hideTopControlsHandler.removeCallbacks(hideTopControlsRunnable);
    	}
    }
    
    
    /* VideoView Listeners */

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Later calls such as seek, start and the getters depend on this reference.
        mediaPlayer = mp;

        super.onMediaPlayerReady();

        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);

        // When the updater is paused, playback is resuming. The saved position is restored only if
        // it lies in (0, duration]: 30000 in a 60000 ms clip is sought, while 0 or 70000 is
        // skipped.
        timeUpdater.start();

        if (timeUpdater.isPaused()) {

            if (lastMediaPosition > 0 && lastMediaPosition <= mediaPlayer.getDuration()) {
                seekMedia(lastMediaPosition);
            }
            timeUpdater.play();
        } 
        sendEventToMVPJSPlayer("loadedmetadata");  
        // Caption polling restarts only when no click-through URL is set and the subtitles button
        // is selected.
        if(clickThroughURL == null && buttonSubtitles.isSelected()){
        	subtitleDisplayHandler.post(subtitleRunnable);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        super.onNativePlayerCompletion();
        sendEventToMVPJSPlayer("ended");
    }

    /**
     * Reports a seek only when the position moved more than 1 s from the last candidate. For
     * example, paused at 10000 and sought to 45000, the candidate is 10000 and the current
     * position is 45000, so the difference of 35000 sends a seek event (10000, 45000); seeking to
     * 10500 differs by 500 and sends nothing.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        int currentPosition = getCurrentPosition();
        // getCurrentPosition only refreshes lastMediaPosition while playing, so when paused the
        // old value becomes the candidate and the player is asked directly.
        if (!isPlaying()) {
            lastSeekingCandidateTime = lastMediaPosition;
            currentPosition = mp.getCurrentPosition();
            lastMediaPosition = currentPosition;
        }

        if (Math.abs(lastSeekingCandidateTime - currentPosition) > 1000) {

            mvpJSPlayer.updateCurrentTime(currentPosition);
            mvpJSPlayer.sendSeekEvent(lastSeekingCandidateTime, currentPosition);
            lastSeekingCandidateTime = currentPosition;
        }

        super.onNativePlayerSeekComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mvpController.didFinishWithError = true;
        sendEventToMVPJSPlayer("error");
        return super.onNativePlayerError();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        super.onNativePlayerBufferingUpdate(percent);
        // Uses the isPlaying field, not the isPlaying() method, so progress events follow the
        // tracked playing state.
        if (isPlaying) {
            sendEventToMVPJSPlayer("progress");
        }
    }


    @Override
    public void onNativePlayerPrepared() {
        
    }

    /**
     * Each touch cancels the pending hide task and schedules a new one, so navigation hides 5 s
     * after the last touch. The task runs on the Timer thread and posts to webView to reach the UI
     * thread.
     */
    @Override
    public void onTouch() {
        Log.d(TAG, "onTouch");



        Log.d(TAG, "onTouch video");

        
        if (hideControlsTimerTask != null) {
            hideControlsTimerTask.cancel();
        }

        
        hideControlsTimerTask = new TimerTask() {

            @Override
            public void run() {

                webView.post(new Runnable() {

                    @Override
                    public void run() {
                        hideSoftwareNavigation();


                    }
                });

            }

        };

        currentTimeUpdateTimer.schedule(hideControlsTimerTask, kDefaultDelay);



    }
    
    /**
     * mediaType 0 is treated as live, and passing false as useFastForward drops the rewind and
     * fast-forward buttons. Until this runs, mediaController is null, so every show or hide call
     * is guarded.
     */
    private void createMediaController() {
    	boolean isLiveVideo=false;
    	if(mvpController.mediaType==0){
    		isLiveVideo=true;
    	}
    	mediaController = new MediaController(getContext(),!isLiveVideo);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);  
        handleLiveViews();
    }
    
    private void handleLiveViews(){
    	if(mvpController.mediaType==0){
    		// Live streams can't be sought: hide the controller's progress bar
            int idProgressBar=Resources.getSystem().getIdentifier(MEDIA_CONTROLER_SEEK_BAR_NAME, MEDIA_CONTROLER_SEEK_BAR_TYPE, MEDIA_CONTROLER_SEEK_BAR_PACKAGE);
    		// The null check keeps playback working if the identifier lookup finds no such view.
    		ProgressBar p=(ProgressBar) mediaController.getRootView().findViewById(idProgressBar);
    		if(p!=null){
    			p.setVisibility(View.INVISIBLE);
    		}		
    	}
    }


    /* Showing/Hiding popup full-screen controls */
    private void goToClickThrough() {
        // With no URL, a tap just shows the controller for 5 s; otherwise playback is paused
        // before the URL is opened with an ACTION_VIEW intent.
        Uri clickThrough = getClickThroughURL();
        if(clickThrough == null){
            if(mediaController!=null){
                mediaController.show(kDefaultDelay);
            }
        }else{
            pauseMedia();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, clickThrough);
            getContext().startActivity(browserIntent);
        }
    }

    private Uri getClickThroughURL() {
        return clickThroughURL;
    }

    /**
     * A null url clears the target so taps fall back to showing the controller; any other string
     * is parsed as a Uri.
     */
    private void setClickThroughURL(String url) {
        if (url == null) {
            clickThroughURL = null;
        } else {
            clickThroughURL = Uri.parse(url);
        }
    }

    
    /* WebView methods */
    @SuppressLint("SetJavaScriptEnabled")
    private void createWebViewLiveFallback(final String params) {

        // Posted so the WebView is created and attached on the UI thread. It fills the controller,
        // and the channel parameter is concatenated onto a fixed page address.
        mvpController.post(new Runnable() {
            public void run() {
                webViewLiveFallback = new WebView(getContext());
                webViewLiveFallback.getSettings().setJavaScriptEnabled(true);
                webViewLiveFallback.getSettings().setPluginState(WebSettings.PluginState.ON);
                mvpController.addView(webViewLiveFallback, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                String url = "http://www.broadcaster.example/mobils/directe.html?canal=" + params;
                webViewLiveFallback.loadUrl(url);
                webViewLiveFallback.setVerticalScrollBarEnabled(false);
                webViewLiveFallback.setHorizontalScrollBarEnabled(false);
            }
        });
    }

    /**
     * Nulling the field makes repeated calls from reset and onViewHide do nothing.
     */
    private void destroyWebViewLiveFallback() {
        if (webViewLiveFallback != null) {
            mvpController.removeView(webViewLiveFallback);
            webViewLiveFallback.destroy();
            webViewLiveFallback = null;
        }
    }


    /* MVPMediaPlayer methods */
    @Override
    protected void playingStateChanged() {
        // setMediaSrc paints the view opaque black while loading; once playing, the background
        // becomes transparent so video frames show through.
        super.playingStateChanged();

        if (isPlaying) {
            webView.post(new Runnable() {
                public void run() {
                    videoView.setBackgroundColor(0x00000000);
                }
            });
        }
    }

    @Override
    public void reset() {
        // The updater is paused before it is cleared, and any live web fallback is torn down.
        super.reset();
        timeUpdater.pause();
        timeUpdater.clear();
        destroyWebViewLiveFallback();
    }

    @Override
    public boolean playNativeOrFallback(int playerType, String playerParams) {
        // Player type 0 is live video; old devices get the web fallback
        if (playerType == 0 && Build.VERSION.SDK_INT < 14) {
            // Returning false tells the caller native playback will not run. For example, live
            // video on API 10 gets the fallback, while live video on API 14 or any other type
            // returns true.
            createWebViewLiveFallback(playerParams);
            return false;
        }

        return true;
    }

    @Override
    protected void setMediaSrc(final String src) {
        // Runs on the UI thread. It stops the previous stream only if a player was ever prepared,
        // and blacks out the view to hide the stale frame.
        webView.post(new Runnable() {
            public void run() {
                if (mediaPlayer != null) {
                    videoView.stopPlayback();
                }
                videoView.setBackgroundColor(0xFF000000);
                videoView.setVideoURI(Uri.parse(src));
            }
        });
    }

    /**
     * url must be non-null; an empty string hides the poster, and any other value is loaded
     * asynchronously into posterView.
     */
    public void setPoster(final String url) {
        if (url.equals("")) {
            changeVisibilityToView(posterView, false);
        } else {
            webView.post(new Runnable() {
                public void run() {
                     new LoadImageFromURL(posterView).execute(url);
                }
            });
        }
    }

    @Override
    public void onViewHide() {
        timeUpdater.clear();
        destroyWebViewLiveFallback();
        getContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        if (lastMediaPosition > 0 && getDuration() > 0) {
            sendEventToMVPJSPlayer("seeking");
        }
    }
    
    /**
     * ACTION_MASK strips the pointer index so second-finger events match ACTION_POINTER_DOWN and
     * ACTION_POINTER_UP. Returning true consumes every event, so VideoView's own touch handling
     * never runs.
     */
    public boolean onTouchVideoView(View v, MotionEvent rawEvent) {
        WrapMotionEvent event = WrapMotionEvent.wrap(rawEvent);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                oldDist = spacing(event);
                // Fingers 10 px or closer stay in DRAG, which also keeps oldDist from being a
                // near-zero divisor.
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;

            case MotionEvent.ACTION_MOVE:

                if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // The scale is measured against the distance at pinch start, not the
                        // previous move. For example, 200 px growing to 260 gives 1.3 and enters
                        // fullscreen, 150 gives 0.75 and leaves it, and anything between 0.8 and
                        // 1.2 does nothing.
                        float scale = newDist / oldDist;
                        if (scale > 1.2) {
                            setFullscreen(true);
                        } else if (scale < .8) {
                            setFullscreen(false);
                        }
                    }
                }
                break;


            case MotionEvent.ACTION_UP:

                int x = (int) Math.abs(event.getX() - start.x);
                int y = (int) Math.abs(event.getY() - start.y);

                // A release within 16 px of the press on both axes counts as a tap and fires the
                // click listener.
                if (x < 16 && y < 16) {
                    v.performClick();
                }
                // fall through
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }
        return true;
    }
    
    /**
     * Euclidean distance between the first two pointers, for example (0,0) and (30,40) give 50; it
     * needs two pointers, so it is called only after ACTION_POINTER_DOWN or in ZOOM mode.
     */
    private float spacing(WrapMotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    
    /**
     * Writes the average of the first two pointer positions into the given point.
     */
    private void midPoint(PointF point, WrapMotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


    /**
     * The context must be an Activity for the cast to succeed. The layout change is posted to the
     * controller's UI thread, while fullscreenState is updated at once, even when fullscreen is
     * disabled.
     */
    @SuppressLint("NewApi") 
    public void fullscreenVideo(final boolean fs) {


        final  Activity activityContainer = (Activity)getContext();
        final Window window = activityContainer.getWindow();
        fullscreenState = fs;
        mvpController.post(new Runnable() {
            public void run() {
        		 if(fullscreenScreenEnabled){
		            // Saved only once and before the first change, so later fullscreen params
		            // never replace the original layout. The controller's params must be
		            // LinearLayout.LayoutParams.
		            if (halfScreenLayoutParams == null) {
		                halfScreenLayoutParams = (LinearLayout.LayoutParams)mvpController.getLayoutParams();
		            }
		
		            if (fs) {
		                hideKeyboard();
		                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		                // Hiding the title bar's parent is wrapped so that a missing title view is
		                // ignored.
		                try{
		                	 View v=activityContainer.findViewById(android.R.id.title);
		                	 ((View)v.getParent()).setVisibility(View.GONE);
			                 
		                }catch(Exception e){}
		                // Starts from a copy of the saved params, then drops margins and weight
		                // and fills the parent in both directions.
		                LinearLayout.LayoutParams fullScreenLayoutParams = new LinearLayout.LayoutParams(halfScreenLayoutParams);
		                fullScreenLayoutParams.topMargin = 0;
		                fullScreenLayoutParams.leftMargin = 0;
		                fullScreenLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
		                fullScreenLayoutParams.weight = 0;
		                fullScreenLayoutParams.gravity = Gravity.FILL;
		                fullScreenLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		                mvpController.setLayoutParams(fullScreenLayoutParams);
		                // fullscreenState is already true here, so the isFullScreen check inside
		                // passes.
		                hideSoftwareNavigation();
		            } else {
		                // Leaving fullscreen restores the window flags and the saved layout, then
		                // shows the title bar again.
		                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		                window.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		                mvpController.setLayoutParams(halfScreenLayoutParams);
		                
		                try{
		                	 View v=activityContainer.findViewById(android.R.id.title);
		                	 ((View)v.getParent()).setVisibility(View.VISIBLE);
			                 
		                }catch(Exception e){}
		            }
        		 }
            }
        });
    }


    /**
     * Acts only on API 11+ and only while fullscreenState is true.
     */
    @SuppressLint("NewApi") 
    public void hideSoftwareNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && isFullScreen()) {
            mvpController.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
    
    
    /**
     * Hides any soft keyboard attached to the controller's window.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mvpController.getWindowToken(), 0);
    }

    /**
     * On API 16+ it enables the CHANGING transition type, so size changes such as fullscreen
     * switches are animated.
     */
    @SuppressLint("NewApi") 
    private void configureLayoutTransition() {
        if (Build.VERSION.SDK_INT >= 16) { // Jelly Bean
            LayoutTransition l = new LayoutTransition();
            l.enableTransitionType(LayoutTransition.CHANGING);
            mvpController.setLayoutTransition(l);
        }
    }

    public boolean isFullScreen() {
        return fullscreenState;
    }

    @Override
    public void onPlayerPause() {
        super.onPlayerPause();
        timeUpdater.pause();
        sendEventToMVPJSPlayer("pause");
    }

    @Override
    public void onPlayerPlay() {
        super.onPlayerPlay();
        sendEventToMVPJSPlayer("play");
    }

    @Override
    public void onCoreLoaded() {
        super.onCoreLoaded();
        onToggleLoadingRequested(false);
    }

    @Override
    public void onTogglePlayButtonRequested(boolean state) {
        changeVisibilityToView(playButton, state);
    }

    @Override
    public void onToggleLoadingRequested(boolean state) {
        changeVisibilityToView(loadingView, state);
    }

    @Override
    public void onToggleAdLabelRequested(boolean state) {
        changeVisibilityToView(publiLabelView, state);
    }

    @Override
    public void onToggleControlsRequested(boolean state) {
    }

    @Override
    public void onToggleFullscreenRequested(boolean state) {
        super.onToggleFullscreenRequested(state);
        fullscreenVideo(state);
    }

    @Override
    public void onClickThoughURLChangeRequested(String url) {
        setClickThroughURL(url);
    }

    @Override
    public void onSetPosterRequested(String url) {
        setPoster(url);
    }

    @Override
    public void onToggleSkipAdButtonRequested(boolean state) {
        changeVisibilityToView(skipAdButton, state);
    }

    @Override
    public void onSetSourceRequested(String src) {
        setSrc(src);
    }

    @Override
    public void startMediaRequest() {
        mvpJSPlayer.sendStartVideo();
    }

    @Override
    public void onStartMediaRequested() {
        startMedia();
    }

    @Override
    public void onPauseMediaRequested() {
        pauseMedia();
    }

    @Override
    public void onStopVideoRequested() {
        stopMedia();
    }

    @Override
    public void onEndPlaylistRequested() {
        endPlaylist();
    }

    @Override
    public void onStartPlaylistRequested() {
        startPlaylist();
    }

    @Override
    public void onPlaylistReady(String params) {

    }

    @Override
    public void onSeekVideoRequested(int ms) {
        seekMedia(ms);
    }

    @Override
    public void playNextElement() {
        mvpJSPlayer.sendPlayNextElement();
    }

    @Override
    public int getDuration() {
        int duration = 0;
        try {
            if (mediaPlayer != null) duration = mediaPlayer.getDuration();
        } catch (IllegalStateException e) {}

        return duration;
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            if (mediaPlayer != null) isPlaying = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {}
        return isPlaying;
    }

    @Override
    public int getCurrentPosition() {
        try {
            if (isPlaying()) {
                int actualPosition = mediaPlayer.getCurrentPosition();
                int deltaPosition = actualPosition - lastMediaPosition;
                long actualTimeStamp = System.currentTimeMillis();
                long deltaTimeStamp = actualTimeStamp - lastTimeStamp;

                if (Math.abs(deltaPosition - deltaTimeStamp) > 1000) {
                    lastSeekingCandidateTime = lastMediaPosition;
                }
                lastMediaPosition = actualPosition;
                lastTimeStamp = actualTimeStamp;
            }
        } catch (IllegalStateException e) {}

        return lastMediaPosition;
    }

    @Override
    public void startMedia() {
        // Posted to the UI thread; before onPrepared the null player throws, and the exception is
        // swallowed so the call does nothing.
        webView.post(new Runnable() {
            public void run() {
                try {
                    mediaPlayer.start();
                } catch (NullPointerException ignored) {}

            }
        });

    }

    @Override
    public void pauseMedia() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stopMedia() {
    	if(subtitleDisplayHandler!=null){
    		subtitleDisplayHandler.removeCallbacks(subtitleRunnable);
    	}
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void seekMedia(int ms) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(ms);
            sendEventToMVPJSPlayer("seeking");
        }
    }
    
    /**
     * Empty text leaves the button and text untouched; any other value shows the button and sets
     * the text.
     */
    public void setInformationText(String text){
    	if(!("".equals(text))){
    		buttonInformation.setVisibility(View.VISIBLE);
    		texViewInformation.setText(text);
    	}
    }
    
    private View.OnTouchListener videoViewOnTouchListener=new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return onTouchVideoView(v, event);
		}
    	
    };

    private View.OnClickListener videoViewOnClickListener=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			goToClickThrough();
		}

    };
    
	/**
	 * Must run before any tap reaches the gesture detector, because onSingleTapConfirmed posts to
	 * hideTopControlsHandler without a null check.
	 */
	public void setupSubtitlesButtonTasks(){
    	hideTopControlsRunnable=new Runnable(){

			@Override
			public void run() {
				layoutControlsTopBar.setVisibility(View.GONE);
			}	
    	};
    	hideTopControlsHandler=new Handler();
    }
	
	private View.OnClickListener buttonSubtitlesOnClickListener=new View.OnClickListener(){

		@Override
		public void onClick(View view) {
			// Checks the state before flipping it: a selected button stops polling, an unselected
			// one starts it, and then the caption view's visibility follows the new state.
			if(view.isSelected()){
				if(subtitleDisplayHandler!=null){
					subtitleDisplayHandler.removeCallbacks(subtitleRunnable);
				}
			}else{
				subtitleDisplayHandler.post(subtitleRunnable);
			}
			view.setSelected(!view.isSelected());
	        textViewSubtitles.setVisibility(view.isSelected() ? View.VISIBLE:View.GONE);
		}
		
	};
	
	private View.OnClickListener buttonInformationOnClickListener=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// Each click posts its own delayed toggle, so two clicks within 500 ms toggle twice.
			infoHandler.postDelayed(infoRunnable, kInfoDelay);
		}
		
	};
	
    

    /**
     * Storing the URL first matters because onCreateSubtitles starts a task that reads the field.
     */
    public void setSubtitleURL(String subtitleURL) {
    	this.subtitleURL = subtitleURL;
    	onCreateSubtitles();
    }
    
    public void setSubtitlesButtonRes(int resID) {
    	this.buttonSubtitles.setBackgroundResource(resID);
    }
    
    /**
     * The runnable reposts itself every 100 ms whether or not the media is playing. Polling stops
     * only through removeCallbacks in stopMedia, the subtitles button or a new subtitle URL.
     */
    private void onCreateSubtitles(){	
    	 // Removes the old runnable before replacing it, so only one polling loop runs.
    	 subtitleDisplayHandler.removeCallbacks(subtitleRunnable);
    	 subtitleRunnable = new Runnable() {

             @Override
             public void run() {
            	
            	 if (isPlaying() && subtitleTTO != null) {
		            int currentPos = mediaPlayer.getCurrentPosition();
		
		            // Captions are scanned in the order the collection yields them, and the first
		            // one covering the position is shown. For example, with 1000–3000 and
		            // 5000–7000 at position 4000, the first has ended and hides the text while the
		            // second matches nothing; at 6000 the second is shown.
		            Collection<Caption> subtitles = subtitleTTO.captions.values();
		            for (Caption caption : subtitles) {
		               if (currentPos >= caption.start.mseconds && currentPos <= caption.end.mseconds) {
		                   onTimedText(caption);
		                   break;
		                  
		               } else if (currentPos > caption.end.mseconds) {
		            	   onTimedText(null);
		               }
		            }
            	 }
            	 subtitleDisplayHandler.postDelayed(this, 100);
             }
         };
         // Polling begins only if the subtitles button is already selected; otherwise the button
         // click starts it later.
         if (buttonSubtitles.isSelected()) {
             subtitleDisplayHandler.post(subtitleRunnable);
         }
         
         // A new task is started on every call, including when the URL is null.
         subsFetchTask=new SubtitleProcessingTask();
         subsFetchTask.execute();
         
    }
    
    /**
     * null hides the view as INVISIBLE so it keeps its layout space; otherwise the caption content
     * is rendered as HTML.
     */
    public void onTimedText(Caption text) {
        if (text == null) {
            textViewSubtitles.setVisibility(View.INVISIBLE);
            
        } else {
            textViewSubtitles.setText(Html.fromHtml(text.content));
            textViewSubtitles.setVisibility(View.VISIBLE);
            
        }
       
    } 

    /**
     * Loads captions on a worker thread into subtitleTTO, which the polling runnable reads on the
     * UI thread. onPostExecute then creates the MediaController, so the controller appears only
     * after this task finishes.
     */
    public class SubtitleProcessingTask extends AsyncTask<Void, Void, Void>{
    	
    	protected void onPreExecute() {
                super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
        	// On any exception the failure is logged and subtitleTTO keeps its previous value.
        	try{
               if (subtitleURL!=null) {  
            	   
                subtitleTTO = SubtitlesHelper.getInstance().loadSubtitleFile(getContext(),subtitleURL);
                
               }
        	}catch(Exception e){
        		e.printStackTrace();
        		Log.e(TAG, "error in downloadinf subs");
        	}
            return null;
        }
        
        protected void onPostExecute(Void result) {
			// Clears any leftover caption text once captions are available.
			if(subtitleTTO != null){
				textViewSubtitles.setText("");
			}
			createMediaController();
			super.onPostExecute(result);
   	 	}

    }
    
    
    /* Gestures */

    private void setupGestureDetector() {
		// A single tap, confirmed after the double-tap timeout, shows the top bar and controller
		// for 5 s. This happens only when there is no click-through URL and the info text is
		// hidden.
		gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() { 	
		@Override 
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if(clickThroughURL == null && texViewInformation.getVisibility() != View.VISIBLE){
				// Cancels the pending hide so the 5 s countdown restarts from this tap.
				if (hideTopControlsHandler != null) {
					hideTopControlsHandler.removeCallbacks(hideTopControlsRunnable);
				}
				
				layoutControlsTopBar.setVisibility(View.VISIBLE);
				hideTopControlsHandler.postDelayed(hideTopControlsRunnable, kDefaultDelay);
				if(mediaController!=null){
					mediaController.show(kDefaultDelay);
				}
			}
		    return true; 
		    }  
		});
	}
	
	/**
	 * The detector only sees events passed through here, and it returns false until
	 * setupGestureDetector has run.
	 */
	public boolean onTouchEvent(MotionEvent event) {   
		return gestureDetector != null && gestureDetector.onTouchEvent(event);  
	}
}
