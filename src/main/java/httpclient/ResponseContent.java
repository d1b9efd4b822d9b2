package httpclient;

import java.io.IOException;

/**
 * The body of an HTTP response, read off the main thread.
 */
public class ResponseContent {
    private final int code;
    private final String body;

    public ResponseContent(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String bodyText() throws IOException {
        if (body == null) {
            throw new IOException("No body (HTTP " + code + ")");
        }
        return body;
    }
}
