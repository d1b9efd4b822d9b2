// Stand-in for the Smart AdServer 7 ad SDK (an ad service, not rebuilt): its configuration, kept in memory.
package adsconfig;

import android.content.Context;

/**
 * Records only the site id on initialize; unlike the real SDK, it contacts no server.
 */
public class AdsConfig {

    private static final AdsConfig INSTANCE = new AdsConfig();

    private int siteId;
    private boolean configured;
    private boolean debugMode;

    public static AdsConfig getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, int siteId) throws errors.HtmlException.ServerException {
        if (context == null) {
            throw new errors.HtmlException.ServerException("no context to configure the ad SDK");
        }
        this.siteId = siteId;
        configured = true;
    }

    public boolean isConfigured() {
        return configured;
    }

    public boolean isEnabled() {
        return configured;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
