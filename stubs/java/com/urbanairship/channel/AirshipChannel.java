// Stand-in for the Urban Airship push SDK, which isn't served: the device's channel, with an id generated once.
package com.urbanairship.channel;

import android.content.SharedPreferences;

import java.util.UUID;

public class AirshipChannel {

    private static final String KEY_ID = "channel_id";
    private final String id;

    public AirshipChannel(SharedPreferences prefs) {
        String kept = prefs == null ? null : prefs.getString(KEY_ID, null);
        if (kept == null) {
            kept = UUID.randomUUID().toString();
            if (prefs != null) {
                prefs.edit().putString(KEY_ID, kept).apply();
            }
        }
        id = kept;
    }

    public String getId() {
        return id;
    }
}
