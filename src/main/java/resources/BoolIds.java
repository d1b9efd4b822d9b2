package resources;

/**
 * Bool resources of the player stack.
 */
public final class BoolIds {
    public static final int TABLET = R.bool.isTablet;
}
