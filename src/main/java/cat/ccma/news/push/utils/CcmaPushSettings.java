/*
 * Stores the push choice as one boolean in a private preferences file. hasNotificationsEnabled
 * tells "never chosen" from "chosen off". isNotificationsEnabled cannot tell them apart, because
 * it returns false for both.
 */
package cat.ccma.news.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's push notification choice, kept in the app's preferences.
 */
public class CcmaPushSettings {

    private static final String PREFERENCES = "ccma_push_settings";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notifications_enabled";

    private final SharedPreferences preferences;

    public CcmaPushSettings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Whether a choice has been stored at all. */
    public boolean hasNotificationsEnabled() {
        return preferences.contains(KEY_NOTIFICATIONS_ENABLED);
    }

    public boolean isNotificationsEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATIONS_ENABLED, false);
    }

    public void setNotificationsEnabled(boolean enabled) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        preferences.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled).apply();
    }
}
