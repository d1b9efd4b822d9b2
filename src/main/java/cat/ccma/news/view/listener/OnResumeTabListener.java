package cat.ccma.news.view.listener;

/**
 * Listener to warns of the tab of the viewpager is on resume
 */
public interface OnResumeTabListener {
  /**
   * Fires each time the tab resumes, so it can run repeatedly.
   */
  void sendAudience();
}
