// Stand-in for the old comScore API, which isn't served: counts the app's screens in the foreground, reports to no server.
package com.comscore.analytics;

public class comScore {

    private static int foregroundCount;

    public static synchronized void onEnterForeground() {
        foregroundCount++;
    }

    public static synchronized void onExitForeground() {
        if (foregroundCount > 0) {
            foregroundCount--;
        }
    }
}
