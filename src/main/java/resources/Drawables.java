package resources;

/**
 * Play and pause icons of the media controller.
 */
public final class Drawables {
    public static final int playIcon = R.drawable.mvp_play;
    public static final int pauseIcon = R.drawable.mvp_pause;
}
