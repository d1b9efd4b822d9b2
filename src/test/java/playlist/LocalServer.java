/*
 * Runs a JDK HttpServer on a loopback port chosen by the system. It answers each path from the
 * bodies map, sends 404 with no body for unknown paths, and logs every request URI, query
 * included, in requests. Tests register bodies with serve, build absolute urls with url, and poll
 * requests with awaitRequest to catch hits fired from other threads; close stops the server.
 */
package playlist;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/** An HTTP server on this machine that serves fixed bodies by path and records each request. */
final class LocalServer implements AutoCloseable {
    /**
     * Handler threads append to this list while the test thread iterates over it, so a
     * copy-on-write list keeps those reads consistent.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final HttpServer server;

    LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, and url() reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // The lookup uses the path only, so a request with a query string still gets the body
            // served for its path.
            String body = bodies.get(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("Connection", "close");
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows; 0 would mean a chunked body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    LocalServer serve(String path, String body) {
        bodies.put(path, body);
        return this;
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Waits up to 5 s for a request whose URI starts with the given path. */
    boolean awaitRequest(String path) throws InterruptedException {
        // 250 polls with 20 ms between them give the 5-second limit.
        for (int i = 0; i < 250; i++) {
            for (String request : requests) {
                if (request.startsWith(path)) return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
