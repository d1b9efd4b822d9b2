/*
 * Gives the R.id values of the Divider colour view and of the ListItem's three text lines and two
 * icons names that other packages can use.
 */
package res;

/**
 * View ids of the Divider and ListItem layouts.
 */
public final class Ids {
    public static final int dividerColor = R.id.divider_color;
    public static final int listItemFirstLine = R.id.list_item_first_line;
    public static final int listItemSecondLine = R.id.list_item_second_line;
    public static final int listItemThirdLine = R.id.list_item_third_line;
    public static final int listItemLeftIcon = R.id.list_item_left_icon;
    public static final int listItemRightIcon = R.id.list_item_right_icon;
}
