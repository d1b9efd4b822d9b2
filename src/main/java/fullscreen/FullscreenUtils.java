package fullscreen;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.player.PlayerMode;

import es.braratra.ccmaplayer.ui.PlayerWebView;

/**
 * Switches an embedded web player between its place in the page and the whole screen: the player
 * fills its parent, the action bar and system bars are hidden and, on phones, the screen turns to
 * landscape; going back restores all of it.
 */
public class FullscreenUtils {

    private final PlayerWebView playerWebView;
    private final boolean isTablet;
    private int embedHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public FullscreenUtils(PlayerWebView playerWebView, boolean isTablet) {
        this.playerWebView = playerWebView;
        this.isTablet = isTablet;
    }

    public void updateScreenMode(AppCompatActivity activity, boolean isFull, ModeListener listener) {
        ActionBar actionBar = activity.getSupportActionBar();
        ViewGroup.LayoutParams params = playerWebView.getLayoutParams();
        if (isFull) {
            if (actionBar != null) {
                actionBar.hide();
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (!isTablet) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            if (params != null) {
                embedHeight = params.height;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else {
            if (actionBar != null) {
                actionBar.show();
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (!isTablet) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            if (params != null) {
                params.height = embedHeight;
            }
        }
        if (params != null) {
            playerWebView.setLayoutParams(params);
        }
        listener.onScreenModeChanged(isFull ? PlayerMode.FULLSCREEN : PlayerMode.EMBED);
    }

    public interface ModeListener {
        void onScreenModeChanged(PlayerMode playerMode);
    }
}
