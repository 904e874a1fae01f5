package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Replacement REST server: the in-memory state. Every table is a map id -> JSON row; rows keep the
 * app's JSON names so answers are built from them directly. Ids come from one counter. A new
 * start() begins with empty tables (plus each area's reference catalogue).
 */
public final class State {
    static final Map<String, Map<Long, JsonObject>> tables = new HashMap<>();
    /** session key -> user id; the user's row holds the one key that is still valid. */
    static final Map<String, Long> sessions = new HashMap<>();
    private static long nextId;

    private State() {
    }

    static void reset() {
        tables.clear();
        sessions.clear();
        nextId = 1000;
    }

    public static long newId() {
        return ++nextId;
    }

    public static Map<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores the row under a new id written into it as "id" (and as idName when given). */
    public static JsonObject insert(String table, JsonObject row, String idName) {
        long id = newId();
        row.addProperty("id", id);
        if (idName != null) {
            row.addProperty(idName, id);
        }
        table(table).put(id, row);
        return row;
    }

    public static JsonObject row(String table, long id) {
        return table(table).get(id);
    }

    public static JsonObject need(String table, long id, String what) {
        JsonObject row = row(table, id);
        if (row == null) {
            throw ApiError.notFound(what + "不存在");
        }
        return row;
    }

    public static List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            if (filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public static JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonObject row : table(table).values()) {
            if (filter.test(row)) {
                return row;
            }
        }
        return null;
    }

    public static Predicate<JsonObject> eq(String key, Object value) {
        String v = value == null ? null : String.valueOf(value);
        return row -> Objects.equals(str(row, key), v);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long lng(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double dbl(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An object holding value under key alone. */
    public static JsonObject named(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    /** A copy of the row with only the given keys (those present). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (row.has(k)) {
                o.add(k, row.get(k).deepCopy());
            }
        }
        return o;
    }

    /** Parses a JSON parameter (the app sends lists as JSON text in a form field). */
    public static JsonElement json(String text) {
        if (text == null || text.isEmpty()) {
            return new JsonArray();
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw ApiError.params("JSON 格式错误");
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The date part (yyyy-MM-dd) of a date or date-time text. */
    public static String day(String dateTime) {
        return dateTime == null || dateTime.length() < 10 ? dateTime : dateTime.substring(0, 10);
    }
}
