/*
 * Reads device identifiers and writes to the clipboard through Android system services, each
 * looked up from the caller's Context.
 */
package cat.ccma.news.data.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getDeviceUniqueId(Context context) {
        // Returns the secure-settings ANDROID_ID string.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceSerialNumber(Context context) {
        // Asks the telephony service for its device identifier.
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tMgr.getDeviceId();
    }

    public static void copyToClipboard(Context context,
                                       String label,
                                       String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Places the text as a plain-text clip under the given label, replacing the current
        // primary clip.
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }
}
