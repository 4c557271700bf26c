// Stands in for the app's backend: a small in-memory HTTP server answering the app's HttpApi calls.
package selvador.zhijienet.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Server {

    /** One endpoint: reads the request, works on the state, answers a Map/List (JSON) or a Raw. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Bytes answered as they are (stored files, the update file). */
    public static class Raw {
        final byte[] data;
        final String type;

        Raw(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    /** Wrong input: answered in the app's failure shape. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Db db;
    private HttpServer http;

    Server(Db db) {
        this.db = db;
        new AccountApi(this).register();
        new EmployApi(this).register();
        new GuideApi(this).register();
        new ImproveApi(this).register();
        new SportsApi(this).register();
        new ResumeApi(this).register();
        new CourseApi(this).register();
        new WebApi(this).register();
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts a server on 127.0.0.1; port 0 binds any free port. */
    public static Server start(int port) {
        Server s = new Server(Db.load());
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "zjn-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        String p = System.getProperty("zjn.server.port", System.getenv("ZJN_SERVER_PORT"));
        int port = p == null || p.isEmpty() ? 18080 : Integer.parseInt(p.trim());
        Server s = start(port);
        System.out.println("zhijienet backend stand-in listening on 127.0.0.1:" + s.port()
                + " (point http.proxyHost/http.proxyPort here)");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath() == null ? "/" : uri.getPath();
            Req r = new Req(this, ex, path, uri.getRawQuery(), readAll(ex.getRequestBody()));
            String key = path.startsWith("/") ? path.substring(1) : path;
            Handler h = routes.get(key);
            if (h == null && key.startsWith("H5/")) {
                h = routes.get("H5");
            }
            Object out;
            if (h == null && key.startsWith("files/")) {
                out = db.file(key.substring(6));
            } else if (h == null && key.matches(".*\\.(png|jpg|jpeg|mp4|pdf|apk)$")) {
                out = db.file(key.substring(key.lastIndexOf('/') + 1));
            } else if (h == null && key.endsWith("sysCode/getDataDict")) {
                out = routes.get("sysCode/getDataDict").handle(r);
            } else if (h == null) {
                out = Db.fail("not implemented");
                ex.getResponseHeaders().add("X-Not-Found", key);
                System.out.println("[server] no route for " + key);
            } else {
                try {
                    synchronized (db) {
                        out = h.handle(r);
                    }
                } catch (Fail f) {
                    out = Db.fail(f.getMessage());
                }
            }
            if (out == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Raw) {
                sendRaw(ex, (Raw) out);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Db.fail("server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Stored bytes, honouring a single "Range: bytes=a-b" (media players ask for parts). */
    private static void sendRaw(HttpExchange ex, Raw raw) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int len = raw.data.length;
        if (range != null && range.startsWith("bytes=") && !range.contains(",") && len > 0) {
            String[] ab = range.substring(6).trim().split("-", -1);
            try {
                int a = ab[0].isEmpty() ? Math.max(0, len - Integer.parseInt(ab[1])) : Integer.parseInt(ab[0]);
                int b = ab[0].isEmpty() || ab[1].isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(ab[1]));
                if (a <= b && a < len) {
                    byte[] part = new byte[b - a + 1];
                    System.arraycopy(raw.data, a, part, 0, part.length);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + a + "-" + b + "/" + len);
                    ex.getResponseHeaders().set("Accept-Ranges", "bytes");
                    send(ex, 206, raw.type, part);
                    return;
                }
            } catch (NumberFormatException e) {
                // not a range we read: the whole file follows
            }
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, 200, raw.type, raw.data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }
}
