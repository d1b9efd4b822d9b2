/*
 * Callback contract for cast media updates and seek-bar position changes.
 */
package app.cast;

import app.cast.CastMediaInfo;

public interface CastListener {
    void onCastUpdated(CastMediaInfo mediaInfo);
    void onSeekBarChangeValue(long pos, long duration);
}
