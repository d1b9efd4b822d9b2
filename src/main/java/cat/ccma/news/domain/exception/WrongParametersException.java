package cat.ccma.news.domain.exception;

/**
 * This exception is used to indicate that there is an error when
 * an Interactor (use case) gets wrong parameters.
 */
public class WrongParametersException extends IllegalArgumentException {
  private static final String MESSAGE = "Wrong parameters.";

  public WrongParametersException() {
    super(MESSAGE);
  }

  /**
   * Private and always throwing, so the text is always the fixed MESSAGE.
   */
  private WrongParametersException(String msg) {
    throw new RuntimeException("Can't be called.");
  }

  private WrongParametersException(String msg, Throwable cause) {
    throw new RuntimeException("Can't be called.");
  }

  /**
   * Wraps the cause while keeping the fixed MESSAGE text.
   */
  public WrongParametersException(Throwable cause) {
    super(MESSAGE, cause);
  }
}
