/*
 * Binds to the audio service when constructed and hands it the web player's playlist, holding one
 * back until the binding completes. Service events (ad state, progress, buffering, item changes,
 * seeks) are passed on to every registered MediaPlayerListener. The same events update the
 * layout's position, duration, seek bar and play icon. Ad start and end also drive a delayed
 * skip-ad button. The service, pending playlist and last buffering state are shared between the
 * binding callbacks, the web player callbacks and the service callbacks.
 */
package basicplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import castutil.CastUtils;

import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import media.player.AbstractMediaPlayer;
import media.player.MediaPlayerListener;

import playback.PlaybackListener;

import playlist.PlaylistItem;

import resources.Drawables;
import resources.R;

/**
 * Audio player: the web player resolves the media into a playlist, which the bound audio service
 * plays. Its layout's play button, position, duration, seek bar and skip-ad button drive the
 * service and show its state.
 */
public class BasicPlayer extends AbstractMediaPlayer implements PlaybackListener {
    public static String TAG = "BasicPlayer";

    /**
     * Null until the binding completes; a playlist that arrives before is kept in pendingPlaylist.
     */
    private MVPAudioMediaPlayerClientInterface service;
    /**
     * Only the latest playlist is kept: a second one that arrives before binding replaces the
     * first.
     */
    private String pendingPlaylist;
    /**
     * Read only in onAdStateChanged when an ad starts; with this false the skip button is never
     * scheduled.
     */
    private boolean skipAdEnabled;
    /**
     * Turned into a delay in milliseconds: 5 gives 5000 ms, and 0 posts the button at once.
     */
    private int skipAdSeconds;
    /**
     * Last buffering state sent to listeners, so setBuffering can skip repeats.
     */
    private boolean buffering;

    private final ImageButton playButton;
    private final TextView positionView;
    private final TextView durationView;
    private final SeekBar seekBar;
    private final Button skipButton;

