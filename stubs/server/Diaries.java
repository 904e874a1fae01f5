/*
 * Registers JSON routes that keep mood diaries as rows of the shared State table "diaries". save
 * serves both add and edit. For each posted entry it either loads an existing diary through own,
 * or inserts a new row. own lets through only the diary's user or a user whose master_id is the
 * caller. save then overwrites the fields and applies image removals and additions in the order
 * sent. list sorts copies by local_created_at as strings, newest first, and strips the internal
 * id. latestWithImage returns the last matching row State.rows yields for that day.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Replacement REST server, mood diaries: add and edit (json = {"diaries":[...]}; a diary_image
 * entry with only file_name adds an image, one with diary_image_id removes it), delete, and the
 * list of a user's diaries (newest first), each with its images {diary_image_id, enlarge, thumb}
 * under "diary_image". Image names that are upload keys become URLs of this server's file store.
 */
final class Diaries {
    static final String TABLE = "diaries";

    private Diaries() {
    }

    static void register() {
        ApiServer.route("diaries/add.json", Diaries::save);
        ApiServer.route("diaries/edit.json", Diaries::save);
        ApiServer.route("diaries/delete.json", r -> {
            State.table(TABLE).remove(State.lng(own(r, r.lng("diary_id", 0)), "id"));
            return null;
        });
        ApiServer.route("diaries/list.json", r -> {
            long userId = Social.visibleUser(r, r.lng("user_id", 0));
            java.util.List<JsonObject> rows = State.rows(TABLE, State.eq("user_id", userId));
            rows.sort((a, b) -> State.str(b, "local_created_at").compareTo(State.str(a, "local_created_at")));
            JsonArray a = new JsonArray();
            for (JsonObject d : rows) {
                JsonObject o = d.deepCopy();
                o.remove("id");
                a.add(o);
            }
            return State.named("diaries", a);
        });
    }

    static JsonObject own(Req r, long id) {
        JsonObject d = State.need(TABLE, id, "日记");
        long me = r.userId();
        JsonObject owner = State.row(Accounts.USERS, State.lng(d, "user_id"));
        if (State.lng(d, "user_id") != me && (owner == null || State.lng(owner, "master_id") != me)) {
            throw ApiError.notFound("日记不存在");
        }
        return d;
    }

    private static String url(String name) {
        return name == null || name.startsWith("http") || name.isEmpty() ? name
                : "http://127.0.0.1:" + ApiServer.port + Uploads.FILES + name;
    }

    private static JsonElement save(Req r) {
        JsonArray diaries = State.json(r.need("json")).getAsJsonObject().getAsJsonArray("diaries");
        if (diaries == null) {
            throw ApiError.params("缺少日记");
        }
        JsonArray answer = new JsonArray();
        for (JsonElement e : diaries) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d;
            if (State.lng(p, "diary_id") != 0) {
                d = own(r, State.lng(p, "diary_id"));
            } else {
                long userId = State.lng(p, "user_id");
                if (userId != 0) {
                    Accounts.ownUser(r, null);
                    JsonObject u = State.row(Accounts.USERS, userId);
                    if (u == null || userId != r.userId() && State.lng(u, "master_id") != r.userId()) {
                        throw ApiError.notFound("用户不存在");
                    }
                } else {
                    userId = r.userId();
                }
                d = new JsonObject();
                d.addProperty("user_id", userId);
                d.add("diary_image", new JsonArray());
                State.insert(TABLE, d, "diary_id");
            }
            d.addProperty("measurement_id", State.lng(p, "measurement_id"));
            d.addProperty("weather_type", State.lng(p, "weather_type"));
            d.addProperty("mood_type", State.lng(p, "mood_type"));
            d.addProperty("local_created_at", State.str(p, "local_created_at") == null ? State.now() : State.str(p, "local_created_at"));
            d.addProperty("content", State.str(p, "content") == null ? "" : State.str(p, "content"));
            JsonArray images = d.getAsJsonArray("diary_image");
            JsonArray added = new JsonArray();
            JsonArray changes = p.has("diary_image") ? p.getAsJsonArray("diary_image") : new JsonArray();
            for (JsonElement ie : changes) {
                JsonObject img = ie.getAsJsonObject();
                if (State.lng(img, "diary_image_id") != 0) {
                    long gone = State.lng(img, "diary_image_id");
                    for (int i = images.size() - 1; i >= 0; i--) {
                        if (State.lng(images.get(i).getAsJsonObject(), "diary_image_id") == gone) {
                            images.remove(i);
                        }
                    }
                } else {
                    JsonObject o = new JsonObject();
                    long id = State.newId();
                    o.addProperty("diary_image_id", id);
                    o.addProperty("enlarge", url(State.str(img, "file_name")));
                    o.addProperty("thumb", url(State.str(img, "file_name")));
                    images.add(o);
                    added.add(id);
                }
            }
            JsonObject one = new JsonObject();
            one.addProperty("diary_id", State.lng(d, "id"));
            one.add("diary_image_ids", added);
            answer.add(one);
        }
        return State.named("diary_ids", answer);
    }

    /** The user's diary of the day that has an image, or null. */
    static JsonObject latestWithImage(long userId, String day) {
        JsonObject found = null;
        for (JsonObject d : State.rows(TABLE, State.eq("user_id", userId))) {
            if (day.equals(State.day(State.str(d, "local_created_at"))) && d.getAsJsonArray("diary_image").size() > 0) {
                found = d;
            }
        }
        return found;
    }
}
