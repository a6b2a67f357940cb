// Stand-in for the app's servers: one plain HTTP server on this machine. It answers each request from a
// data file kept with it (<data folder>/<request path>.json, the query left out), refuses a path it has
// no file for with 404, and records what it receives. Paths under /files/ are files served as they are
// (<data folder>/files/..., downloads of handouts, lessons and e-books), from a byte offset on a Range request.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class StubServer {

    /** The data folder the app's start command and tests use unless another is named. */
    public static final String DEFAULT_DATA = "stubs/server-data";
    public static final int DEFAULT_PORT = 8090;

    /** A request as the server received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static StubServer sRunning;

    private final File mData;
    private final HttpServer mServer;
    private final List<Request> mReceived = new ArrayList<>();

    private StubServer(File data, int port) throws IOException {
        mData = data;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::answer);
        mServer.start();
    }

    /**
     * Starts the server once per process on the data folder named by -Dstub.server.data (default
     * stubs/server-data) and the port named by -Dstub.server.port (default 8090); later calls return it.
     */
    public static synchronized StubServer start() throws IOException {
        if (sRunning == null) {
            File data = new File(System.getProperty("stub.server.data", DEFAULT_DATA));
            int port = Integer.getInteger("stub.server.port", DEFAULT_PORT);
            sRunning = new StubServer(data.getAbsoluteFile(), port);
        }
        return sRunning;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public File dataFolder() {
        return mData;
    }

    /** What the server received since the last {@link #clearReceived()}, oldest first. */
    public synchronized List<Request> received() {
        return new ArrayList<>(mReceived);
    }

    public synchronized void clearReceived() {
        mReceived.clear();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        synchronized (this) {
            mReceived.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
        }
        if (path.startsWith("/files/") && !path.contains("..")) {
            sendFile(exchange, new File(mData, path.substring(1)));
            return;
        }
        String name = path.replaceAll("^/+|/+$", "");
        String query = exchange.getRequestURI().getRawQuery();
        File file = new File(mData, name + ".json");
        // An answer for one value of a parameter (a query or form field), e.g. getArticleDetailInfo.id=9002.json,
        // comes before the path's own answer.
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String value;
            try {
                value = java.net.URLDecoder.decode(pair, "UTF-8");
            } catch (IllegalArgumentException notAFormField) {
                continue; // a part of a body that is no form, e.g. an uploaded picture's bytes
            }
            File keyed = new File(mData, name + "." + value + ".json");
            if (!value.isEmpty() && !value.contains("/") && keyed.isFile()) {
                file = keyed;
                break;
            }
        }
        byte[] out;
        int code;
        if (!path.contains("..") && file.isFile()) {
            // Links in the data name the server as http://127.0.0.1:8090/; they get its own address.
            out = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("http://127.0.0.1:" + DEFAULT_PORT + "/", baseUrl()).getBytes(StandardCharsets.UTF_8);
            code = 200;
        } else {
            out = ("no data for " + path).getBytes(StandardCharsets.UTF_8);
            code = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        byte[] out = file.isFile() ? Files.readAllBytes(file.toPath()) : ("no file " + file.getName()).getBytes(StandardCharsets.UTF_8);
        int code = file.isFile() ? 200 : 404;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (code == 200 && range != null && range.matches("bytes=\\d+-")) {
            int from = (int) Math.min(Long.parseLong(range.substring(6, range.length() - 1)), out.length);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (out.length - 1) + "/" + out.length);
            out = java.util.Arrays.copyOfRange(out, from, out.length);
            code = 206;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8.name());
    }
}
