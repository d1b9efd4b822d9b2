package cat.tv3.mvp.players;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.settings.PlayerSettings;

import castutil.CastUtils;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import mvpfs.MvpfsView;
import resources.AppStrings;
import resources.Drawables;
import resources.LayoutIds;
import resources.ResourceIds;

public class CcmaMediaController
  extends FrameLayout
{
  /**
   * Last known playback position in milliseconds, shared between the local and remote paths.
   */
  private int cachedPosition = 0;
  private View anchorView;
  private final AccessibilityManager accessibilityManager;
  private MediaController.MediaPlayerControl mediaPlayer;
  private final Context context;
  private boolean controlsShowing;
  private View controlsContainer;
  private View bottomBar;
  private RelativeLayout topBarLayout;
  private SessionManager sessionManager;
  private View rootView;
  private ImageView playPauseButton;
  private ImageView fastForwardButton;
  private ImageView rewindButton;
  private ImageButton fullscreenButton;
  private ImageButton previousButton;
  private ImageButton nextButton;
  private SeekBar seekBar;
  private TextView positionView;
  private TextView durationView;
  StringBuilder formatBuilder;
  Formatter formatter;
  private View.OnClickListener previousListener;
  private View.OnClickListener nextListener;
  private CharSequence playDescription;
  private CharSequence pauseDescription;
  private CharSequence enterFullscreenDescription;
  private CharSequence exitFullscreenDescription;
  private boolean staticControls;
  private boolean skipButtonsHidden;
  private boolean useFastForward;
  private boolean queueLoaded;
  private MvpfsView mvpfsView;
  private boolean playingAd;
  private boolean userSeeking;
  
  private final Runnable hideRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      hideControls();
    }
  };
  private final Runnable updateProgressRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      int i = updateProgress();
      if ((!userSeeking) && (controlsShowing) && (isPlaybackActive())) {
        // Reschedules at the next whole second of playback so the clock ticks on the second. For
        // example, at 12,345 ms the delay is 1000 - 345 = 655 ms. Ticking stops while the user
        // drags, once the controls are hidden, or when nothing is playing.
        postDelayed(updateProgressRunnable, 1000 - i % 1000);
      }
    }
  };
  private final View.OnClickListener playPauseListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      togglePlayPauseAndShow();
    }
  };
  private final View.OnClickListener fullscreenListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      // 1 is portrait. This requests landscape (0) to enter fullscreen or portrait (1) to leave
      // it. The selected state tracks fullscreen even when no MvpfsView is set.
      if (getResources().getConfiguration().orientation == 1)
      {
        if (mvpfsView != null)
        {
          mvpfsView.getActivity().setRequestedOrientation(0);
          fullscreenButton.setContentDescription(exitFullscreenDescription);
        }
        fullscreenButton.setSelected(true);
      }
      else
      {
        if (mvpfsView != null)
        {
          mvpfsView.getActivity().setRequestedOrientation(1);
          fullscreenButton.setContentDescription(enterFullscreenDescription);
        }
        fullscreenButton.setSelected(false);
      }
    }
  };
  private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener()
  {
    @Override
    public void onProgressChanged(SeekBar paramAnonymousSeekBar, int paramAnonymousInt, boolean paramAnonymousBoolean)
    {
      // Only drags by the user seek. The setProgress calls in updateProgress also land here and
      // must not trigger a seek.
      if (!paramAnonymousBoolean) {
        return;
      }
      CastSession localCastSession;
      if (sessionManager != null) {
        localCastSession = sessionManager.getCurrentCastSession();
      } else {
        localCastSession = null;
      }
      long l;
      if ((localCastSession == null) || (localCastSession.getRemoteMediaClient() == null))
      {
        // Maps the 0 to 1000 bar value back to milliseconds. For example, 250 on a 600,000 ms
        // stream gives 150,000. The long math avoids int overflow on long streams.
        l = (long)mediaPlayer.getDuration() * paramAnonymousInt / 1000L;
        mediaPlayer.seekTo((int)l);
      }
      else
      {
        l = localCastSession.getRemoteMediaClient().getStreamDuration() * paramAnonymousInt / 1000L;
        localCastSession.getRemoteMediaClient().seek(l);
        positionView.setText(CastUtils.formatDuration(paramAnonymousInt));
      }
      if (positionView != null) {
        positionView.setText(formatTime((int)l));
      }
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar paramAnonymousSeekBar)
    {
      // Holds the controls for an hour so they cannot auto-hide mid-drag. Stopping the ticker
      // keeps it from moving the thumb under the finger.
      showControls(3600000, true);
      userSeeking = true;
      removeCallbacks(updateProgressRunnable);
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar paramAnonymousSeekBar)
    {
      userSeeking = false;
      updateProgress();
      updatePlayPauseButton();
      // Back to the normal 3 second timeout and periodic ticking once the drag ends.
      showControls(3000, true);
      post(updateProgressRunnable);
    }
  };
  private final View.OnClickListener rewindListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      // Type 0 is the same state isSessionIdle reports, and skipping is a no-op there.
      if (PlayerSettings.getInstance().getType() == 0) {
        return;
      }
      if ((sessionManager != null) && (sessionManager.getCurrentCastSession() != null))
      {
        // Rewind steps back 5 seconds and forward steps ahead 15 seconds.
        long l = sessionManager.getCurrentCastSession().getRemoteMediaClient().getApproximateStreamPosition() - 5000L;
        sessionManager.getCurrentCastSession().getRemoteMediaClient().seek(l);
      }
      else
      {
        int i = mediaPlayer.getCurrentPosition() - 5000;
        mediaPlayer.seekTo(i);
      }
      updateProgress();
      showControls(3000, true);
    }
  };
  private final View.OnClickListener forwardListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramAnonymousView)
    {
      if (PlayerSettings.getInstance().getType() == 0) {
        return;
      }
      if ((sessionManager != null) && (sessionManager.getCurrentCastSession() != null))
      {
        long l = sessionManager.getCurrentCastSession().getRemoteMediaClient().getApproximateStreamPosition() + 15000L;
        sessionManager.getCurrentCastSession().getRemoteMediaClient().seek(l);
        updateProgress();
        showControls(3000, true);
        post(updateProgressRunnable);
      }
      else
      {
        int i = mediaPlayer.getCurrentPosition() + 15000;
        mediaPlayer.seekTo(i);
        updateProgress();
        showControls(3000, true);
      }
    }
  };
  
  public CcmaMediaController(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // Until setAnchorView inflates the controller layout, the controller binds to its own XML
    // children.
    rootView = this;
    context = paramContext;
    useFastForward = true;
    staticControls = true;
    accessibilityManager = ((AccessibilityManager)paramContext.getSystemService(Context.ACCESSIBILITY_SERVICE));
    // sessionManager stays null when Cast is unavailable. Every cast path checks it first.
    if (CastUtils.isCastAvailable(paramContext)) {
      sessionManager = CastContext.getSharedInstance(getContext()).getSessionManager();
    }
  }
  
  private void updateNavButtons()
  {
    if (previousButton != null)
    {
      previousButton.setOnClickListener(previousListener);
      boolean bool;
      // Previous is only enabled when a listener is set. The same rule applies to next.
      if (previousListener != null) {
        bool = true;
      } else {
        bool = false;
      }
      previousButton.setEnabled(bool);
    }
    if (nextButton != null)
    {
      nextButton.setOnClickListener(nextListener);
      nextButton.setEnabled(nextListener != null);
    }
  }
  
  private boolean hasRemoteSession()
  {
    SessionManager localSessionManager = sessionManager;
    CastSession localCastSession = null;
    if (localSessionManager != null) {
      localCastSession = localSessionManager.getCurrentCastSession();
    }
    boolean bool;
    if ((localCastSession != null) && (localCastSession.getRemoteMediaClient() != null)) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
  
  private boolean isSessionIdle()
  {
    return PlayerSettings.getInstance().getType() == 0;
  }
  
  private boolean isVideoAd()
  {
    boolean bool1 = hasRemoteSession();
    boolean bool2 = false;
    // When remote media info is present, this also refreshes playingAd as a side effect.
    if ((bool1) && (sessionManager != null) && (sessionManager.getCurrentCastSession().getRemoteMediaClient() != null) && (sessionManager.getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null))
    {
      int i = sessionManager.getCurrentCastSession().getRemoteMediaClient().getMediaInfo().getMetadata().getInt("KEY_MEDIA_TYPE_VIDEO_AD");
      if (i == 1) {
        bool2 = true;
      }
      playingAd = bool2;
      return i == 1;
    }
    return false;
  }
  
  private boolean isPlaybackActive()
  {
    if ((!mediaPlayer.isPlaying()) && ((sessionManager == null) || (sessionManager.getCurrentCastSession() == null) || (sessionManager.getCurrentCastSession().getRemoteMediaClient() == null) || ((!sessionManager.getCurrentCastSession().getRemoteMediaClient().isPlaying()) && (!sessionManager.getCurrentCastSession().getRemoteMediaClient().isBuffering())))) {
      return false;
    }
    return true;
  }
  
  private int updateProgress()
  {
    // Returns 0 without touching the views when no player is set or the user is dragging. The
    // ticker then uses 0 for alignment.
    if ((mediaPlayer == null) || (userSeeking)) {
      return 0;
    }
    CastSession localCastSession;
    if (sessionManager != null) {
      localCastSession = sessionManager.getCurrentCastSession();
    } else {
      localCastSession = null;
    }
    int i;
    if ((localCastSession != null) && (localCastSession.getRemoteMediaClient() != null))
    {
      if (!localCastSession.isConnected()) {
        return 0;
      }
      i = (int)localCastSession.getRemoteMediaClient().getStreamDuration();
      // A non-positive remote duration keeps the last cached position.
      if (i > 0) {
        cachedPosition = ((int)localCastSession.getRemoteMediaClient().getApproximateStreamPosition());
      }
    }
    else
    {
      cachedPosition = mediaPlayer.getCurrentPosition();
      i = mediaPlayer.getDuration();
    }
    if (seekBar != null)
    {
      if (i > 0) {
        // The seek bar runs from 0 to 1000, so progress is position per mille of duration. For
        // example, 30,000 of 120,000 ms gives 250. The long multiply keeps position * 1000 from
        // overflowing int. A duration of zero or less leaves the thumb where it was.
        seekBar.setProgress((int)(cachedPosition * 1000L / i));
      }
      int j = mediaPlayer.getBufferPercentage();
      // Buffer percentage 0 to 100 is scaled by 10 onto the same 0 to 1000 range.
      seekBar.setSecondaryProgress(j * 10);
    }
    if (durationView != null) {
      durationView.setText(formatTime(i));
    }
    if (positionView != null) {
      positionView.setText(formatTime(cachedPosition));
    }
    return cachedPosition;
  }
  
  private String formatTime(int paramInt)
  {
    // Splits milliseconds into h:mm:ss, or mm:ss under an hour. For example, 3,725,000 ms gives
    // "1:02:05" and 65,000 ms gives "01:05".
    int totalSeconds = paramInt / 1000;
    int seconds = totalSeconds % 60;
    int minutes = totalSeconds / 60 % 60;
    int hours = totalSeconds / 3600;
    // formatter writes into the shared formatBuilder. Clearing it first stops each result from
    // being appended to the previous one.
    formatBuilder.setLength(0);
    if (hours > 0) {
      return formatter.format("%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
    }
    return formatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
  }
  
  private void updatePlayPauseButton()
  {
    if ((rootView == null) || (playPauseButton == null)) {
      return;
    }
    if (isPlaybackActive())
    {
      playPauseButton.setImageResource(Drawables.pauseIcon);
      playPauseButton.setContentDescription(pauseDescription);
    }
    else
    {
      playPauseButton.setImageResource(Drawables.playIcon);
      playPauseButton.setContentDescription(playDescription);
    }
  }
  
  private MediaQueueItem[] buildQueueItems(List<MediaQueueItem.Builder> paramList, int paramInt1, int paramInt2)
  {
    MediaQueueItem[] arrayOfMediaQueueItem = new MediaQueueItem[paramList.size()];
    for (int i = 0; i < paramList.size(); i++)
    {
      int j;
      // Only the selected item gets a start offset, and only when it exceeds one second. It is
      // converted from ms to whole seconds, so 90,500 becomes 90. Every other item gets 0.
      if ((i == paramInt1) && (paramInt2 > 1000) && (PlayerSettings.getInstance().getType() != 0)) {
        j = paramInt2 / 1000;
      } else {
        j = 0;
      }
      arrayOfMediaQueueItem[i] = paramList.get(i).setStartTime(j).build();
    }
    return arrayOfMediaQueueItem;
  }
  
  private void togglePlaybackRemote()
  {
    SessionManager localSessionManager = sessionManager;
    RemoteMediaClient localRemoteMediaClient = null;
    if (localSessionManager != null) {
      localRemoteMediaClient = sessionManager.getCurrentCastSession().getRemoteMediaClient();
    }
    if (localRemoteMediaClient != null) {
      if (isPlaybackActive())
      {
        // The icon is set to the state being requested rather than read back from the player.
        localRemoteMediaClient.pause();
        playPauseButton.setImageResource(Drawables.playIcon);
        playPauseButton.setContentDescription(playDescription);
      }
      else
      {
        localRemoteMediaClient.play();
        playPauseButton.setImageResource(Drawables.pauseIcon);
        playPauseButton.setContentDescription(pauseDescription);
      }
    }
    updateProgress();
    showControls(3000, false);
    post(updateProgressRunnable);
  }
  
  private void finishActivity()
  {
    mvpfsView.getActivity().finish();
  }
  
  private void updateButtonsEnabled()
  {
    try
    {
      if (playPauseButton != null)
      {
        playPauseButton.setEnabled(true);
        if (hasRemoteSession()) {
          playPauseButton.setEnabled(true);
        }
      }
      if (rewindButton != null)
      {
        rewindButton.setEnabled(true);
        if (hasRemoteSession()) {
          rewindButton.setEnabled(true);
        }
      }
      if (fastForwardButton != null)
      {
        fastForwardButton.setEnabled(true);
        if (hasRemoteSession()) {
          fastForwardButton.setEnabled(true);
        }
      }
      if (isSessionIdle())
      {
        // With type 0 the bottom bar is hidden and the seek bar is left untouched.
        bottomBar.setVisibility(isSessionIdle() ? 8 : 0);
      }
      else if (seekBar != null)
      {
        seekBar.setEnabled(true);
        if (hasRemoteSession()) {
          seekBar.setEnabled(true);
        }
      }
    }
    catch (IncompatibleClassChangeError localIncompatibleClassChangeError) {}
  }
  
  private void playPause()
  {
    // Any current cast session routes play/pause to the remote client, even when the local player
    // exists.
    if ((sessionManager != null) && (sessionManager.getCurrentCastSession() != null))
    {
      togglePlaybackRemote();
    }
    else
    {
      if (isPlaybackActive()) {
        mediaPlayer.pause();
      } else {
        mediaPlayer.start();
      }
      updatePlayPauseButton();
    }
  }
  
  private void bindViews(View paramView)
  {
    Resources localResources = context.getResources();
    
    bottomBar = paramView.findViewById(ResourceIds.bottomBarId);
    controlsContainer = paramView.findViewById(ResourceIds.controlsContainerId);
    playDescription = localResources.getText(AppStrings.playDescription);
    pauseDescription = localResources.getText(AppStrings.pauseDescription);
    enterFullscreenDescription = localResources.getText(AppStrings.enterFullscreenDescription);
    exitFullscreenDescription = localResources.getText(AppStrings.exitFullscreenDescription);
    fullscreenButton = ((ImageButton)paramView.findViewById(ResourceIds.fullscreenButtonId));
    if (fullscreenButton != null) {
      fullscreenButton.setOnClickListener(fullscreenListener);
    }
    playPauseButton = ((ImageView)paramView.findViewById(ResourceIds.playPauseButtonId));
    if (playPauseButton != null)
    {
      playPauseButton.requestFocus();
      playPauseButton.setOnClickListener(playPauseListener);
    }
    fastForwardButton = ((ImageView)paramView.findViewById(ResourceIds.fastForwardButtonId));
    if (fastForwardButton != null)
    {
      fastForwardButton.setOnClickListener(forwardListener);
      if (!staticControls) {
        fastForwardButton.setVisibility(useFastForward ? 0 : 8);
      }
    }
    rewindButton = ((ImageView)paramView.findViewById(ResourceIds.rewindButtonId));
    if (rewindButton != null)
    {
      rewindButton.setOnClickListener(rewindListener);
      if (!staticControls) {
        rewindButton.setVisibility(useFastForward ? 0 : 8);
      }
    }
    previousButton = ((ImageButton)paramView.findViewById(ResourceIds.previousButtonId));
    if ((previousButton != null) && (!staticControls) && (!skipButtonsHidden)) {
      previousButton.setVisibility(8);
    }
    nextButton = ((ImageButton)paramView.findViewById(ResourceIds.nextButtonId));
    if ((nextButton != null) && (!staticControls) && (!skipButtonsHidden)) {
      nextButton.setVisibility(8);
    }
    seekBar = ((SeekBar)paramView.findViewById(ResourceIds.seekBarId));
    if (seekBar != null)
    {
      seekBar.setOnSeekBarChangeListener(seekListener);
      // Fixes the bar's range at 0 to 1000. The progress math in updateProgress and
      // onProgressChanged depends on this range.
      seekBar.setMax(1000);
    }
    durationView = ((TextView)paramView.findViewById(ResourceIds.durationViewId));
    positionView = ((TextView)paramView.findViewById(ResourceIds.positionViewId));
    formatBuilder = new StringBuilder();
    formatter = new Formatter(formatBuilder, Locale.getDefault());
    updateNavButtons();
  }
  
  public boolean isQueueLoaded()
  {
    return queueLoaded;
  }
  
  public boolean isControlsShowing()
  {
    return controlsShowing;
  }
  
  protected View inflateControls()
  {
    rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.controllerLayoutId, null);
    
    bindViews(rootView);
    
    return rootView;
  }
  
  public void togglePlayPauseAndShow()
  {
    playPause();
    showControls(3000, false);
  }
  
  public void showControls(int paramInt, boolean updatePlayPause)
  {
    controlsContainer.setVisibility(0);
    // First-show work runs only on the hidden-to-shown transition, and only once an anchor has
    // been set.
    if ((!controlsShowing) && (anchorView != null))
    {
      updateProgress();
      if (playPauseButton != null) {
        playPauseButton.requestFocus();
      }
      updateButtonsEnabled();
      controlsShowing = true;
    }
    bottomBar.setVisibility(isSessionIdle() ? 8 : 0);
    // During an ad the transport buttons are hidden. playingAd can also be set from outside, so it
    // is checked alongside the remote metadata.
    if ((isVideoAd()) || (playingAd))
    {
      playPauseButton.setVisibility(8);
      rewindButton.setVisibility(8);
      fastForwardButton.setVisibility(8);
    }
    else
    {
      if (topBarLayout != null) {
        topBarLayout.setVisibility(0);
      }
      playPauseButton.setVisibility(0);
      rewindButton.setVisibility(useFastForward ? 0 : 8);
      fastForwardButton.setVisibility(useFastForward ? 0 : 8);
    }
    if (updatePlayPause) {
      updatePlayPauseButton();
    }
    post(updateProgressRunnable);
    // A timeout of 0 keeps the controls up until hidden explicitly. With touch exploration on,
    // auto-hide is skipped so the controls stay reachable. Any earlier pending hide is removed so
    // only the latest timeout applies.
    if ((paramInt != 0) && (!accessibilityManager.isTouchExplorationEnabled()))
    {
      removeCallbacks(hideRunnable);
      postDelayed(hideRunnable, paramInt);
    }
  }
  
  /**
   * Lays the controls out again for the new screen size, keeping them shown if they were.
   */
  public void refreshLayout()
  {
    requestLayout();
    if (controlsShowing) {
      updateProgress();
    }
  }
  
  public void showFullscreenButton()
  {
    if (fullscreenButton != null) {
      fullscreenButton.setVisibility(0);
    }
  }
  
  @Override
  public boolean dispatchKeyEvent(KeyEvent paramKeyEvent)
  {
    int i = paramKeyEvent.getKeyCode();
    boolean bool;
    // Acts only on the first key-down. Held keys and key-ups are still consumed, so a long press
    // toggles once.
    if ((paramKeyEvent.getRepeatCount() == 0) && (paramKeyEvent.getAction() == 0)) {
      bool = true;
    } else {
      bool = false;
    }
    // 79, 85 and 62 are headset hook, media play/pause and space, and they toggle playback.
    if ((i != 79) && (i != 85) && (i != 62))
    {
      // 126 is media play. It only starts playback when the local player is paused.
      if (i == 126)
      {
        if ((bool) && (!mediaPlayer.isPlaying()))
        {
          mediaPlayer.start();
          updatePlayPauseButton();
          showControls(3000, true);
        }
        return true;
      }
      // 86 and 127 are media stop and media pause, and both only pause.
      if ((i == 86) || (i == 127))
      {
        if ((bool) && (mediaPlayer.isPlaying()))
        {
          mediaPlayer.pause();
          updatePlayPauseButton();
          showControls(3000, true);
        }
        return true;
      }
      // Volume up, volume down, mute and camera keys go to the default handling without showing
      // the controls.
      if ((i == 25) || (i == 24) || (i == 164) || (i == 27)) {
        return super.dispatchKeyEvent(paramKeyEvent);
      }
      // Back and menu hide the controls and are consumed here.
      if ((i == 4) || (i == 82))
      {
        if (bool) {
          hideControls();
        }
        return true;
      }
    }
    else
    {
      if (bool)
      {
        playPause();
        showControls(3000, true);
        if (playPauseButton != null) {
          playPauseButton.requestFocus();
        }
      }
      return true;
    }
    // Any other key wakes the controls before normal dispatch.
    showControls(3000, true);
    return super.dispatchKeyEvent(paramKeyEvent);
  }
  
  @Override
  public CharSequence getAccessibilityClassName()
  {
    return CcmaMediaController.class.getName();
  }
  
  @Override
  public void onFinishInflate()
  {
    // rootView is this unless setAnchorView has already replaced it. The XML children are bound
    // here so the controls work without an anchor.
    View localView = rootView;
    if (localView != null) {
      bindViews(localView);
    }
    super.onFinishInflate();
  }
  
  @Override
  public boolean onTrackballEvent(MotionEvent paramMotionEvent)
  {
    showControls(3000, true);
    return false;
  }
  
  /**
   * Replaces all children with a freshly inflated layout and rebinds every view and listener. The
   * anchor must be set for showControls and hideControls to take effect.
   */
  public void setAnchorView(View paramView)
  {
    anchorView = paramView;
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -1);
    removeAllViews();
    addView(inflateControls(), localLayoutParams);
  }
  
  @Override
  public void setEnabled(boolean paramBoolean)
  {
    View localView = playPauseButton;
    if (localView != null) {
      localView.setEnabled(paramBoolean);
    }
    localView = fastForwardButton;
    if (localView != null) {
      localView.setEnabled(paramBoolean);
    }
    localView = rewindButton;
    if (localView != null) {
      localView.setEnabled(paramBoolean);
    }
    localView = previousButton;
    if (localView != null)
    {
      boolean bool;
      // Previous and next stay disabled without a listener, whatever the requested state.
      if ((paramBoolean) && (previousListener != null)) {
        bool = true;
      } else {
        bool = false;
      }
      localView.setEnabled(bool);
    }
    localView = nextButton;
    if (localView != null)
    {
      boolean bool;
      if ((paramBoolean) && (nextListener != null)) {
        bool = true;
      } else {
        bool = false;
      }
      localView.setEnabled(bool);
    }
    localView = seekBar;
    if (localView != null) {
      localView.setEnabled(paramBoolean);
    }
    updateButtonsEnabled();
    super.setEnabled(paramBoolean);
  }
  
  public void setLayoutControlsTopBar(RelativeLayout paramRelativeLayout)
  {
    topBarLayout = paramRelativeLayout;
  }
  
  public void setMediaPlayer(MediaController.MediaPlayerControl paramMediaPlayerControl)
  {
    mediaPlayer = paramMediaPlayerControl;
    updatePlayPauseButton();
  }
  
  public void setMvpfsView(MvpfsView paramMvpfsView)
  {
    mvpfsView = paramMvpfsView;
  }
  
  public void setPlayingAd(boolean paramBoolean)
  {
    playingAd = paramBoolean;
  }
  
  public void setUseFastForward(boolean paramBoolean)
  {
    useFastForward = paramBoolean;
  }
  
  public void loadQueue(final List<MediaQueueItem.Builder> paramList, final boolean paramBoolean, final int paramInt1, final int paramInt2)
  {
    // The local player is paused before the cast queue loads. The load itself runs later on the
    // main looper.
    mediaPlayer.pause();
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      @Override
      public void run()
      {
        if ((sessionManager == null) || (sessionManager.getCurrentCastSession() == null) || (sessionManager.getCurrentCastSession().getRemoteMediaClient() == null)) {
          return;
        }
        RemoteMediaClient localRemoteMediaClient = sessionManager.getCurrentCastSession().getRemoteMediaClient();
        try
        {
          localRemoteMediaClient.queueLoad(buildQueueItems(paramList, paramInt2, paramInt1), paramInt2, 0, null);
          // Only set after queueLoad returns without throwing. Any exception ends the activity
          // instead.
          queueLoaded = true;
        }
        catch (Exception localException)
        {
          finishActivity();
        }
      }
    });
  }
  
  public void hideControls()
  {
    // Without an anchor nothing is hidden. controlsShowing is still reset, so the next show redoes
    // its first-show work.
    if (anchorView == null) {
      return;
    }
    if (controlsShowing) {
      try
      {
        removeCallbacks(updateProgressRunnable);
        controlsContainer.setVisibility(8);
        bottomBar.setVisibility(8);
        if (topBarLayout != null) {
          topBarLayout.setVisibility(8);
        }
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        // The failure is only logged. controlsShowing is still cleared below.
        Log.w("MediaController", "already removed");
      }
    }
    controlsShowing = false;
  }
}
