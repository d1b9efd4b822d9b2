/*
 * Playback control overlay that drives a local MediaPlayerControl or, when a Cast session with a
 * remote media client exists, that session's RemoteMediaClient. setAnchorView inflates the control
 * layout and bindViews wires its buttons, seek bar and time labels; setMediaPlayer must be called
 * before showing or using the controls, because most paths dereference the player. showControls
 * makes the bars visible, starts a self-reposting progress loop and schedules hideControls;
 * hideControls stops the loop and hides the bars. The seek bar works in thousandths of the
 * duration, and loadQueue hands a playlist to the Cast receiver on the main thread.
 */
package cat.tv3.mvp.players;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
   * Last known playback position in ms. On the Cast path it is refreshed only when the stream
   * duration is positive, so otherwise it keeps its previous value.
   */
  private int cachedPosition = 0;
  private View anchorView;
  private final AccessibilityManager accessibilityManager;
  private MediaController.MediaPlayerControl mediaPlayer;
  private final Context context;
  /**
   * Set by showControls only when an anchor view exists and cleared by hideControls; the progress
   * loop keeps running only while it is true.
   */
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
  /**
   * Shared buffer for formatTime, which clears it before each format because Formatter appends to
   * it.
   */
  StringBuilder formatBuilder;
  Formatter formatter;
  private View.OnClickListener previousListener;
  private View.OnClickListener nextListener;
  private CharSequence playDescription;
  private CharSequence pauseDescription;
  private CharSequence enterFullscreenDescription;
  private CharSequence exitFullscreenDescription;
  /**
   * True from the constructor; while true, bindViews leaves the visibility of the skip, rewind and
   * forward buttons as the layout defines it.
   */
  private boolean staticControls;
  private boolean skipButtonsHidden;
  private boolean useFastForward;
  /**
   * Set only after a queueLoad call returns without throwing.
   */
  private boolean queueLoaded;
  private MvpfsView mvpfsView;
  /**
   * Set by setPlayingAd, and also rewritten by isVideoAd whenever remote media info is present, so
   * a remote non-ad item clears it.
   */
  private boolean playingAd;
  /**
   * True between start and stop of a seek-bar drag. It halts the progress loop and makes
   * updateProgress return early so the thumb is not moved under the finger.
   */
  private boolean userSeeking;
  
  /**
   * Posted by showControls after its timeout; showControls removes any earlier post first.
   */
  private final Runnable hideRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      hideControls();
    }
  };
  /**
   * Progress loop. It reposts itself so each update lands on the next whole second of playback.
   */
  private final Runnable updateProgressRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      int position = updateProgress();
      if ((!userSeeking) && (controlsShowing) && (isPlaybackActive())) {
        // Example: position 12345 ms gives a delay of 1000 - 345 = 655 ms, so the next run is near
        // 13000 ms. When updateProgress returns 0, the delay is a full second.
        postDelayed(updateProgressRunnable, 1000 - position % 1000);
      }
    }
  };
  private final View.OnClickListener playPauseListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      togglePlayPauseAndShow();
    }
  };
  private final View.OnClickListener fullscreenListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      // This requests landscape to enter fullscreen or portrait to leave it. The selected state
      // tracks fullscreen even when no MvpfsView is set.
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
      {
        if (mvpfsView != null)
        {
          mvpfsView.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          fullscreenButton.setContentDescription(exitFullscreenDescription);
        }
        fullscreenButton.setSelected(true);
      }
      else
      {
        if (mvpfsView != null)
        {
          mvpfsView.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          fullscreenButton.setContentDescription(enterFullscreenDescription);
        }
        fullscreenButton.setSelected(false);
      }
    }
  };
  /**
   * Progress runs 0..1000 as thousandths of the duration, because bindViews sets max to 1000.
   */
  private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener()
  {
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
    {
      // Ignores the setProgress calls made by updateProgress; otherwise every tick would issue a
      // seek.
      if (!fromUser) {
        return;
      }
      CastSession castSession;
      if (sessionManager != null) {
        castSession = sessionManager.getCurrentCastSession();
      } else {
        castSession = null;
      }
      long position;
      if ((castSession == null) || (castSession.getRemoteMediaClient() == null))
      {
        // The long arithmetic avoids int overflow. A 3 h stream is 10,800,000 ms, and times 1000
        // that exceeds the int range. For 600000 ms at progress 250, the seek goes to 150000 ms.
        position = (long)mediaPlayer.getDuration() * progress / 1000L;
        mediaPlayer.seekTo((int)position);
      }
      else
      {
        position = castSession.getRemoteMediaClient().getStreamDuration() * progress / 1000L;
        castSession.getRemoteMediaClient().seek(position);
        positionView.setText(CastUtils.formatDuration(progress));
      }
      if (positionView != null) {
        positionView.setText(formatTime((int)position));
      }
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar bar)
    {
      // A one-hour timeout keeps the controls up for the whole drag.
      showControls(3600000, true);
      userSeeking = true;
      // Stops the loop so it doesn't fight the user's thumb position.
      removeCallbacks(updateProgressRunnable);
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar bar)
    {
      // The flag is cleared before updateProgress, which would otherwise return early. The loop is
      // then restarted because onStartTrackingTouch removed it.
      userSeeking = false;
      updateProgress();
      updatePlayPauseButton();
      showControls(3000, true);
      post(updateProgressRunnable);
    }
  };
  private final View.OnClickListener rewindListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      // Does nothing while the PlayerSettings type is 0, the same condition under which the bottom
      // bar is hidden. Otherwise it seeks back 5000 ms on the cast session if one exists, else on
      // the local player.
      if (PlayerSettings.getInstance().getType() == 0) {
        return;
      }
      if ((sessionManager != null) && (sessionManager.getCurrentCastSession() != null))
      {
        long position = sessionManager.getCurrentCastSession().getRemoteMediaClient().getApproximateStreamPosition() - 5000L;
        sessionManager.getCurrentCastSession().getRemoteMediaClient().seek(position);
      }
      else
      {
        int position = mediaPlayer.getCurrentPosition() - 5000;
        mediaPlayer.seekTo(position);
      }
      updateProgress();
      showControls(3000, true);
    }
  };
  /**
   * Seeks ahead 15000 ms, on the cast session when one exists and on the local player otherwise.
   * Only the cast branch restarts the progress loop explicitly.
   */
  private final View.OnClickListener forwardListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      // Same PlayerSettings type 0 gate as rewind.
      if (PlayerSettings.getInstance().getType() == 0) {
        return;
      }
      if ((sessionManager != null) && (sessionManager.getCurrentCastSession() != null))
      {
        long position = sessionManager.getCurrentCastSession().getRemoteMediaClient().getApproximateStreamPosition() + 15000L;
        sessionManager.getCurrentCastSession().getRemoteMediaClient().seek(position);
        updateProgress();
        showControls(3000, true);
        post(updateProgressRunnable);
      }
      else
      {
        int position = mediaPlayer.getCurrentPosition() + 15000;
        mediaPlayer.seekTo(position);
        updateProgress();
        showControls(3000, true);
      }
    }
  };
  
  /**
   * Rewind and forward start enabled and the layout starts static. sessionManager is fetched only
   * when CastUtils reports Cast as available; otherwise it stays null, and every Cast path checks
   * it.
   */
  public CcmaMediaController(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    rootView = this;
    this.context = context;
    useFastForward = true;
    staticControls = true;
    accessibilityManager = ((AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE));
    if (CastUtils.isCastAvailable(context)) {
      sessionManager = CastContext.getSharedInstance(getContext()).getSessionManager();
    }
  }
  
  /**
   * Each skip button gets its listener and is enabled only if that listener is non-null.
   */
  private void updateNavButtons()
  {
    if (previousButton != null)
    {
      previousButton.setOnClickListener(previousListener);
      boolean enabled;
      if (previousListener != null) {
        enabled = true;
      } else {
        enabled = false;
      }
      previousButton.setEnabled(enabled);
    }
    if (nextButton != null)
    {
      nextButton.setOnClickListener(nextListener);
      nextButton.setEnabled(nextListener != null);
    }
  }
  
  /**
   * True only when sessionManager, its current cast session and that session's remote media client
   * all exist.
   */
  private boolean hasRemoteSession()
  {
    CastSession castSession = null;
    if (sessionManager != null) {
      castSession = sessionManager.getCurrentCastSession();
    }
    boolean hasSession;
    if ((castSession != null) && (castSession.getRemoteMediaClient() != null)) {
      hasSession = true;
    } else {
      hasSession = false;
    }
    return hasSession;
  }
  
  /**
   * True when the PlayerSettings type equals 0. showControls and updateButtonsEnabled then hide
   * the bottom bar.
   */
  private boolean isSessionIdle()
  {
    return PlayerSettings.getInstance().getType() == 0;
  }
  
  /**
   * Reads the integer metadata key of the current remote media, where 1 marks an ad. It writes the
   * result into playingAd and returns it; without remote media info it returns false and leaves
   * playingAd unchanged.
   */
  private boolean isVideoAd()
  {
    boolean hasSession = hasRemoteSession();
    boolean isAd = false;
    if ((hasSession) && (sessionManager != null) && (sessionManager.getCurrentCastSession().getRemoteMediaClient() != null) && (sessionManager.getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null))
    {
      int videoAd = sessionManager.getCurrentCastSession().getRemoteMediaClient().getMediaInfo().getMetadata().getInt("KEY_MEDIA_TYPE_VIDEO_AD");
      if (videoAd == 1) {
        isAd = true;
      }
      playingAd = isAd;
      return videoAd == 1;
    }
    return false;
  }
  
  /**
   * Active means the local player is playing, or the remote client is playing or buffering.
   * Buffering counts as active, so the button shows pause while a remote stream loads.
   */
  private boolean isPlaybackActive()
  {
    if ((!mediaPlayer.isPlaying()) && ((sessionManager == null) || (sessionManager.getCurrentCastSession() == null) || (sessionManager.getCurrentCastSession().getRemoteMediaClient() == null) || ((!sessionManager.getCurrentCastSession().getRemoteMediaClient().isPlaying()) && (!sessionManager.getCurrentCastSession().getRemoteMediaClient().isBuffering())))) {
      return false;
    }
    return true;
  }
  
  /**
   * Refreshes the seek bar and both time labels from the active source and returns the position in
   * ms for the loop's alignment. It returns 0 with no player, during a drag, or when the cast
   * session is not connected.
   */
  private int updateProgress()
  {
    if ((mediaPlayer == null) || (userSeeking)) {
      return 0;
    }
    CastSession castSession;
    if (sessionManager != null) {
      castSession = sessionManager.getCurrentCastSession();
    } else {
      castSession = null;
    }
    int duration;
    if ((castSession != null) && (castSession.getRemoteMediaClient() != null))
    {
      if (!castSession.isConnected()) {
        return 0;
      }
      // The remote duration arrives as a long and is truncated to int here.
      duration = (int)castSession.getRemoteMediaClient().getStreamDuration();
      if (duration > 0) {
        cachedPosition = ((int)castSession.getRemoteMediaClient().getApproximateStreamPosition());
      }
    }
    else
    {
      cachedPosition = mediaPlayer.getCurrentPosition();
      duration = mediaPlayer.getDuration();
    }
    if (seekBar != null)
    {
      if (duration > 0) {
        // Example: position 90000 ms of 360000 ms sets progress 250. A non-positive duration
        // leaves the thumb where it is.
        seekBar.setProgress((int)(cachedPosition * 1000L / duration));
      }
      // The buffer percentage, 0..100, times 10 fits the 0..1000 scale. It is always read from the
      // local player, even while casting.
      int bufferPercentage = mediaPlayer.getBufferPercentage();
      seekBar.setSecondaryProgress(bufferPercentage * 10);
    }
    if (durationView != null) {
      durationView.setText(formatTime(duration));
    }
    if (positionView != null) {
      positionView.setText(formatTime(cachedPosition));
    }
    return cachedPosition;
  }
  
  /**
   * Example: 3725000 ms is 3725 s, which gives 1:02:05. 65000 ms gives 01:05, since the hour field
   * appears only from one hour up.
   */
  private String formatTime(int timeMs)
  {
    int totalSeconds = timeMs / 1000;
    int seconds = totalSeconds % 60;
    int minutes = totalSeconds / 60 % 60;
    int hours = totalSeconds / 3600;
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
  
  /**
   * Builds one item per builder, in order. Only the item at startIndex gets a start offset, and
   * only if the position is over 1000 ms and the PlayerSettings type is not 0. The offset is in
   * whole seconds, so 90500 ms becomes 90.
   */
  private MediaQueueItem[] buildQueueItems(List<MediaQueueItem.Builder> builders, int startIndex, int positionMs)
  {
    MediaQueueItem[] items = new MediaQueueItem[builders.size()];
    for (int i = 0; i < builders.size(); i++)
    {
      int startTime;
      if ((i == startIndex) && (positionMs > 1000) && (PlayerSettings.getInstance().getType() != 0)) {
        startTime = positionMs / 1000;
      } else {
        startTime = 0;
      }
      items[i] = builders.get(i).setStartTime(startTime).build();
    }
    return items;
  }
  
  /**
   * Reached from playPause only when a cast session exists. The icon is set from the action just
   * issued rather than re-read from isPlaybackActive. Progress is then refreshed and the loop
   * restarted.
   */
  private void togglePlaybackRemote()
  {
    RemoteMediaClient remoteClient = null;
    if (sessionManager != null) {
      remoteClient = sessionManager.getCurrentCastSession().getRemoteMediaClient();
    }
    if (remoteClient != null) {
      if (isPlaybackActive())
      {
        remoteClient.pause();
        playPauseButton.setImageResource(Drawables.playIcon);
        playPauseButton.setContentDescription(playDescription);
      }
      else
      {
        remoteClient.play();
        playPauseButton.setImageResource(Drawables.pauseIcon);
        playPauseButton.setContentDescription(pauseDescription);
      }
    }
    updateProgress();
    showControls(3000, false);
    post(updateProgressRunnable);
  }
  
  /**
   * Requires setMvpfsView to have been called.
   */
  private void finishActivity()
  {
    mvpfsView.getActivity().finish();
  }
  
  /**
   * Mirrors this view's enabled state onto the play, rewind, forward and seek controls. While the
   * type is 0 it hides the bottom bar instead of touching the seek bar. An
   * IncompatibleClassChangeError partway through is swallowed, leaving the remaining controls as
   * they were.
   */
  private void updateButtonsEnabled()
  {
    try
    {
      if (playPauseButton != null)
      {
        playPauseButton.setEnabled(isEnabled());
        if (hasRemoteSession()) {
          playPauseButton.setEnabled(isEnabled());
        }
      }
      if (rewindButton != null)
      {
        rewindButton.setEnabled(isEnabled());
        if (hasRemoteSession()) {
          rewindButton.setEnabled(isEnabled());
        }
      }
      if (fastForwardButton != null)
      {
        fastForwardButton.setEnabled(isEnabled());
        if (hasRemoteSession()) {
          fastForwardButton.setEnabled(isEnabled());
        }
      }
      if (isSessionIdle())
      {
        bottomBar.setVisibility(isSessionIdle() ? View.GONE : View.VISIBLE);
      }
      else if (seekBar != null)
      {
        seekBar.setEnabled(isEnabled());
        if (hasRemoteSession()) {
          seekBar.setEnabled(isEnabled());
        }
      }
    }
    catch (IncompatibleClassChangeError ignored) {}
  }
  
  /**
   * The remote path is taken whenever a cast session exists, even without a remote client;
   * togglePlaybackRemote then skips the play or pause but still refreshes and shows. The local
   * path toggles and then redraws the icon.
   */
  private void playPause()
  {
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
  
  /**
   * Looks up every control by id under root and attaches the listeners. formatter is created here,
   * so formatTime can run only after bindViews.
   */
  private void bindViews(View root)
  {
    Resources resources = context.getResources();
    
    bottomBar = root.findViewById(ResourceIds.bottomBarId);
    controlsContainer = root.findViewById(ResourceIds.controlsContainerId);
    playDescription = resources.getText(AppStrings.playDescription);
    pauseDescription = resources.getText(AppStrings.pauseDescription);
    enterFullscreenDescription = resources.getText(AppStrings.enterFullscreenDescription);
    exitFullscreenDescription = resources.getText(AppStrings.exitFullscreenDescription);
    fullscreenButton = ((ImageButton)root.findViewById(ResourceIds.fullscreenButtonId));
    if (fullscreenButton != null) {
      fullscreenButton.setOnClickListener(fullscreenListener);
    }
    playPauseButton = ((ImageView)root.findViewById(ResourceIds.playPauseButtonId));
    if (playPauseButton != null)
    {
      // Gives the play/pause button initial focus so key and D-pad input starts there.
      playPauseButton.requestFocus();
      playPauseButton.setOnClickListener(playPauseListener);
    }
    fastForwardButton = ((ImageView)root.findViewById(ResourceIds.fastForwardButtonId));
    if (fastForwardButton != null)
    {
      fastForwardButton.setOnClickListener(forwardListener);
      // Only for non-static layouts: rewind and forward visibility follows useFastForward, and the
      // skip buttons are hidden unless skipButtonsHidden is set.
      if (!staticControls) {
        fastForwardButton.setVisibility(useFastForward ? View.VISIBLE : View.GONE);
      }
    }
    rewindButton = ((ImageView)root.findViewById(ResourceIds.rewindButtonId));
    if (rewindButton != null)
    {
      rewindButton.setOnClickListener(rewindListener);
      if (!staticControls) {
        rewindButton.setVisibility(useFastForward ? View.VISIBLE : View.GONE);
      }
    }
    previousButton = ((ImageButton)root.findViewById(ResourceIds.previousButtonId));
    if ((previousButton != null) && (!staticControls) && (!skipButtonsHidden)) {
      previousButton.setVisibility(View.GONE);
    }
    nextButton = ((ImageButton)root.findViewById(ResourceIds.nextButtonId));
    if ((nextButton != null) && (!staticControls) && (!skipButtonsHidden)) {
      nextButton.setVisibility(View.GONE);
    }
    seekBar = ((SeekBar)root.findViewById(ResourceIds.seekBarId));
    if (seekBar != null)
    {
      seekBar.setOnSeekBarChangeListener(seekListener);
      // Fixes the 1000-step scale that seekListener and updateProgress both assume.
      seekBar.setMax(1000);
    }
    durationView = ((TextView)root.findViewById(ResourceIds.durationViewId));
    positionView = ((TextView)root.findViewById(ResourceIds.positionViewId));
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
  
  /**
   * Inflates the controller layout without a parent, makes it the new rootView and binds it;
   * setAnchorView then adds it to this frame.
   */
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
  
  /**
   * A timeout of 0 keeps the controls up until hideControls runs; they also stay up while touch
   * exploration is on. The first-show work runs only when the controls are hidden and an anchor is
   * set. During an ad, the transport buttons are hidden and the top bar is left as it was.
   */
  public void showControls(int timeoutMs, boolean updatePlayPause)
  {
    controlsContainer.setVisibility(View.VISIBLE);
    if ((!controlsShowing) && (anchorView != null))
    {
      updateProgress();
      if (playPauseButton != null) {
        playPauseButton.requestFocus();
      }
      updateButtonsEnabled();
      controlsShowing = true;
    }
    bottomBar.setVisibility(isSessionIdle() ? View.GONE : View.VISIBLE);
    if ((isVideoAd()) || (playingAd))
    {
      playPauseButton.setVisibility(View.GONE);
      rewindButton.setVisibility(View.GONE);
      fastForwardButton.setVisibility(View.GONE);
    }
    else
    {
      if (topBarLayout != null) {
        topBarLayout.setVisibility(View.VISIBLE);
      }
      playPauseButton.setVisibility(View.VISIBLE);
      rewindButton.setVisibility(useFastForward ? View.VISIBLE : View.GONE);
      fastForwardButton.setVisibility(useFastForward ? View.VISIBLE : View.GONE);
    }
    if (updatePlayPause) {
      updatePlayPauseButton();
    }
    // Reposted on every call so the time labels resume after a hide.
    post(updateProgressRunnable);
    if ((timeoutMs != 0) && (!accessibilityManager.isTouchExplorationEnabled()))
    {
      // The latest call's timeout wins. Example: calls at t=0 and t=2000 ms with 3000 ms each hide
      // the controls at 5000 ms.
      removeCallbacks(hideRunnable);
      postDelayed(hideRunnable, timeoutMs);
    }
  }
  
  /**
   * Lays the controls out again for the new screen size, keeping them shown if they were.
   */
  public void refreshLayout()
  {
    requestLayout();
    // The labels are refreshed only while shown, because the loop is stopped when hidden.
    if (controlsShowing) {
      updateProgress();
    }
  }
  
  public void showFullscreenButton()
  {
    if (fullscreenButton != null) {
      fullscreenButton.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Keys handled here act only on the first ACTION_DOWN; repeats and key-ups are consumed without
   * action. Media play, stop and pause act on the local player only. Volume and camera keys pass
   * through without showing the controls. Any other key shows the controls and goes to super.
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    int keyCode = event.getKeyCode();
    boolean firstDown;
    if ((event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
      firstDown = true;
    } else {
      firstDown = false;
    }
    // Headset hook, media play/pause and space toggle playback.
    if ((keyCode != KeyEvent.KEYCODE_HEADSETHOOK) && (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) && (keyCode != KeyEvent.KEYCODE_SPACE))
    {
      // Media play only starts playback when the local player is paused.
      if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY)
      {
        if ((firstDown) && (!mediaPlayer.isPlaying()))
        {
          mediaPlayer.start();
          updatePlayPauseButton();
          showControls(3000, true);
        }
        return true;
      }
      // Media stop and media pause both only pause.
      if ((keyCode == KeyEvent.KEYCODE_MEDIA_STOP) || (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE))
      {
        if ((firstDown) && (mediaPlayer.isPlaying()))
        {
          mediaPlayer.pause();
          updatePlayPauseButton();
          showControls(3000, true);
        }
        return true;
      }
      if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) || (keyCode == KeyEvent.KEYCODE_CAMERA)) {
        return super.dispatchKeyEvent(event);
      }
      if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MENU))
      {
        if (firstDown) {
          hideControls();
        }
        return true;
      }
    }
    else
    {
      if (firstDown)
      {
        playPause();
        showControls(3000, true);
        if (playPauseButton != null) {
          playPauseButton.requestFocus();
        }
      }
      return true;
    }
    showControls(3000, true);
    return super.dispatchKeyEvent(event);
  }
  
  @Override
  public CharSequence getAccessibilityClassName()
  {
    return CcmaMediaController.class.getName();
  }
  
  /**
   * rootView is this from the constructor, so the children declared in XML are bound here;
   * setAnchorView later replaces them with freshly inflated ones.
   */
  @Override
  public void onFinishInflate()
  {
    if (rootView != null) {
      bindViews(rootView);
    }
    super.onFinishInflate();
  }
  
  /**
   * Shows the controls but returns false, leaving the event unconsumed.
   */
  @Override
  public boolean onTrackballEvent(MotionEvent event)
  {
    showControls(3000, true);
    return false;
  }
  
  /**
   * Drops any current children and adds a newly inflated layout filling this frame. The anchor
   * view itself is only used as the gate checked by showControls and hideControls.
   */
  public void setAnchorView(View view)
  {
    anchorView = view;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    removeAllViews();
    addView(inflateControls(), params);
  }
  
  /**
   * The skip buttons need both the flag and a listener. super.setEnabled runs before
   * updateButtonsEnabled so that isEnabled already reports the new value there.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    View view = playPauseButton;
    if (view != null) {
      view.setEnabled(enabled);
    }
    view = fastForwardButton;
    if (view != null) {
      view.setEnabled(enabled);
    }
    view = rewindButton;
    if (view != null) {
      view.setEnabled(enabled);
    }
    view = previousButton;
    if (view != null)
    {
      boolean buttonEnabled;
      if ((enabled) && (previousListener != null)) {
        buttonEnabled = true;
      } else {
        buttonEnabled = false;
      }
      view.setEnabled(buttonEnabled);
    }
    view = nextButton;
    if (view != null)
    {
      boolean buttonEnabled;
      if ((enabled) && (nextListener != null)) {
        buttonEnabled = true;
      } else {
        buttonEnabled = false;
      }
      view.setEnabled(buttonEnabled);
    }
    view = seekBar;
    if (view != null) {
      view.setEnabled(enabled);
    }
    super.setEnabled(enabled);
    updateButtonsEnabled();
  }
  
  public void setLayoutControlsTopBar(RelativeLayout topBar)
  {
    topBarLayout = topBar;
  }
  
  /**
   * Redraws the icon right away to match the new player's state.
   */
  public void setMediaPlayer(MediaController.MediaPlayerControl player)
  {
    mediaPlayer = player;
    updatePlayPauseButton();
  }
  
  public void setMvpfsView(MvpfsView view)
  {
    mvpfsView = view;
  }
  
  public void setPlayingAd(boolean playing)
  {
    playingAd = playing;
  }
  
  /**
   * Takes effect on the next showControls, which sets rewind and forward visibility from it.
   */
  public void setUseFastForward(boolean use)
  {
    useFastForward = use;
  }
  
  /**
   * Pauses the local player, then posts the load to the main looper. It returns silently with no
   * remote client. A throwing queueLoad finishes the activity, so mvpfsView must be set; on
   * success queueLoaded becomes true. autoplay is not read here.
   */
  public void loadQueue(final List<MediaQueueItem.Builder> builders, final boolean autoplay, final int positionMs, final int startIndex)
  {
    mediaPlayer.pause();
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      @Override
      public void run()
      {
        if ((sessionManager == null) || (sessionManager.getCurrentCastSession() == null) || (sessionManager.getCurrentCastSession().getRemoteMediaClient() == null)) {
          return;
        }
        RemoteMediaClient remoteClient = sessionManager.getCurrentCastSession().getRemoteMediaClient();
        try
        {
          remoteClient.queueLoad(buildQueueItems(builders, startIndex, positionMs), startIndex, 0, null);
          queueLoaded = true;
        }
        catch (Exception e)
        {
          finishActivity();
        }
      }
    });
  }
  
  /**
   * Does nothing without an anchor view. The flag is cleared even when hiding throws
   * IllegalArgumentException, which is only logged.
   */
  public void hideControls()
  {
    if (anchorView == null) {
      return;
    }
    if (controlsShowing) {
      try
      {
        removeCallbacks(updateProgressRunnable);
        controlsContainer.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        if (topBarLayout != null) {
          topBarLayout.setVisibility(View.GONE);
        }
      }
      catch (IllegalArgumentException e)
      {
        Log.w("MediaController", "already removed");
      }
    }
    controlsShowing = false;
  }
}
