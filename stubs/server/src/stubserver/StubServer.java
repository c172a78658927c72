/*
 * Stand-in for the app's backend (the exam-prep content, account and payment servers), for runs and tests on this
 * machine only. Plain JDK HTTP server on 127.0.0.1; it dispatches on the request path and, for POST bodies, on the
 * body's "action"; it keeps its state in memory, seeded from the JSON files in stubs/server/data/, and computes each
 * answer from that state and the request. Each part of the app adds its calls in a class of its own in this package
 * with a {@code public static void register(StubServer)} method; the server finds them beside itself.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {


    /** One call as the server saw it. */
    public static class Request {
        public final String method, path, body;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** The JSON body, or form/multipart fields as strings; empty when neither. */
        public final JSONObject json;

        Request(String method, String path, String rawQuery, String body, String contentType) {
            this.method = method;
            this.path = path;
            this.body = body;
            parseForm(rawQuery, query);
            JSONObject j = new JSONObject();
            String t = body.trim();
            try {
                if (t.startsWith("{")) {
                    j = new JSONObject(t);
                } else if (contentType != null && contentType.contains("multipart/form-data")) {
                    parseMultipart(body, contentType, j);
                } else if (t.contains("=")) {
                    Map<String, String> form = new LinkedHashMap<>();
                    parseForm(t, form);
                    for (Map.Entry<String, String> e : form.entrySet()) j.put(e.getKey(), e.getValue());
                }
            } catch (JSONException ignored) {
            }
            json = j;
        }

        /** A value from the query string or the body. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            return json.optString(name, "");
        }

        public String action() {
            return param("action");
        }
    }

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static StubServer running;

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JSONObject> data = new HashMap<>();
    /** Every call received, oldest first. */
    public final List<Request> calls = Collections.synchronizedList(new ArrayList<Request>());

    /**
     * Starts the server once per class loader on the port of the app.server setting; when that port is taken
     * (another test sandbox holds it) it takes a free one and points the setting at it. Call it before the
     * app's classes are first used. A later call gives back the running server with its state seeded anew.
     */
    public static synchronized StubServer start() throws IOException {
        if (running != null) {
            synchronized (running) {
                running.calls.clear();
                running.data.clear();
            }
            return running;
        }
        URI address = URI.create(System.getProperty("app.server", "http://127.0.0.1:8720"));
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", address.getPort()), 0);
        } catch (BindException e) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            System.setProperty("app.server", "http://127.0.0.1:" + http.getAddress().getPort());
        }
        running = new StubServer(http);
        return running;
    }

    public static StubServer get() {
        return running;
    }

    private StubServer(HttpServer http) {
        this.http = http;
        for (String part : parts()) {
            try {
                Class.forName("stubserver." + part).getMethod("register", StubServer.class).invoke(null, this);
            } catch (NoSuchMethodException e) {
                // not a part
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("part " + part, e);
            }
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** The names of the top-level classes compiled beside this one. */
    private static List<String> parts() {
        List<String> names = new ArrayList<>();
        try {
            Path dir = Paths.get(StubServer.class.getResource("StubServer.class").toURI()).getParent();
            try (java.util.stream.Stream<Path> files = Files.list(dir)) {
                files.map(f -> f.getFileName().toString())
                        .filter(f -> f.endsWith(".class") && !f.contains("$") && !f.equals("StubServer.class"))
                        .forEach(f -> names.add(f.substring(0, f.length() - 6)));
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Collections.sort(names);
        return names;
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers a handler for a path (as the app sends it, e.g. "/api/v1.0/checkdevice") and optional action. */
    public void on(String path, Handler handler) {
        register(path, handler);
    }

    public void on(String path, String action, Handler handler) {
        register(path + "#" + action, handler);
    }

    private void register(String key, Handler handler) {
        if (handlers.put(key, handler) != null) throw new IllegalStateException("registered twice: " + key);
    }

    /** The state seeded from stubs/server/data/NAME.json, loaded once and then kept in memory. */
    public synchronized JSONObject data(String name) {
        JSONObject d = data.get(name);
        if (d == null) {
            try {
                Path file = Paths.get("stubs/server/data", name + ".json");
                d = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("data file " + name, e);
            }
            data.put(name, d);
        }
        return d;
    }

    /** The last call to a path (and action, if given), or null. */
    public Request lastCall(String path, String action) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                Request r = calls.get(i);
                if (r.path.equals(path) && (action == null || action.equals(r.action()))) return r;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                read(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"));
        calls.add(request);
        Handler handler = handlers.get(path + "#" + request.action());
        if (handler == null) handler = handlers.get(path);
        int code = 200;
        String reply;
        if (handler == null) {
            code = 404;
            reply = "{\"status\":\"0\",\"message\":\"no such call: " + path + "\"}";
        } else {
            try {
                Object answer;
                synchronized (this) {
                    answer = handler.handle(request);
                }
                reply = String.valueOf(answer);
            } catch (Exception e) {
                code = 500;
                reply = "{\"status\":\"0\",\"message\":\"" + e + "\"}";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(pair, "");
            }
        }
    }

    /** Text fields of a multipart body; a file part keeps its file name as the value. */
    private static void parseMultipart(String body, String contentType, JSONObject into) throws JSONException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = file.find() ? file.group(1) : part.substring(split + 4).replaceAll("\r\n$", "");
            into.put(name.group(1), value);
        }
    }
}
