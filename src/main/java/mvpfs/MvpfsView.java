package mvpfs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The fullscreen screen that hosts a video player.
 */
public interface MvpfsView {
    void returnToPreviousActivity();

    FragmentActivity getFragmentHost();

    Context getContext();

    default Activity getActivity() {
        return getFragmentHost();
    }

    /**
     * A cast session ended while the player shows; the screen stays as it is.
     */
    default void onCastSessionEnded() {
    }
}
