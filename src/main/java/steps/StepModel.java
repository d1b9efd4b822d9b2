package steps;

/**
 * A step of the VerticalStepper; the view takes and returns it and reads nothing from it.
 */
public class StepModel {
}
