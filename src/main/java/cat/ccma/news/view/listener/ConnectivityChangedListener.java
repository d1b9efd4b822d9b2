package cat.ccma.news.view.listener;

/**
 * Interface that warns of the internet connectivity
 */
public interface ConnectivityChangedListener {
  /**
   * ConnectivityChangeReceiver calls this only on gaining a connection, never on losing one.
   */
  void onInternetConnected();
}
