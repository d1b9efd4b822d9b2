/*
 * Listens for connectivity broadcasts and notifies its listener only when the active network
 * reports a CONNECTED state; losing the connection triggers no callback.
 */
package cat.ccma.news.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cat.ccma.news.view.listener.ConnectivityChangedListener;

/**
 * Class to manage the internet connectivity if any of the receiver are running
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

  private ConnectivityChangedListener listener;

  public ConnectivityChangeReceiver(ConnectivityChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A broadcast with no intent or no extras is ignored entirely.
    if (intent != null && intent.getExtras() != null) {
      final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo ni = manager.getActiveNetworkInfo();
      boolean isConnected = false;

      if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
        isConnected = true;
      } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
        isConnected = false;
      }

      // The listener may be null, in which case the connected state is detected and then dropped.
      if (isConnected && listener != null) {
        listener.onInternetConnected();
      }
    }
  }
}
