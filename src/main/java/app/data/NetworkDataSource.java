/*
 * Turns the connectivity service's active network into a short label. AnalyticsHub appends that
 * label to the package name.
 */
package app.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkDataSource {

    private final ConnectivityManager connectivity;

    public NetworkDataSource(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** "wifi", "mobile", or null when offline. */
    public String getConnectionType() {
        // A missing connectivity service and a missing active network are both read as offline, so
        // the method returns null.
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return null;
        // Every connected type other than Wi-Fi, including ethernet, is labelled "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
