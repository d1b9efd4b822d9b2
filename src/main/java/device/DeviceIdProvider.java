/*
 * Reads the device's Android id from secure settings through the given context's content resolver.
 */
package device;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android id.
 */
public class DeviceIdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id becomes the empty string, so callers never get null.
        return id == null ? "" : id;
    }
}
