package cat.tv3.mvp;

/**
 * Interface used to listen to the MVPController status.
 */
public interface MVPClientInterface {
    /**
     * Called when user interacts with the player. When this method is invoked the user can decide
     * to enter fullscreen, pause the video, exit the app, etc.
     *
     * @param controller The player on which is invoked.
     * @param fs True if the fullscreen button has been pressed.
     *
     * @return true to allow going fullscreen or false to disallow it.
     */
    boolean onFSRequest(MVPController controller, boolean fs);

    /**
     * Method used to notify that the MVPController is ready to play the assets. At this point it is
     * possible for the user to interact with it.
     */
    void onPlayerReady();

    /**
     * Method used to notify that the media player of the MVPController is ready.
     */
    void onMediaPlayerReady();

    /**
     * Method used to notify that the MVPController continues playing the assets.
     */
    void onPlayerPlay();

    /**
     * Method used to notify that the MVPController pauses playing the assets.
     */
    void onPlayerPause();

    /**
     * Method used to notify that the playlist has started.
     */
    void onPlaylistStart();

    /**
     * Method used to notify that the playlist has ended.
     */
    void onPlaylistEnd();
}
