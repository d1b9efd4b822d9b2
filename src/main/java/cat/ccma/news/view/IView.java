package cat.ccma.news.view;

import android.content.Context;

/**
 * Interface representing a View in a the MVP pattern.
 */
public interface IView {
  /**
   * Counterpart of hideEmptyCase; message is the text to show.
   */
  void emptyCase(String message);

  /**
   * Get a Context for this view
   */
  Context getContext();

  /**
   * Method to hide empty case view
   */
  void hideEmptyCase();

  /**
   * Method to hide a loading view.
   */
  void hideLoading();

  /**
   * Method to show an error message.
   *
   * @param messageId String resource id of the error message
   */
  void showError(int messageId);

  /**
   * Method to show an error message.
   *
   * @param message Text of the error message
   */
  void showError(String message);

  /**
   * Method to show a loading view.
   */
  void showLoading();
}
