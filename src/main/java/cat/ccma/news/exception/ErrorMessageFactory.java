package cat.ccma.news.exception;

import android.content.Context;

import cat.ccma.news.R;
import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.exception.CcmaServerException;

import java.net.UnknownHostException;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public final class ErrorMessageFactory {

    /**
     * Only the static create method is meant to be used, so instances are never made.
     */
    private ErrorMessageFactory() {
        //empty
    }

    /**
     * Create a String message for a given exception.
     *
     * @param context   Context needed to retrieve string resources.
     * @param exception An exception used as a condition to retrieve the correct error message.
     * @return {@link String} an String error message.
     */
    public static String create(Context context, Throwable exception) {
        // A null context returns this empty string, because no string resource can be read without
        // it.
        String message = "";
        if (context != null) {
            // This generic message is kept for a null exception and for any type not matched
            // below.
            message = context.getString(R.string.error_webview);
            if (exception != null) {
                // Both the app's own connection exception and a failed host lookup show the same
                // no-connection text.
                if ((exception instanceof NetworkConnectionException) || (exception instanceof UnknownHostException)) {
                    message = context.getString(R.string.error_no_connection);
                } else if (exception instanceof CcmaServerException) {
                    // Server errors show their own text, which is null if the exception was built
                    // without a message.
                    message = exception.getMessage();
                }
            }
        }
        return message;
    }


}
