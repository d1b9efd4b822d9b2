package resources;

/**
 * Layouts of the VerticalStepper view.
 */
public final class Layouts {
    public static final int vertical_stepper = R.layout.vertical_stepper;
    public static final int step_content = R.layout.step_content;
}
