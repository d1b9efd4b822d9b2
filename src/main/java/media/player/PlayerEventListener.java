/*
 * Same callbacks as MediaPlayerListener except onPlayerStateChange;
 * AbstractMediaPlayer.addListener takes only MediaPlayerListener, so a class implementing just
 * this interface cannot be registered there.
 */
package media.player;

import playlist.PlaylistItem;

public interface PlayerEventListener {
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
}
