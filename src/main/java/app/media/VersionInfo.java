/*
 * Reads the app's version name from the package manager and joins it to the package name.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's package name and version name.
 */
public class VersionInfo {
    private final Context context;

    public VersionInfo(Context context) {
        this.context = context;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "", so getAppVersion returns, for example, "app.pkg - ".
            return "";
        }
    }

    public String getAppVersion() {
        return context.getPackageName() + " - " + getVersionName();
    }
}
