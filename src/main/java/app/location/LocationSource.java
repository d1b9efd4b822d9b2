/*
 * Supplies a location and says whether a default may replace a missing one.
 */
package app.location;

import android.location.Location;

public interface LocationSource {
    boolean isFallbackEnabled();

    Location getSourceLocation();
}
