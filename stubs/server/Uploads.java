package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.UUID;

/**
 * Replacement REST server, uploads: the upload token of ImageUploader (commons/get_upload_token.json)
 * and a small file store that stands in for the image host. http://127.0.0.1:PORT/upload/ takes what
 * ImageUploader posts to the image host (multipart "token", "file", optional "key") and answers the
 * host's way: {key} at the root, HTTP 401 for an unknown token. The file is then served at
 * http://127.0.0.1:PORT/files/KEY (host_url of the token answer + key).
 */
final class Uploads {
    static final String FILES = "/files/";
    static final String UPLOAD = "/upload/";
    private static final String TABLE = "upload_files";

    private Uploads() {
    }

    static void register() {
        ApiServer.route("commons/get_upload_token.json", Uploads::token);
    }

    private static JsonElement token(Req r) {
        r.user();
        String namespace = r.str("upload_type", "yolanda");
        JsonObject t = new JsonObject();
        t.addProperty("namespace", namespace);
        t.addProperty("token", namespace + ":" + UUID.randomUUID());
        State.insert("upload_tokens", t, null);
        JsonObject data = new JsonObject();
        data.addProperty("upload_token", State.str(t, "token"));
        data.addProperty("host_url", "http://127.0.0.1:" + ApiServer.port + FILES);
        return data;
    }

    /** The image host's answer to an upload: 200 {key}, 401 for a bad token, 400 without a file. */
    static void upload(HttpExchange ex, Req r) throws IOException {
        String key;
        synchronized (State.tables) {
            key = store(r);
        }
        if (key == null) {
            ApiServer.send(ex, r.has("token") && r.file("file") != null ? 401 : 400, "text/plain", new byte[0]);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        ApiServer.send(ex, 200, "application/json", ApiServer.GSON.toJson(data).getBytes("UTF-8"));
    }

    private static String store(Req r) {
        String token = r.str("token");
        byte[] bytes = r.file("file");
        if (token == null || bytes == null || State.first("upload_tokens", State.eq("token", token)) == null) {
            return null;
        }
        String key = r.has("key") ? r.str("key") : token.split(":")[0] + "/" + UUID.randomUUID();
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(bytes));
        State.table(TABLE).values().removeIf(o -> key.equals(State.str(o, "key")));
        State.insert(TABLE, f, null);
        return key;
    }

    static void serveFile(HttpExchange ex, String key) throws IOException {
        JsonObject f;
        synchronized (State.tables) {
            f = State.first(TABLE, State.eq("key", key));
        }
        if (f == null) {
            ApiServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        ApiServer.send(ex, 200, "application/octet-stream",
                java.util.Base64.getDecoder().decode(State.str(f, "bytes")));
    }
}
