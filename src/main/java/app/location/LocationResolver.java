/*
 * Resolves a location by asking a LocationSource first and, when it gives none, falling back to a
 * default location only if the source allows fallback.
 */
package app.location;

import android.location.Location;

import app.html.DefaultLocationProvider;

public class LocationResolver {

    private LocationSource source;
    private Location cachedLocation = null;

    protected LocationResolver(LocationSource source) {
        this.source = source;
    }

    private Location fetchSourceLocation() {
        return this.source.getSourceLocation();
    }

    public Location getLocation() {
        Location effective = fetchSourceLocation();
        // Returns null when the source has no location and fallback is disabled.
        return effective != null ? effective : this.source.isFallbackEnabled() ? DefaultLocationProvider.getDefaultLocation() : null;
    }
}
