/*
 * Declares the callbacks a native player implements to follow the web player: control visibility,
 * source and time changes, fullscreen, playback commands and lifecycle events. WebPlayerBridge
 * calls several of them on each listener it holds.
 */
package app.webplayer;

public interface PlayerListener {
    void setPubliLabelVisible(boolean visible);

    void activateClickThrough(String url);

    void setLoadingVisible(boolean visible);

    void startPlaylist2();

    void stopVideo2();

    /**
     * The bridge passes isCast false for a plain source and true for a cast source. Both paths
     * then reset the page's currentTime to 0.
     */
    void setSource(String src, boolean isCast);

    void setPlayButtonVisible(boolean visible);

    void setCurrentTime2(int currentTime);

    void setFullscreen(boolean isFullscreen);

    void setSourceType(int type);

    void pause();

    void setMediaControlsEnabled(boolean enabled);

    void readyPlaylist2(String src);

    void endPlaylist2();

    void onLoaded();

    void setPoster2(String poster);

    void onNetworkError();

    void setSkipAdButtonVisible(boolean visible);

    void play();

    void onMessage(String message);

    void onBuffering(boolean buffering);

    void onPlay();

    void onPause();

    void onItemChange(String itemId, boolean autoplay);

    void onAdPlaying(boolean adPlaying);

    void onSeek(int position);

    void onCanSkipAd(boolean canSkip);

    void onRecover(int type);

    void onPlaylistEnd();

    void onFullscreenChange(boolean fullscreen);

    void readyPlaylist2();

    void onEnded();
}
