package app.cast;

/**
 * Whether a cast device is connected, as reported to a CastListener.
 */
public enum CastMediaInfo {
    CONNECTED, DISCONNECTED
}
