package cat.ccma.news.domain.exception;

/**
 * This exception is used to indicate that there is an error when
 * an Interactor (use case) gets null parameters.
 */
public class NullParametersException extends IllegalArgumentException {
  private static final String MESSAGE = "Parameters can't be null.";

  public NullParametersException() {
    super(MESSAGE);
  }

  /**
   * Private and always throwing, so no custom message can replace MESSAGE.
   */
  private NullParametersException(String msg) {
    throw new RuntimeException("Can't be called.");
  }

  private NullParametersException(String msg, Throwable cause) {
    throw new RuntimeException("Can't be called.");
  }

  /**
   * The cause is kept, but the message is always MESSAGE.
   */
  public NullParametersException(Throwable cause) {
    super(MESSAGE, cause);
  }
}
