package res;

/**
 * Colours of the custom views.
 */
public final class Colors {
    public static final int disabledBackground = R.color.disabled_background;
}
