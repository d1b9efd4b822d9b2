package cat.ccma.news.domain.exception;

/**
 * Wrapper around Exceptions used to manage errors.
 */
public interface ErrorBundle {
  /**
   * Returns the wrapped exception, which is kept apart from the message text.
   */
  Exception getException();
  String getErrorMessage();
}
