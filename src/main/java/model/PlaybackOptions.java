/*
 * Holds the player configuration read once from a JSON object; every field is read with a
 * fallback, so absent keys never throw, and the values can't change afterwards.
 */
package model;

import org.json.JSONObject;

/**
 * The player configuration that the init service answers with.
 */
public class PlaybackOptions {
    private final boolean trackingEnabled;
    private final boolean sdkEnabled;
    private final boolean adsEnabled;
    private final String baseUrl;
    private final boolean fullscreenEnabled;
    private final int orientation;
    private final String embedUrlTemplate;
    private final String playerUrl;
    private final boolean replaceDevice;

    public PlaybackOptions(JSONObject json) {
        // The tracking, sdk, ads and fullscreen flags fall back to enabled when the key is absent.
        trackingEnabled = json.optBoolean("trackingEnabled", true);
        sdkEnabled = json.optBoolean("sdkEnabled", true);
        adsEnabled = json.optBoolean("adsEnabled", true);
        // An absent baseUrl stays null, as does embedUrlTemplate below, so callers must check
        // both.
        baseUrl = json.optString("baseUrl", null);
        fullscreenEnabled = json.optBoolean("fullscreenEnabled", true);
        // Falls back to 0 when the key is absent or its value can't be read as a number.
        orientation = json.optInt("orientation", 0);
        embedUrlTemplate = json.optString("embedUrlTemplate", null);
        // Unlike baseUrl and embedUrlTemplate, playerUrl falls back to an empty string, never
        // null.
        playerUrl = json.optString("playerUrl", "");
        // Falls back to false when absent, the opposite of the other flags.
        replaceDevice = json.optBoolean("replaceDevice", false);
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isFullscreenEnabled() {
        return fullscreenEnabled;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getEmbedUrlTemplate() {
        return embedUrlTemplate;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public boolean shouldReplaceDevice() {
        return replaceDevice;
    }
}
