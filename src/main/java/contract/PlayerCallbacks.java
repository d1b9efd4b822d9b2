package contract;

/**
 * Events of the PlayerWebView for the library side (PlayerManager).
 */
public interface PlayerCallbacks {
    void onBackPressed();
    void onDestroy();
    void onCastPressed();
    void failureService(Integer code);
}
