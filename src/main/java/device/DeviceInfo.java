package device;

import android.os.Build;

/**
 * The device's model and Android version, sent with the player's requests.
 */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInfo() {
        return instance;
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    public String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
