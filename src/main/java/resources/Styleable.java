/*
 * Exposes the MVPController attribute array and the index of each of its entries, for reading
 * values from styled attributes.
 */
package resources;

/**
 * The MVPController view's attributes.
 */
public final class Styleable {
    public static final int[] MVPController = R.styleable.MVPController;
    public static final int MVPController_controlsVisible = R.styleable.MVPController_controlsVisible;
    public static final int MVPController_backgroundColor = R.styleable.MVPController_backgroundColor;
    /**
     * This constant points at the mvpLayout attribute, not at one named layout.
     */
    public static final int MVPController_layout = R.styleable.MVPController_mvpLayout;
    public static final int MVPController_audioMode = R.styleable.MVPController_audioMode;
}
