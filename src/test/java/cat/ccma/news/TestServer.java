/*
 * Wraps the JDK HttpServer on a loopback port chosen by the system, started at construction. serve
 * adds a context that answers every request with status 200 and a fixed UTF-8 body, and baseUrl
 * ends in "/".
 */
package cat.ccma.news;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Serves fixed bodies by path on a local port, in place of the content API.
 */
public final class TestServer {

    private final HttpServer server;

    public TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void serve(String path, String body) {
        // The JDK server matches contexts by path prefix, and registering the same path twice
        // throws IllegalArgumentException.
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length comes from the UTF-8 bytes, not the string's characters.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    public void stop() {
        server.stop(0);
    }
}
