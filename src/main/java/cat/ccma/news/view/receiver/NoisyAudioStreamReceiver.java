package cat.ccma.news.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Tells its listener when audio is about to become noisy (headphones unplugged), so playback can
 * pause before it comes out of the speaker.
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    private final Listener listener;

    public NoisyAudioStreamReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            listener.onAudioBecomingNoisy();
        }
    }

    public interface Listener {
        void onAudioBecomingNoisy();
    }
}
