/*
 * Loopback HTTP server for SDK tests. A single handler records each request, with method, path,
 * raw query, headers and body (un-gzipped when marked gzip). It then answers with a configured
 * redirect, or with a per-path body and status that default to {} and 200. Tests change status,
 * answers, redirects and hold from their own thread while server threads read them, hence the
 * concurrent collections and the volatile field. to() and await() let tests read, or wait for,
 * requests to one path.
 */
package applog;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/** Loopback HTTP server for the SDK tests: records each request and answers what a path was given. */
public class LocalServer {
    public static class Req {
        public String method, path, query, body;
        public Map<String, List<String>> headers;
    }

    public final List<Req> requests = new CopyOnWriteArrayList<>();
    public final Map<String, Integer> status = new ConcurrentHashMap<>();
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public final Map<String, String> redirects = new ConcurrentHashMap<>();
    /** When set, answers wait for it (up to 5 s). */
    public volatile java.util.concurrent.CountDownLatch hold;
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, which base() reads back. Backlog 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.query = ex.getRequestURI().getRawQuery();
            // The Headers map normalises key case, so tests can look up X-apikey whatever spelling
            // the client sent.
            r.headers = ex.getRequestHeaders();
            byte[] raw = readAll(ex.getRequestBody());
            // Only bodies marked gzip with at least one byte are inflated; an empty body would
            // make GZIPInputStream throw.
            if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding")) && raw.length > 0) {
                raw = readAll(new GZIPInputStream(new ByteArrayInputStream(raw)));
            }
            r.body = new String(raw, StandardCharsets.UTF_8);
            // Recorded before waiting on hold, so a test can see a request whose answer is still
            // blocked.
            requests.add(r);
            try {
                if (hold != null) {
                    hold.await(5, java.util.concurrent.TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and goes on to answer.
                Thread.currentThread().interrupt();
            }
            String location = redirects.get(r.path);
            if (location != null) {
                ex.getResponseHeaders().add("Location", location);
                // Length -1 sends the 302 with no response body.
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
            // Paths with no configured answer get {} and status 200.
            byte[] out = answers.getOrDefault(r.path, "{}").getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, which differs from the character count
            // for non-ASCII answers.
            ex.sendResponseHeaders(status.getOrDefault(r.path, 200), out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads 4 KB at a time until the stream reports end.
        for (int n; (n = in.read(b)) != -1; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Requests to the path, oldest first. */
    public List<Req> to(String path) {
        // Builds a fresh list, so requests arriving later do not change a list a test already
        // holds.
        List<Req> list = new CopyOnWriteArrayList<>();
        for (Req r : requests) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits up to 5 s for a request count on a path. */
    public List<Req> await(String path, int count) throws InterruptedException {
        // Polls every 50 ms, up to 100 times, about 5 s. It then returns whatever has arrived
        // without failing, leaving the check to the caller's assertions.
        for (int i = 0; i < 100 && to(path).size() < count; i++) {
            Thread.sleep(50);
        }
        return to(path);
    }

    public void stop() {
        // Delay 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
