package la;

import com.talnora.t21newssnackbar.R;

/**
 * Animations of the T21NewsSnackbar.
 */
public final class AnimationIds {
    public static final int SNACKBAR_IN = R.anim.snackbar_in;
}
