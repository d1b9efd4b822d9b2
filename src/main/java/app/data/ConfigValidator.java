package app.data;

import android.text.TextUtils;

public final class ConfigValidator {

    /**
     * The player can start with a config URL, a device type and an analytics id; the user token
     * is there only for a logged-in user, and must not be blank then.
     */
    public static boolean validate(String userToken, String configUrl, String deviceType, String analyticsId) {
        return (userToken == null || !userToken.trim().isEmpty())
                && !TextUtils.isEmpty(configUrl) && !TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(analyticsId);
    }
}
