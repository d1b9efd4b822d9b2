/*
 * A full-screen activity that makes a PlayerWebView its whole content and attaches it to a
 * PlayerManager with itself as the contract. The player's requests therefore land here, and
 * leaving full screen or closing with back finishes the activity.
 */
package es.braratra.ccmaplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.player.PlayerManager;
import contract.PlayerAppContract;
import es.braratra.ccmaplayer.ui.PlayerWebView;

/**
 * The web player in full screen, for the media set in the player's settings (PlayerManager's
 * with* calls). Leaving full screen, or the back button, closes it.
 */
public class CCMAPlayerFS extends AppCompatActivity implements PlayerAppContract {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, CCMAPlayerFS.class);
        // Starting an activity from a context that is not an activity needs a new task, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerWebView playerWebView = new PlayerWebView(this, null);
        setContentView(playerWebView);
        // The player's own back button closes the screen directly.
        playerWebView.getPlayerBackBtn().setOnClickListener(v -> finish());
        new PlayerManager(this).attachPlayer(playerWebView, this);
    }

    /**
     * Left empty because this screen is already full screen.
     */
    @Override
    public void toggleFullScreen() {
    }

    @Override
    public void toggleEmbed() {
        finish();
    }

    @Override
    public void closedFullScreenWithBtnBack(boolean nextVideoAvailable) {
        finish();
    }

    /**
     * Service failures are ignored on this screen.
     */
    @Override
    public void failureService(Integer code) {
    }
}
