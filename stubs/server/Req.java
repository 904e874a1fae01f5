package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement REST server: one request as the app sends it. The parameters of the query string and
 * of the form (or multipart) body are merged; the public params and the session key
 * (terminal_user_session_key) arrive among them.
 */
public class Req {
    public final String method;
    public final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<String>> headers = new HashMap<>();
    private JsonObject user;

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    void add(String key, String value) {
        params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public boolean has(String key) {
        String v = str(key);
        return v != null && !v.isEmpty();
    }

    public String str(String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    public List<String> all(String key) {
        List<String> values = params.get(key);
        return values == null ? new ArrayList<>() : values;
    }

    /** A required parameter: a missing or empty one is an error answer. */
    public String need(String key) {
        String v = str(key);
        if (v == null || v.isEmpty()) {
            throw ApiError.params("缺少参数 " + key);
        }
        return v;
    }

    public long lng(String key, long def) {
        String v = str(key);
        if (v == null || v.isEmpty() || v.equals("null")) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.params("参数错误 " + key);
        }
    }

    public int integer(String key, int def) {
        return (int) lng(key, def);
    }

    public double dbl(String key, double def) {
        String v = str(key);
        if (v == null || v.isEmpty() || v.equals("null")) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.params("参数错误 " + key);
        }
    }

    /** A request header (only the raw stand-in routes keep them). */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    public String sessionKey() {
        return str("terminal_user_session_key");
    }

    /**
     * The logged-in user. A key that a newer login replaced answers 40302 (logged in elsewhere),
     * a missing or unknown key 40301.
     */
    public JsonObject user() {
        if (user != null) {
            return user;
        }
        String key = sessionKey();
        if (key == null || key.isEmpty()) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        }
        Long id = State.sessions.get(key);
        if (id == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        JsonObject u = State.row("users", id);
        if (u == null || !key.equals(State.str(u, "session_key"))) {
            throw new ApiError(ApiError.LOGGED_IN_ELSEWHERE, "您的账号已在其他设备登录，请重新登录");
        }
        user = u;
        return u;
    }

    public long userId() {
        return user().get("id").getAsLong();
    }
}
