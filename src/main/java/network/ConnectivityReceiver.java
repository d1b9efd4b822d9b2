package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.MediaControlListener;

import netutil.NetworkUtils;

/**
 * Tells its listener whether the device is connected each time connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final MediaControlListener listener;

    public ConnectivityReceiver(MediaControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onConnectivityChanged(NetworkUtils.isConnected(context));
    }
}
