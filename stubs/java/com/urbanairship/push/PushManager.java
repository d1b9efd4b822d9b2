// Stand-in for the Urban Airship push SDK, which isn't served: the user-notifications switch.
package com.urbanairship.push;

import android.content.SharedPreferences;

public class PushManager {

    private static final String KEY_ENABLED = "user_notifications_enabled";
    private final SharedPreferences prefs;
    private boolean enabled;

    public PushManager(SharedPreferences prefs) {
        this.prefs = prefs;
        // With null preferences the switch starts off and is never saved, unlike the SDK, which
        // keeps it.
        enabled = prefs != null && prefs.getBoolean(KEY_ENABLED, false);
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.enabled = enabled;
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        }
    }

    public boolean getUserNotificationsEnabled() {
        return enabled;
    }
}
