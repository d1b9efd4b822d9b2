/*
 * Callbacks a player raises to registered listeners. AbstractMediaPlayer itself fires the
 * playlist, readiness, play/pause, notification play/pause and state-change ones, calling
 * listeners in the order they were added.
 */
package media.player;

import playlist.PlaylistItem;

public interface MediaPlayerListener {
    void onPlaylistEnd();
    void onPlayerReady();
    void onMediaPlayerReady();
    void onPlaylistStart();
    void onPlayerPlay();
    void onNotificationPlayerPlay();
    void onNotificationPlayerPause();
    void onPlayerPause();
    void onItemPlayingChange(PlaylistItem playing);
    void onPlayerBuffering(boolean buffering);
    void onPlayerRecover(int type);
    void onSeekNotification(long millis);
    void onCanSkipAdChange(boolean canSkipAd);
    void onAdPlaying(boolean adPlaying);
    void onPlayerStateChange(int newState);
}
