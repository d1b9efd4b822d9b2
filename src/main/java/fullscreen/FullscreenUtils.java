/*
 * Switches a host activity between the embedded and the full-screen player. updateScreenMode
 * resizes the PlayerWebView, hides or shows the action bar and status bar, and on phones only
 * locks landscape. It then reports the new PlayerMode to the callback.
 */
package fullscreen;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Consumer;

import app.player.PlayerMode;
import es.braratra.ccmaplayer.ui.PlayerWebView;

/**
 * Switches a screen between the embedded web player and the player in full screen: the player
 * fills the screen, the action bar and status bar hide, and phones turn to landscape.
 */
public class FullscreenUtils {

    private final PlayerWebView playerWebView;
    private final boolean isTablet;
    /**
     * Height restored on leaving full screen; it stays wrap-content until the first full-screen
     * call records the real height.
     */
    private int embedHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public FullscreenUtils(PlayerWebView playerWebView, boolean isTablet) {
        this.playerWebView = playerWebView;
        this.isTablet = isTablet;
    }

    public void updateScreenMode(AppCompatActivity activity, boolean isFull, Consumer<PlayerMode> onModeChanged) {
        ActionBar actionBar = activity.getSupportActionBar();
        ViewGroup.LayoutParams params = playerWebView.getLayoutParams();
        if (isFull) {
            // Saved before the overwrite, so full and embed calls must alternate: a second full
            // call would save MATCH_PARENT as the embedded height.
            embedHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (actionBar != null) actionBar.hide();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (!isTablet) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            params.height = embedHeight;
            if (actionBar != null) actionBar.show();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // UNSPECIFIED hands the orientation back to the system instead of forcing portrait.
            if (!isTablet) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Setting the params again makes the view apply the changed height.
        playerWebView.setLayoutParams(params);
        onModeChanged.accept(isFull ? PlayerMode.FULLSCREEN : PlayerMode.EMBED);
    }
}
