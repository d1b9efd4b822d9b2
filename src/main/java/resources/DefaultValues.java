package resources;

/**
 * Default drawables of the player stack.
 */
public final class DefaultValues {
    public static final int defaultSmallIcon = R.drawable.mvp_notification_icon;
    public static final int placeholder = R.drawable.mvp_placeholder;
}
