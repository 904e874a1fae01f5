package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the app's REST server (the real one can't be had): a small working server on the
 * JDK's com.sun.net.httpserver with in-memory state, written from the app's own calls. It serves
 * http://127.0.0.1:PORT/api/v5/... (PORT 8765 unless the first argument or -Dserver.port says
 * otherwise) and answers every call with the app's envelope {status:{code,message},data}: 20000 ok,
 * 40302 when the session key was replaced by a newer login, any other code an error with a message.
 * The routes live one file per area; paths are listed in stubs/server/PATHS.md.
 * Tests use start(port) and stop().
 */
public final class ApiServer {
    public static final String PREFIX = "/api/v5/";
    public static final int DEFAULT_PORT = 8765;
    public static final int OK = 20000;

    /** One call: reads the request and returns the envelope's data (an object, an array, or null for {}). */
    public interface Route {
        JsonElement handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Route> routes = new HashMap<>();
    /** Routes of third-party stand-ins whose answer is the JSON root itself (no envelope). */
    private static final Map<String, Route> rawRoutes = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    static int port;

    private ApiServer() {
    }

    /** Registers a route under a path relative to /api/v5/ (any verb). */
    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers a route whose answer is sent as the JSON root, without the envelope. */
    public static void rawRoute(String path, Route route) {
        rawRoutes.put(path, route);
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        State.reset();
        routes.clear();
        rawRoutes.clear();
        ApiServer.port = port;
        Accounts.register();
        Social.register();
        Messages.register();
        Measurements.register();
        Devices.register();
        Foods.register();
        Plans.register();
        Diaries.register();
        Circles.register();
        Extras.register();
        Settings.register();
        Keep.register();
        Uploads.register();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", ApiServer::serve);
        executor = Executors.newFixedThreadPool(4);
        s.setExecutor(executor);
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base URL the app uses, for this server's own answers (upload host, download links). */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port + PREFIX;
    }

    public static void main(String[] args) throws IOException {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", DEFAULT_PORT);
        start(p);
        System.out.println("Replacement server listening on " + baseUrl());
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(Uploads.FILES)) {
                Uploads.serveFile(ex, path.substring(Uploads.FILES.length()));
                return;
            }
            if (path.equals(Uploads.UPLOAD)) {
                Req req = new Req(ex.getRequestMethod(), path);
                parseBody(req, ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
                Uploads.upload(ex, req);
                return;
            }
            if (path.equals(PREFIX + Keep.AUTHORIZE)) {
                Req req = new Req(ex.getRequestMethod(), path);
                parseQuery(req, ex.getRequestURI().getRawQuery());
                String location;
                synchronized (State.tables) {
                    location = Keep.authorize(req);
                }
                if (location == null) {
                    send(ex, 400, "text/plain", "invalid_request".getBytes(StandardCharsets.UTF_8));
                } else {
                    ex.getResponseHeaders().set("Location", location);
                    send(ex, 302, "text/plain", new byte[0]);
                }
                return;
            }
            if (!path.startsWith(PREFIX)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path.substring(PREFIX.length()));
            Route raw = rawRoutes.get(path.substring(PREFIX.length()));
            if (raw != null) {
                Req req = new Req(ex.getRequestMethod(), path.substring(PREFIX.length()));
                req.headers.putAll(ex.getRequestHeaders());
                parseQuery(req, ex.getRequestURI().getRawQuery());
                parseBody(req, ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
                JsonElement answer;
                try {
                    synchronized (State.tables) {
                        answer = raw.handle(req);
                    }
                } catch (Exception e) {
                    send(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route == null) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex.getRequestMethod(), path.substring(PREFIX.length()));
            byte[] body = readAll(ex.getRequestBody());
            JsonObject envelope;
            try {
                parseQuery(req, ex.getRequestURI().getRawQuery());
                parseBody(req, ex.getRequestHeaders().getFirst("Content-Type"), body);
                JsonElement data;
                synchronized (State.tables) {
                    data = route.handle(req);
                }
                envelope = envelope(OK, "成功", data == null ? new JsonObject() : data);
            } catch (ApiError e) {
                // 40302 still carries data.code: the measurement store reads it from data
                JsonObject data = null;
                if (e.code == ApiError.LOGGED_IN_ELSEWHERE) {
                    data = new JsonObject();
                    data.addProperty("code", e.code);
                }
                envelope = envelope(e.code, e.getMessage(), data);
            } catch (NumberFormatException | IllegalStateException | ClassCastException
                     | com.google.gson.JsonParseException e) {
                envelope = envelope(ApiError.BAD_PARAMS, "参数错误: " + e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                envelope = envelope(50001, "服务器错误: " + e, null);
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject root = new JsonObject();
        root.add("status", status);
        if (data != null) {
            root.add("data", data);
        }
        return root;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(Req req, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            req.add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void parseBody(Req req, String type, byte[] body) {
        if (body.length == 0) {
            return;
        }
        String t = type == null ? "" : type.toLowerCase();
        if (t.startsWith("multipart/")) {
            parseMultipart(req, type, body);
        } else if (t.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    req.add(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseQuery(req, new String(body, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a file name become files. */
    private static void parseMultipart(Req req, String type, byte[] body) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int pos = all.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf(boundary, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attr(headers, "name");
                if (name != null) {
                    byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    if (attr(headers, "filename") != null) {
                        req.files.put(name, bytes);
                    } else {
                        req.add(name, new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String name) {
        String key = " " + name + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = headers.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + key.length());
        return end < 0 ? null : headers.substring(i + key.length(), end);
    }
}
