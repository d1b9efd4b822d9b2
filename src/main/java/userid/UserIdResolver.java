package userid;

import android.text.TextUtils;

import app.media.VersionInfo;

import device.DeviceIdProvider;

import ids.IdProvider;

/**
 * The ids the player hands to the web player and its requests: the user id (the device id, else
 * the installation id), the unique id (getScript, the installation id) and the app version
 * (getPosterUrl).
 */
public class UserIdResolver {
    private final IdProvider idProvider;
    private final DeviceIdProvider deviceIdProvider;
    private final VersionInfo versionInfo;

    public UserIdResolver(IdProvider idProvider, DeviceIdProvider deviceIdProvider, VersionInfo versionInfo) {
        this.idProvider = idProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.versionInfo = versionInfo;
    }

    public String getUserId() {
        String deviceId = deviceIdProvider.getDeviceId();
        return TextUtils.isEmpty(deviceId) ? idProvider.getId() : deviceId;
    }

    public String getScript() {
        return idProvider.getId();
    }

    public String getPosterUrl() {
        return versionInfo.getAppVersion();
    }
}