    /**
     * Kept as one instance so removeCallbacks can cancel a scheduled skip button by identity.
     */
    private final Runnable allowSkip = new Runnable() {
        @Override
        public void run() {
            setSkipAdButtonVisible(true);
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((MVPAudioMediaPlayerClientInterface.LocalBinder) binder).getService();
            // The listener is added before the pending playlist is loaded, so any callback the
            // load fires already finds this player registered.
            service.addListener(BasicPlayer.this);
            if (pendingPlaylist != null) {
                service.loadPlaylist(pendingPlaylist);
                // Cleared so a later reconnection does not load the same playlist again.
                pendingPlaylist = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From here readyPlaylist2 queues again in pendingPlaylist, and getAudioClient returns
            // null.
            service = null;
        }
    };

    public BasicPlayer(MVPController controller) {
        super(controller);
        // The casts assume these ids name views of these types in the controller's layout.
        playButton = (ImageButton) controller.findViewById(R.id.playAudioButton);
        positionView = (TextView) controller.findViewById(R.id.currentPosition);
        durationView = (TextView) controller.findViewById(R.id.duration);
        seekBar = (SeekBar) controller.findViewById(R.id.seekBar);
        skipButton = (Button) controller.findViewById(R.id.skipButton);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MVPAudioMediaPlayerClientInterface.isPlaying()) {
                    MVPAudioMediaPlayerClientInterface.pausePlayback();
                } else {
                    MVPAudioMediaPlayerClientInterface.stopPlayback();
                }
            }
        });
        // The bar is a percentage of the duration: 25 of 200000 ms seeks to 50000 ms.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Seeks only when the finger lifts, because onProgressChanged does nothing;
                // dividing by 100 assumes the bar's maximum is 100.
                seekTo(Math.round(bar.getProgress() / 100f * getDuration()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding first also tells each listener through onCanSkipAdChange(false).
                setSkipAdButtonVisible(false);
                MVPAudioMediaPlayerClientInterface.skipToEnd();
            }
        });

        // BIND_AUTO_CREATE starts the service if needed; the binding completes later, so service
        // stays null until onServiceConnected runs.
        getContext().bindService(new Intent(getContext(), MVPAudioMediaPlayerClientInterface.class),
                connection, Context.BIND_AUTO_CREATE);
    }

    public void setSkipAdEnabled(boolean enabled) {
        skipAdEnabled = enabled;
    }

    public void setSkipAdSeconds(int seconds) {
        skipAdSeconds = seconds;
    }

    @Override
    public MVPAudioMediaPlayerClientInterface getAudioClient() {
        // Null before the binding completes and after a disconnect.
        return service;
    }

    //region AbstractMediaPlayer

    @Override
    public void stopPlayback() {
        MVPAudioMediaPlayerClientInterface.pausePlayback();
    }

    @Override
    public int getPosition() {
        return MVPAudioMediaPlayerClientInterface.currentPosition();
    }

    @Override
    public int getDuration() {
        return MVPAudioMediaPlayerClientInterface.getDuration();
    }

    @Override
    public void updateProgress() {
        // Posting to the web view runs the view updates on its UI thread, whichever thread calls
        // this.
        webView.post(new Runnable() {
            @Override
            public void run() {
                int duration = getDuration();
                int position = getPosition();
                positionView.setText(CastUtils.formatDuration(position));
                durationView.setText(CastUtils.formatDuration(duration));
                // An unknown duration of 0 gives progress 0 instead of dividing by zero; 30000 of
                // 120000 ms gives 25.
                seekBar.setProgress(duration > 0 ? Math.round(100f * position / duration) : 0);
                playButton.setImageResource(isInAd() ? Drawables.pauseIcon : Drawables.playIcon);
            }
        });
    }

    /**
     * True after a command from the notification or the media session, so listeners hear the
     * notification variant of play and pause.
     */
    @Override
    public boolean isPlayerActive() {
        return MVPAudioMediaPlayerClientInterface.isUserPaused();
    }

    @Override
    public boolean isInAd() {
        return MVPAudioMediaPlayerClientInterface.isPlaying();
    }

    @Override
    public void startPlayer() {
        MVPAudioMediaPlayerClientInterface.pausePlayback();
    }

    @Override
    public void pausePlayer() {
        updateProgress();
    }

    @Override
    public void resumePlayer() {
        webView.removeCallbacks(allowSkip);
    }

    @Override
    public boolean canLoadSource(int sourceType, String sourceData) {
        return true;
    }

    @Override
    public void seekTo(int position) {
        MVPAudioMediaPlayerClientInterface.seekTo(position);
    }

    @Override
    public void playMedia(String mediaId) {
        MVPAudioMediaPlayerClientInterface.stopPlayback();
    }

    @Override
    protected void queueMedia(String mediaId) {
    }
    //endregion

    //region PlayerListener (the web player)

    /**
     * The web player's playlist goes to the audio service, which plays it.
     */
    @Override
    public void readyPlaylist2(String playlist) {
        if (service != null) {
            service.loadPlaylist(playlist);
        } else {
            // Handed to the service in onServiceConnected.
            pendingPlaylist = playlist;
        }
    }

    @Override
    public void startPlaylist2() {
        startPlaylistIfReady();
    }

    @Override
    public void endPlaylist2() {
        notifyPlaylistEnd();
    }

    @Override
    public void stopVideo2() {
        MVPAudioMediaPlayerClientInterface.pausePlayback();
    }

    @Override
    public void play() {
        MVPAudioMediaPlayerClientInterface.stopPlayback();
    }

    @Override
    public void pause() {
        MVPAudioMediaPlayerClientInterface.pausePlayback();
    }

    @Override
    public void setCurrentTime2(int currentTime) {
        seekTo(currentTime);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        setBuffering(visible);
    }

    @Override
    public void setSkipAdButtonVisible(boolean visible) {
        setViewVisible(skipButton, visible);
        // The same flag goes to every listener, whether the call comes from the web player, the
        // timer or the skip button.
        for (MediaPlayerListener listener : listeners) {
            listener.onCanSkipAdChange(visible);
        }
    }

    @Override
    public void onNetworkError() {
        MVPAudioMediaPlayerClientInterface.pausePlayback();
    }

    @Override
    public void setPubliLabelVisible(boolean visible) {
    }

    @Override
    public void setSource(String src, boolean isCast) {
    }

    @Override
    public void setPlayButtonVisible(boolean visible) {
    }

    @Override
    public void setFullscreen(boolean isFullscreen) {
    }

    @Override
    public void setSourceType(int type) {
    }

    @Override
    public void setMediaControlsEnabled(boolean enabled) {
    }
    //endregion

    //region PlaybackListener (the audio service)

    @Override
    public void onPlaylistEnd() {
        notifyPlaylistEnd();
    }

    /**
     * While an ad plays, the skip button shows after the configured seconds when skipping is on.
     */
    @Override
    public void onAdStateChanged(final boolean adPlaying) {
        for (MediaPlayerListener listener : listeners) {
            listener.onAdPlaying(adPlaying);
        }
        // Cancelling any earlier timer first keeps a previous ad's delay from showing the button
        // after this change.
        webView.removeCallbacks(allowSkip);
        setSkipAdButtonVisible(false);
        if (adPlaying && skipAdEnabled) {
            // If the ad ends before the delay runs out, the next call removes the callback and the
            // button stays hidden.
            webView.postDelayed(allowSkip, skipAdSeconds * 1000L);
        }
    }

    @Override
    public void onProgress() {
        // A progress tick means the media is moving, so buffering ends before the tick and the
        // view refresh.
        setBuffering(false);
        onTick();
        updateProgress();
    }

    @Override
    public void onPlayerRecover(int position) {
        for (MediaPlayerListener listener : listeners) {
            listener.onPlayerRecover(position);
        }
        MVPAudioMediaPlayerClientInterface.stopPlayback();
    }

    @Override
    public void onPlaybackInfo(long bufferedPosition) {
        // Listeners hear this only once per change, because setBuffering filters repeats.
        setBuffering(true);
    }

    @Override
    public void onItemPlayingChange(PlaylistItem item) {
        for (MediaPlayerListener listener : listeners) {
            listener.onItemPlayingChange(item);
        }
    }

    @Override
    public void onSeekNotification(long position) {
        for (MediaPlayerListener listener : listeners) {
            listener.onSeekNotification(position);
        }
    }
    //endregion

    private void setBuffering(boolean buffering) {
        // Repeated calls with the same value send nothing, so listeners see only transitions.
        if (this.buffering != buffering) {
            this.buffering = buffering;
            for (MediaPlayerListener listener : listeners) {
                listener.onPlayerBuffering(buffering);
            }
        }
    }
}
