package cat.ccma.news.view.listener;

/**
 * Listener for the holders of the elements to comunicate with the activity
 */
public interface AudioVideoHolderListener {
  /**
   * position identifies which item's play control was tapped.
   */
  void onPlayClick(int position);
}
