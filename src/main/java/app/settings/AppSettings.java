package app.settings;

import app.player.PlayerMode;
import lombok.Getter;
import lombok.Setter;

/**
 * The web player's settings, kept for the whole process: the PlayerManager writes them, the
 * PlayerWebView, CastManager and PlaylistController read them.
 */
@Getter
@Setter
public class AppSettings {

    private static final AppSettings instance = new AppSettings();

    /** The media the player page is playing, for casting. */
    private String title, imageUrl, mediaUrl;
    private PlayerMode playerMode;
    private String userToken, configUrl, deviceType, version, deviceId, locale, playerId;
    private boolean castEnabled, autoplay, controlsEnabled = true;
    /** Script run in each page the player loads (the consent script). */
    private String baseUrl;

    public static AppSettings getInstance() {
        return instance;
    }

    public String castImageUrl() {
        return imageUrl;
    }

    public String pendingScript() {
        return baseUrl;
    }

    public void saveControlsToggled(Boolean enabled) {
        controlsEnabled = enabled;
    }
}
