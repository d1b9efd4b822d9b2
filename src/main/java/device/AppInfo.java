/*
 * One shared instance, reached through getInfo or getInstance, gives a fixed name and version.
 * userAgent joins them with device details as "MVP/7.0 (<os version>; <model>)".
 */
package device;

/**
 * The player's name and version, sent with its requests.
 */
public class AppInfo {
    private static final AppInfo instance = new AppInfo();

    public static AppInfo getInfo() {
        return instance;
    }

    public static AppInfo getInstance() {
        return instance;
    }

    public String getName() {
        return "MVP";
    }

    public String getVersion() {
        return "7.0";
    }

    public String userAgent(DeviceInfo device) {
        return getName() + "/" + getVersion() + " (" + device.getOsVersion() + "; " + device.getModel() + ")";
    }
}
