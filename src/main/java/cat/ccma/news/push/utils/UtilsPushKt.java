package cat.ccma.news.push.utils;

import com.urbanairship.UAirship;

/**
 * Push setup on Urban Airship (the stand-in in stubs/).
 */
public final class UtilsPushKt {

    private UtilsPushKt() {
    }

    /** Starts Airship with the user's notifications on or off. */
    public static void enableAirshipPush(boolean enabled) {
        UAirship.shared().getPushManager().setUserNotificationsEnabled(enabled);
    }

    /** Starts Airship with its channel only, leaving the user's notifications as they are. */
    public static void enableBasicAirship() {
        UAirship.shared().getChannel();
    }
}
