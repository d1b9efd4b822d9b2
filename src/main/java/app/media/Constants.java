package app.media;

/**
 * Player constants: device type names, the cap on wrapped VAST documents (tabletSpan) and the
 * duration reported for live streams in ms (mobileSpan).
 */
public final class Constants {
    public static final String tabletType = "tablet";
    public static final String mobileType = "mobil";
    public static final int tabletSpan = 5;
    public static final int mobileSpan = 86400000;
}
