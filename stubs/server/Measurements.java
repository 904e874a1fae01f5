package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;

/**
 * Replacement REST server, measurements: upload (synchronize, hand input), the history sync with
 * last_at / delete_ary, single, chart, delete, and the "other data" of the measure screen (plan,
 * today's food and sport records). Rows keep the app's MD keys (data_id, local_updated_at, weight,
 * bodyfat, ...). A user's rows are visible to the user, the account's family and the friends the
 * user shares measurements with.
 */
final class Measurements {
    static final String TABLE = "measurements";
    private static final String DELETED = "deleted_measurements";

    private Measurements() {
    }

    static void register() {
        ApiServer.route("measurements/synchronize.json", Measurements::synchronize);
        ApiServer.route("measurements/hand_input.json", Measurements::handInput);
        ApiServer.route("measurements/get_histories.json", Measurements::histories);
        ApiServer.route("measurements/single.json", r -> {
            return State.named("measurements", out(visible(r, r.lng("measurement_id", 0))));
        });
        ApiServer.route("measurements/delete.json", r -> {
            delete(r, r.lng("measurement_id", 0));
            return null;
        });
        ApiServer.route("measurements/delete_histories.json", r -> {
            for (String id : r.need("ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    delete(r, Long.parseLong(id.trim()));
                }
            }
            return null;
        });
        ApiServer.route("measurements/chart.json", Measurements::chart);
        ApiServer.route("measurements/histories.json", r -> {
            long userId = Social.visibleUser(r, r.lng("user_id", 0));
            String day = State.day(r.str("current_date", State.today()));
            return measurementList(rowsOf(userId, m -> day.equals(State.day(State.str(m, "local_updated_at")))));
        });
        ApiServer.route("measurements/main.json", r -> {
            long userId = Social.visibleUser(r, r.lng("user_id", 0));
            List<JsonObject> all = rowsOf(userId, m -> true);
            int last = Math.max(1, r.integer("last", 1));
            return measurementList(all.subList(Math.max(0, all.size() - last), all.size()));
        });
        ApiServer.route("measurements/other_data.json", Measurements::otherData);
    }

    /** The user's rows, oldest first by local_updated_at. */
    static List<JsonObject> rowsOf(long userId, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> rows = State.rows(TABLE, m -> State.lng(m, "user_id") == userId && filter.test(m));
        rows.sort(Comparator.comparing(m -> State.str(m, "local_updated_at")));
        return rows;
    }

    static JsonObject last(long userId) {
        List<JsonObject> rows = rowsOf(userId, m -> true);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static JsonObject out(JsonObject row) {
        JsonObject o = row.deepCopy();
        o.remove("id");
        o.remove("updated_at");
        return o;
    }

    private static JsonObject measurementList(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject m : rows) {
            a.add(out(m));
        }
        JsonObject inner = new JsonObject();
        inner.add("measurement", a);
        return State.named("measurements", inner);
    }

    private static JsonObject visible(Req r, long id) {
        JsonObject m = State.need(TABLE, id, "测量数据");
        Social.visibleUser(r, State.lng(m, "user_id"));
        return m;
    }

    /**
     * Stores one measurement of the caller, a family member or a friend who lets the caller measure
     * them (measure_flag); a repeated upload gives the same row.
     */
    static JsonObject store(Req r, JsonObject md) {
        JsonObject u = Accounts.ownUser(r, null);
        long userId = State.lng(md, "user_id");
        if (userId != 0 && userId != State.lng(u, "id")) {
            JsonObject member = State.row(Accounts.USERS, userId);
            JsonObject theirs = Social.relation(userId, State.lng(u, "id"));
            if (member == null || State.lng(member, "master_id") != State.lng(u, "id")
                    && (theirs == null || State.lng(theirs, "measure_flag") != 1)) {
                throw ApiError.notFound("用户不存在");
            }
        } else {
            userId = State.lng(u, "id");
        }
        if (State.dbl(md, "weight") <= 0) {
            throw ApiError.params("体重数据无效");
        }
        String time = State.str(md, "local_updated_at");
        if (time == null || time.isEmpty()) {
            time = State.now();
        }
        final long uid = userId;
        final String t = time;
        final double weight = State.dbl(md, "weight");
        JsonObject same = State.first(TABLE, m -> State.lng(m, "user_id") == uid
                && t.equals(State.str(m, "local_updated_at")) && State.dbl(m, "weight") == weight);
        if (same != null) {
            return same;
        }
        JsonObject row = new JsonObject();
        for (Entry<String, JsonElement> e : md.entrySet()) {
            row.add(e.getKey(), e.getValue().deepCopy());
        }
        row.addProperty("user_id", uid);
        row.addProperty("local_updated_at", t);
        row.addProperty("updated_at", State.now());
        State.insert(TABLE, row, "data_id");
        return row;
    }

    private static JsonObject uploadAnswer(List<JsonObject> stored, Req r) {
        JsonObject data = measurementList(stored);
        data.addProperty("code", ApiServer.OK);
        data.addProperty("data_num", stored.size());
        boolean inPlan = false;
        for (JsonObject m : stored) {
            inPlan |= Plans.addMeasurement(m);
        }
        data.addProperty("measurement_flag", inPlan);
        return data;
    }

