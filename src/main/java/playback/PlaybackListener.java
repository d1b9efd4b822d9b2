package playback;

import playlist.PlaylistItem;

/**
 * Hears the audio service's playback events.
 */
public interface PlaybackListener {
    void onPlaylistEnd();

    void onAdStateChanged(boolean adPlaying);

    void onProgress();

    void onPlayerRecover(int position);

    /**
     * While buffering: how far the media is buffered, in ms.
     */
    void onPlaybackInfo(long bufferedPosition);

    void onItemPlayingChange(PlaylistItem item);

    void onSeekNotification(long position);
}
