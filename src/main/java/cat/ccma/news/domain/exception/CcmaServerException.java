/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package cat.ccma.news.domain.exception;

public class CcmaServerException extends RuntimeException {
    public CcmaServerException(String message) {
        super(message);
    }
}
