package callbacks;

/**
 * Hears network changes from a ConnectivityReceiver. The player overrides onConnectivityChanged;
 * the audio service overrides the state change and the reconnection that it reports by default.
 */
public interface MediaControlListener {
    default void onConnectivityChanged(boolean connected) {
        onNetworkStateChanged(connected);
        if (connected) {
            onReconnected();
        }
    }

    default void onNetworkStateChanged(boolean isConnected) {
    }

    default void onReconnected() {
    }
}
