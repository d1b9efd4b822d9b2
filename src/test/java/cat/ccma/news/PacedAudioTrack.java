package cat.ccma.news;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Robolectric's audio track takes a whole item at once, so an item ends as soon as it is ready. This one plays in
 * step with the test's clock: its head moves by the sample rate while it plays, and a write takes only what fits
 * in its buffer.
 */
@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {

    @RealObject private AudioTrack track;
    private long written;
    private long played;
    private long playingSince = -1;

    private long head() {
        long frames = played;
        if (playingSince >= 0) frames += (SystemClock.uptimeMillis() - playingSince) * track.getSampleRate() / 1000;
        return Math.min(frames, written);
    }

    @Implementation
    protected int native_write_native_bytes(ByteBuffer buffer, int offset, int size, int format, boolean blocking) {
        int frameSize = track.getChannelCount() * (format == AudioFormat.ENCODING_PCM_FLOAT ? 4 : format == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2);
        int frames = (int) Math.min(size / frameSize, track.getBufferSizeInFrames() - (written - head()));
        written += frames;
        return frames * frameSize;
    }

    @Implementation
    protected void native_start() {
        if (playingSince < 0) playingSince = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void native_pause() {
        played = head();
        playingSince = -1;
    }

    @Implementation
    @Override
    protected void flush() {
        written = played = 0;
        if (playingSince >= 0) playingSince = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) head();
    }
}
