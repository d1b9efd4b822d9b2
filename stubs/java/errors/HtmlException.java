// Stand-in for the Smart AdServer 7 ad SDK (an ad service, not rebuilt): its configuration errors.
package errors;

public class HtmlException extends Exception {

    public HtmlException(String message) {
        super(message);
    }

    public static class ServerException extends HtmlException {
        public ServerException(String message) {
            super(message);
        }
    }
}
