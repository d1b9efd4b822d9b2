package contract;

/**
 * Requests of the player page, handed on by the PlaylistController.
 */
public interface PlayerStateListener {
    void onAdvertisingIdChanged(String advertisingId);
    void onAdvertisingIdRequested();
    void onReleaseRequested();
}
