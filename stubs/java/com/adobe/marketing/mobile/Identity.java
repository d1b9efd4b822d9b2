// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: the visitor id, generated once and kept on the device.
package com.adobe.marketing.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class Identity {

    private static final String PREFS = "adobe_identity";
    private static final String KEY_ECID = "ecid";
    private static String experienceCloudId;

    public static void registerExtension() {
        MobileCore.extensions.add("identity");
    }

    /** Answers once the extension is registered and the app configured, else fails (or is not called back). */
    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (!MobileCore.extensions.contains("identity") || MobileCore.appId == null) {
            if (callback instanceof AdobeCallbackWithError) {
                ((AdobeCallbackWithError<String>) callback).fail(AdobeError.EXTENSION_NOT_INITIALIZED);
            }
            return;
        }
        callback.call(ecid());
    }

    private static synchronized String ecid() {
        if (experienceCloudId == null) {
            SharedPreferences prefs = MobileCore.application == null ? null
                    : MobileCore.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            experienceCloudId = prefs == null ? null : prefs.getString(KEY_ECID, null);
            if (experienceCloudId == null) {
                Random random = new Random();
                StringBuilder id = new StringBuilder();
                for (int i = 0; i < 38; i++) {
                    id.append(random.nextInt(10));
                }
                experienceCloudId = id.toString();
                if (prefs != null) {
                    prefs.edit().putString(KEY_ECID, experienceCloudId).apply();
                }
            }
        }
        return experienceCloudId;
    }
}
