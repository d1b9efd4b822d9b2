package resources;

/**
 * String resources of the player stack, by the names its classes use.
 */
public final class AppStrings {
    public static final int activityClassName = R.string.mvp_activity_class_name;
    public static final int cast_app_id = R.string.cast_app_id;
    public static final int playDescription = R.string.mvp_play_description;
    public static final int pauseDescription = R.string.mvp_pause_description;
    public static final int enterFullscreenDescription = R.string.mvp_enter_fullscreen_description;
    public static final int exitFullscreenDescription = R.string.mvp_exit_fullscreen_description;
}
