package res;

/**
 * Layouts of the Divider and ListItem views.
 */
public final class Layouts {
    public static final int divider = R.layout.divider;
    public static final int listItem = R.layout.list_item;
}
