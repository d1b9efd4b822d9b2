/*
 * Encrypts and decrypts strings with a key resolved on every call from the device id, falling back
 * to a fixed key. Both methods resolve the key the same way, so a value passed to decrypt needs
 * the key that encrypt used.
 */
package cat.ccma.news.data.util.security;

import android.content.Context;
import android.text.TextUtils;

import cat.ccma.news.data.util.DeviceUtil;

import p7.a_2;
import p7.b_2;
import p7.c_2;

public final class TokenCrypter {

    private static final String KEY_TOKEN = "CIPHER_KEY_PLACEHOLDER";

    private TokenCrypter() {

    }

    // Uses the device's unique id as the key, or the fixed key when no id is available
    private static String getCipherKey(Context context) {
        String deviceId = DeviceUtil.getDeviceUniqueId(context);

        // isEmpty treats a null id and an empty id alike.
        return TextUtils.isEmpty(deviceId) ? KEY_TOKEN : deviceId;
    }


    public static String decrypt(Context context, String data) throws a_2, b_2 {
        return (q7.b_2.a(q7.a_2.AES256, getCipherKey(context)).b(data));
    }


    public static String encrypt(Context context, String data) throws a_2, c_2 {
        return (q7.b_2.a(q7.a_2.AES256, getCipherKey(context)).a(data));
    }

}