    /** json = {"measurements":[MD...]} (or a bare array): stores each, answers them with data_id. */
    private static JsonElement synchronize(Req r) {
        JsonElement json = State.json(r.need("json"));
        JsonArray list = json.isJsonArray() ? json.getAsJsonArray()
                : json.getAsJsonObject().getAsJsonArray("measurements");
        if (list == null) {
            throw ApiError.params("缺少测量数据");
        }
        List<JsonObject> stored = new ArrayList<>();
        for (JsonElement e : list) {
            stored.add(store(r, e.getAsJsonObject()));
        }
        return uploadAnswer(stored, r);
    }

    /** A hand-entered measurement: the MD keys as plain parameters (or a json field like synchronize). */
    private static JsonElement handInput(Req r) {
        if (r.has("json")) {
            return synchronize(r);
        }
        JsonObject md = new JsonObject();
        for (String k : r.params.keySet()) {
            if (!k.equals("terminal_user_session_key")) {
                md.addProperty(k, r.str(k));
            }
        }
        List<JsonObject> stored = new ArrayList<>();
        stored.add(store(r, md));
        return uploadAnswer(stored, r);
    }

    /**
     * Sync: without last_at all rows of the user, else the rows stored since then, with the ids
     * deleted since then. last_at of the answer is the time to send next; all rows go in last_ary,
     * so previous_flag 0 says nothing older is left to fetch (1 makes the app sync again).
     */
    private static JsonElement histories(Req r) {
        long userId = Social.visibleUser(r, r.lng("user_id", 0));
        String since = r.str("last_at");
        String now = State.now();
        List<JsonObject> rows = rowsOf(userId, m -> since == null || since.isEmpty()
                || State.str(m, "updated_at").compareTo(since) >= 0);
        JsonArray last = new JsonArray();
        for (JsonObject m : rows) {
            last.add(out(m));
        }
        JsonArray deleted = new JsonArray();
        for (JsonObject d : State.rows(DELETED, d -> State.lng(d, "user_id") == userId)) {
            if (since != null && !since.isEmpty() && State.str(d, "deleted_at").compareTo(since) >= 0) {
                deleted.add(State.lng(d, "data_id"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", ApiServer.OK);
        data.addProperty("last_at", now);
        data.addProperty("previous_created_at", "");
        data.addProperty("previous_flag", 0);
        data.add("previous_ary", new JsonArray());
        data.add("last_ary", last);
        data.add("delete_ary", deleted);
        data.addProperty("invalid_data_num", 0);
        return data;
    }

    private static void delete(Req r, long id) {
        JsonObject m = State.need(TABLE, id, "测量数据");
        Accounts.ownUser(r, null);
        long userId = State.lng(m, "user_id");
        JsonObject owner = State.row(Accounts.USERS, userId);
        long me = r.userId();
        if (userId != me && (owner == null || State.lng(owner, "master_id") != me)) {
            throw ApiError.notFound("测量数据不存在");
        }
        State.table(TABLE).remove(id);
        JsonObject d = new JsonObject();
        d.addProperty("data_id", id);
        d.addProperty("user_id", userId);
        d.addProperty("deleted_at", State.now());
        State.insert(DELETED, d, null);
    }

    private static JsonElement chart(Req r) {
        long userId = Social.visibleUser(r, r.lng("user_id", 0));
        JsonArray a = new JsonArray();
        for (JsonObject m : rowsOf(userId, m -> true)) {
            a.add(State.pick(m, "data_id", "weight", "bmi", "bodyfat", "water", "muscle", "bmr", "local_updated_at"));
        }
        JsonObject inner = new JsonObject();
        inner.add("measurement", a);
        return State.named("measurements", inner);
    }

    /** The measure screen's extras: the running 21-day plan and today's food and sport records. */
    private static JsonElement otherData(Req r) {
        long userId = Social.visibleUser(r, r.lng("user_id", 0));
        JsonObject data = new JsonObject();
        JsonObject plan = Plans.running(userId);
        data.addProperty("plan_flag", plan == null ? 0 : 1);
        if (plan != null) {
            data.add("plan", Plans.summary(plan));
        }
        data.addProperty("plan_history_flag", Plans.hasHistory(userId) ? 1 : 0);
        JsonObject day = Foods.dayRecord(userId, State.today(), false);
        double intake = day == null ? 0 : Foods.total(day, false);
        double consume = day == null ? 0 : Foods.total(day, true);
        data.addProperty("food_record_flag", intake > 0 ? 1 : 0);
        data.addProperty("sport_record_flag", consume > 0 ? 1 : 0);
        if (day != null) {
            JsonObject food = new JsonObject();
            food.addProperty("record_id", State.lng(day, "id"));
            food.addProperty("total_calorie", intake);
            data.add("food_record", food);
            JsonObject sport = new JsonObject();
            sport.addProperty("record_id", State.lng(day, "id"));
            sport.addProperty("total_calorie", consume);
            data.add("sport_record", sport);
            data.addProperty("basic_calorie", State.dbl(day, "basic_calorie"));
            data.addProperty("consume_calorie", consume);
            if (day.has("intake_class_id")) {
                data.addProperty("intake_class_id", State.lng(day, "intake_class_id"));
            }
        }
        JsonObject diary = Diaries.latestWithImage(userId, State.today());
        if (diary != null) {
            data.addProperty("diary_image_url", diary.getAsJsonArray("diary_image").get(0)
                    .getAsJsonObject().get("thumb").getAsString());
        }
        return data;
    }
}
