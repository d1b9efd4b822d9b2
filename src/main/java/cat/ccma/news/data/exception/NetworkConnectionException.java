package cat.ccma.news.data.exception;

/**
 * Thrown or handed on when there is no network connection.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }
}
