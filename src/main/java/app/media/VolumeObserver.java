/*
 * Runs on the given handler. On each settings change it reads the music stream volume and passes
 * "volumechange" to the player's setVideoUrl, but only when that volume differs from the last one
 * seen.
 */
package app.media;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import media.player.AbstractMediaPlayer;

/**
 * Watches the system settings and sends the web player a "volumechange" event when the music
 * volume changes.
 */
public class VolumeObserver extends ContentObserver {
    private final AbstractMediaPlayer player;
    /**
     * Volume indexes are never negative, so -1 makes the first onChange always report.
     */
    private int volume = -1;

    public VolumeObserver(AbstractMediaPlayer player, Handler handler) {
        super(handler);
        this.player = player;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AudioManager audio = (AudioManager) player.getContext().getSystemService(Context.AUDIO_SERVICE);
        int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Changes to other settings leave the music volume the same and are ignored.
        if (current != volume) {
            volume = current;
            player.setVideoUrl("volumechange");
        }
    }
}
