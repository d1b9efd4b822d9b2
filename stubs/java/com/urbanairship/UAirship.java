// Stand-in for the Urban Airship push SDK, which isn't served: keeps the notification switch and a generated channel id, talks to no server.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship shared;

    private final AirshipChannel channel;
    private final PushManager pushManager;

    private UAirship(SharedPreferences prefs) {
        channel = new AirshipChannel(prefs);
        pushManager = new PushManager(prefs);
    }

    /** Keeps the state in the app's preferences; without it the state lasts for this run only. */
    public static synchronized void takeOff(Application application) {
        shared = new UAirship(application.getSharedPreferences("airship", Context.MODE_PRIVATE));
    }

    public static synchronized UAirship shared() {
        if (shared == null) {
            shared = new UAirship(null);
        }
        return shared;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
