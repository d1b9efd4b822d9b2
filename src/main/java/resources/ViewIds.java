/*
 * Gives the R.id values of a stepper step's icon, title, divider, container and image, and of its
 * reload and continue buttons, names that other packages can use.
 */
package resources;

/**
 * View ids of the VerticalStepper's layouts.
 */
public final class ViewIds {
    public static final int step_icon = R.id.step_icon;
    public static final int step_title = R.id.step_title;
    public static final int step_divider = R.id.step_divider;
    public static final int step_container = R.id.step_container;
    public static final int step_image = R.id.step_image;
    public static final int reload_button = R.id.reload_button;
    public static final int continue_button = R.id.continue_button;
}
