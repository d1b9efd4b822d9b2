package cat.tv3.mvp.players.cast;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import app.settings.PlayerSettings;

/**
 * Cast media intent receiver that only forwards rewind commands from the Cast
 * notification when the player settings allow it.
 */
public class CastMediaIntentReceiver extends MediaIntentReceiver {

    @Override
    protected void onReceiveActionRewind(Session session, long customDeviceAction) {
        if (!PlayerSettings.getInstance().isPlaybackEnabled()) {
            super.onReceiveActionRewind(session, customDeviceAction);
        }
    }
}
