package app.config;

/**
 * The loaded player configuration: the page that embeds the player.
 */
public class PlayerEmbedConfig {

    private final String embedUrl;

    public PlayerEmbedConfig(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }
}
