package app.listener;

import app.request.PlayerRequest;

/**
 * Where a link tapped in a web page goes, once WebViewController has matched it.
 */
public interface HomeWebListener {
    void onHomeWebClicked(PlayerRequest request);
    void onHomeWebFailed();
}
