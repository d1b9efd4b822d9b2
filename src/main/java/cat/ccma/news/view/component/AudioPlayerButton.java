/*
 * An ImageButton that adds two custom drawable states, playing and buffering, so a state-list
 * drawable can choose its image from them. Each setter stores its flag and calls
 * refreshDrawableState, which makes Android call onCreateDrawableState again and merge in
 * whichever flags are on.
 */
package cat.ccma.news.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import cat.ccma.news.R;

public class AudioPlayerButton extends ImageButton {

    private final static int[] PLAYING_STATE = {
            R.attr.state_playing
    };

    private final static int[] BUFFERING_STATE = {
            R.attr.state_buffering
    };


    private boolean playing;
    private boolean buffering;

    public AudioPlayerButton(Context context) {
        super(context);
    }

    public AudioPlayerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isBuffering() {
        return buffering;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved because both states can be merged at once, for example
        // playing and buffering together right after a play starts.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (playing) {
            mergeDrawableStates(drawableState, PLAYING_STATE);

        }

        if (buffering) {
            mergeDrawableStates(drawableState, BUFFERING_STATE);

        }
        return drawableState;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
        refreshDrawableState();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        refreshDrawableState();
    }
}
