package app.config;

import lombok.Getter;
import lombok.Setter;

/**
 * What the embedded player page is told about the user, the content and the cast state
 * (PlayerLauncher.buildUrl puts it into the player's URL).
 */
@Getter
@Setter
public class PlayerConfig {

    private static final PlayerConfig instance = new PlayerConfig();

    private boolean castConnected;
    private String analyticsId, analyticsKey, userToken, profileId, userType, category, subCategory,
            title, appName, advertisingId;

    public static PlayerConfig getInstance() {
        return instance;
    }

    /** The player's cast controls are on while a cast device is connected. */
    public boolean isEnabled() {
        return castConnected;
    }
}
