/*
 * register first puts five bean tasks into State's "bean_tasks" table under fixed ids, then wires
 * the routes. Girths are one row per user and day, created on the first save. A positive value
 * sets a measure, and zero with the key present removes it. Waistline and hip are also copied onto
 * the user row. Addresses belong to one user. Saving with is_default 1, or when the user then has
 * exactly one address, first sets is_default to 0 on all of that user's addresses. The bean
 * balance is not stored: sum totals the records of type 0 (earned) or type 1 (spent) on each call,
 * and earnConsume and person_center subtract the two. A task counts as done when a record for it
 * exists from today, or from any day for a unique task. The sign-in streak counts back one day at
 * a time from today, or from yesterday when today has no sign-in.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Replacement REST server, girths, addresses and beans: girth records per day (bust, calf, hip,
 * thigh, upper_arm, waistline), delivery addresses (one default), and the bean account: tasks
 * that earn beans (a sign-in task once a day, unique tasks once), spending beans on a theme colour,
 * the records and the balance.
 */
final class Extras {
    static final String[] GIRTHS = {"bust", "calf", "hip", "thigh", "upper_arm", "waistline"};
    private static final String GIRTH_TABLE = "girths";
    private static final String ADDRESSES = "addresses";
    static final String TASKS = "bean_tasks";
    private static final String BEANS = "bean_records";

    private Extras() {
    }

    static void register() {
        // The catalogue's ids are fixed: the app signs in with task 1.
        task(1, 0, 0, "每日签到", 5, "每天签到领取运动豆", 0);
        task(2, 0, 1, "每日测量", 10, "每天完成一次测量", 0);
        task(3, 0, 2, "完善资料", 20, "首次完善个人资料", 1);
        task(4, 0, 3, "邀请好友", 30, "邀请好友注册", 0);
        task(5, 1, 4, "兑换主题色", 0, "使用运动豆兑换主题色", 0);
        ApiServer.route("girths/save_girth.json", Extras::saveGirth);
        ApiServer.route("girths/get_girth.json", r -> {
            String day = State.day(r.str("time", State.today()));
            JsonObject g = girth(r.userId(), day);
            JsonObject data = new JsonObject();
            for (String k : GIRTHS) {
                data.addProperty(k, g == null ? 0 : State.dbl(g, k));
            }
            return data;
        });
        ApiServer.route("girths/list.json", Extras::girthList);
        ApiServer.route("address/address_list.json", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject ad : State.rows(ADDRESSES, State.eq("user_id", r.userId()))) {
                JsonObject o = ad.deepCopy();
                o.remove("id");
                o.remove("user_id");
                a.add(o);
            }
            return State.named("address_ary", a);
        });
        ApiServer.route("address/save_address.json", Extras::saveAddress);
        ApiServer.route("address/delete_address.json", r -> {
            State.table(ADDRESSES).remove(State.lng(address(r), "id"));
            return null;
        });
        ApiServer.route("beans/invitation_code.json", r -> State.pick(r.user(), "invitation_code"));
        ApiServer.route("beans/task.json", r -> {
            r.user();
            return taskData();
        });
        ApiServer.route("beans/record.json", Extras::beanRecords);
        ApiServer.route("beans/person_center.json", r -> {
            long me = r.userId();
            JsonObject data = new JsonObject();
            data.addProperty("earn_bean_count", sum(me, 0));
            data.addProperty("consume_bean_count", sum(me, 1));
            data.addProperty("bean_count", sum(me, 0) - sum(me, 1));
            // The tasks I have done (daily ones today) and the days I signed in (task 1) in a row,
            // up to today or yesterday.
            JsonArray done = new JsonArray();
            for (JsonObject t : State.table(TASKS).values()) {
                long id = State.lng(t, "id");
                if (State.first(BEANS, b -> State.lng(b, "user_id") == me && State.lng(b, "bean_type") == 0 && State.lng(b, "task_bean_id") == id
                        && (State.lng(t, "unique_flag") == 1 || State.today().equals(State.day(State.str(b, "created_at"))))) != null) {
                    done.add(id);
                }
            }
            data.add("complete_task", done);
            java.util.Set<String> signed = new java.util.HashSet<>();
            for (JsonObject b : State.rows(BEANS, x -> State.lng(x, "user_id") == me && State.lng(x, "task_bean_id") == 1)) {
                signed.add(State.day(State.str(b, "created_at")));
            }
            java.time.LocalDate day = java.time.LocalDate.now();
            if (!signed.contains(day.toString())) {
                day = day.minusDays(1);
            }
            int count = 0;
            for (; signed.contains(day.toString()); day = day.minusDays(1)) {
                count++;
            }
            data.addProperty("sign_count", count);
            return data;
        });
        ApiServer.route("beans/earn_consume.json", Extras::earnConsume);
    }

    // ---- girths ----

    private static JsonObject girth(long userId, String day) {
        return State.first(GIRTH_TABLE, g -> State.lng(g, "user_id") == userId && day.equals(State.str(g, "record_time")));
    }

    /** The girths sent (any of the six names) are stored for the day of "time" (today without it). */
    private static JsonElement saveGirth(Req r) {
        long me = r.userId();
        String day = State.day(r.str("time", r.str("record_time", State.today())));
        JsonObject g = girth(me, day);
        if (g == null) {
            g = new JsonObject();
            g.addProperty("user_id", me);
            g.addProperty("record_time", day);
            State.insert(GIRTH_TABLE, g, null);
        }
        boolean any = false;
        for (String k : GIRTHS) {
            if (r.dbl(k, 0) > 0) {
                g.addProperty(k, r.dbl(k, 0));
                any = true;
            } else if (r.has(k)) { // the app sends 0 for a girth left out (or deleted): none that day
                g.remove(k);
            }
        }
        if (!any) {
            throw ApiError.params("请输入围度");
        }
        if (r.dbl("waistline", 0) > 0) {
            r.user().addProperty("waistline", r.dbl("waistline", 0));
        }
        if (r.dbl("hip", 0) > 0) {
            r.user().addProperty("hip", r.dbl("hip", 0));
        }
        return null;
    }

    private static JsonElement girthList(Req r) {
        JsonObject me = r.user();
        java.util.List<JsonObject> rows = State.rows(GIRTH_TABLE, State.eq("user_id", State.lng(me, "id")));
        rows.sort((a, b) -> State.str(a, "record_time").compareTo(State.str(b, "record_time")));
        JsonObject data = new JsonObject();
        for (String k : GIRTHS) {
            JsonArray a = new JsonArray();
            for (JsonObject g : rows) {
                if (g.has(k)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("record_time", State.str(g, "record_time"));
                    o.addProperty("value", State.dbl(g, k));
                    o.addProperty("height", State.dbl(me, "height"));
                    o.addProperty("hip", g.has("hip") ? State.dbl(g, "hip") : State.dbl(me, "hip"));
                    a.add(o);
                }
            }
            data.add(k + "_ary", a);
        }
        return data;
    }

    // ---- addresses ----

    private static JsonObject address(Req r) {
        JsonObject a = State.row(ADDRESSES, r.lng("address_id", 0));
        if (a == null || State.lng(a, "user_id") != r.userId()) {
            throw ApiError.notFound("地址不存在");
        }
        return a;
    }

    /** Adds (no address_id) or edits an address; is_default 1 makes it the only default one. */
    private static JsonElement saveAddress(Req r) {
        long me = r.userId();
        JsonObject a;
        if (r.has("address_id")) {
            a = address(r);
        } else {
            a = new JsonObject();
            a.addProperty("user_id", me);
            a.addProperty("created_at", State.now());
            State.insert(ADDRESSES, a, "address_id");
        }
        for (String k : new String[]{"contact_name", "contact_phone", "province", "city", "area", "street", "qq", "zip_code"}) {
            a.addProperty(k, r.str(k, State.str(a, k) == null ? "" : State.str(a, k)));
        }
        int isDefault = r.integer("is_default", 0);
        if (isDefault == 1 || State.rows(ADDRESSES, State.eq("user_id", me)).size() == 1) {
            for (JsonObject other : State.rows(ADDRESSES, State.eq("user_id", me))) {
                other.addProperty("is_default", 0);
            }
            isDefault = 1;
        }
        a.addProperty("is_default", isDefault);
        return null;
    }

    // ---- beans ----

    private static void task(long id, int group, int kind, String name, int beans, String content, int unique) {
        JsonObject t = new JsonObject();
        t.addProperty("task_group", group);
        t.addProperty("task_kind", kind);
        t.addProperty("name", name);
        t.addProperty("bean_count", beans);
        t.addProperty("content", content);
        t.addProperty("android_icon", "");
        t.addProperty("android_c_icon", "");
        t.addProperty("unique_flag", unique);
        t.addProperty("updated_at", State.now());
        t.addProperty("id", id);
        t.addProperty("data_id", id);
        State.table(TASKS).put(id, t);
    }

    /** tasks{"0":{"0".."4":[task]},"1":{"4":[task]}} with max_updated_at (also in the login answer). */
    static JsonObject taskData() {
        JsonObject tasks = new JsonObject();
        String max = "";
        for (int group = 0; group <= 1; group++) {
            JsonObject byKind = new JsonObject();
            for (int kind = group == 0 ? 0 : 4; kind <= 4; kind++) {
                JsonArray a = new JsonArray();
                for (JsonObject t : State.table(TASKS).values()) {
                    if (State.lng(t, "task_group") == group && State.lng(t, "task_kind") == kind) {
                        a.add(State.pick(t, "data_id", "name", "bean_count", "content", "android_icon", "android_c_icon", "unique_flag"));
                        max = State.str(t, "updated_at").compareTo(max) > 0 ? State.str(t, "updated_at") : max;
                    }
                }
                byKind.add(String.valueOf(kind), a);
            }
            tasks.add(String.valueOf(group), byKind);
        }
        JsonObject data = new JsonObject();
        data.add("tasks", tasks);
        data.addProperty("max_updated_at", max);
        return data;
    }

    /** Beans earned (type 0) or spent (type 1). */
    static long sum(long userId, int type) {
        long s = 0;
        for (JsonObject b : State.rows(BEANS, x -> State.lng(x, "user_id") == userId && State.lng(x, "bean_type") == type)) {
            s += State.lng(b, "bean_count");
        }
        return s;
    }

    private static JsonElement beanRecords(Req r) {
        long me = r.userId();
        int type = r.integer("bean_type", 0);
        String before = r.str("last_updated_at", "");
        java.util.List<JsonObject> rows = State.rows(BEANS, x -> State.lng(x, "user_id") == me
                && State.lng(x, "bean_type") == type && (before.isEmpty() || State.str(x, "created_at").compareTo(before) < 0));
        java.util.Collections.reverse(rows);
        JsonArray a = new JsonArray();
        for (JsonObject b : rows.subList(0, Math.min(20, rows.size()))) {
            JsonObject o = State.pick(b, "task_bean_id", "bean_count", "created_at");
            o.addProperty("updated_at", State.str(b, "created_at"));
            a.add(o);
        }
        return State.named("user_bean", a);
    }

    private static JsonObject record(long userId, int type, long taskId, long associateId, long count) {
        JsonObject b = new JsonObject();
        b.addProperty("user_id", userId);
        b.addProperty("bean_type", type);
        b.addProperty("task_bean_id", taskId);
        b.addProperty("associate_id", associateId);
        b.addProperty("bean_count", count);
        b.addProperty("created_at", State.now());
        return State.insert(BEANS, b, null);
    }

    /**
     * Spends beans on a theme colour (task_bean_id or associate_id naming a colour: its price, if
     * the balance covers it) or earns the beans of a task (sign-in once a day, unique tasks once).
     */
    private static JsonElement earnConsume(Req r) {
        long me = r.userId();
        long balance = sum(me, 0) - sum(me, 1);
        JsonObject color = State.row(Settings.COLORS, r.lng("task_bean_id", 0));
        if (color == null) {
            color = State.row(Settings.COLORS, r.lng("associate_id", 0));
        }
        JsonObject data = new JsonObject();
        if (color != null) {
            long colorId = State.lng(color, "id");
            if (State.first(Settings.OWNED_COLORS, c -> State.lng(c, "user_id") == me && State.lng(c, "color_id") == colorId) != null) {
                throw ApiError.params("已兑换该主题色");
            }
            long price = State.lng(color, "bean_count");
            if (balance < price) {
                throw ApiError.params("运动豆不足");
            }
            JsonObject task = State.first(TASKS, t -> State.lng(t, "task_group") == 1);
            record(me, 1, task == null ? 0 : State.lng(task, "id"), colorId, price);
            JsonObject owned = new JsonObject();
            owned.addProperty("user_id", me);
            owned.addProperty("color_id", colorId);
            State.insert(Settings.OWNED_COLORS, owned, null);
            data.addProperty("bean_count", balance - price);
            return data;
        }
        JsonObject task = State.need(TASKS, r.lng("task_bean_id", 0), "任务");
        long taskId = State.lng(task, "id");
        if (State.lng(task, "task_group") != 0) {
            throw ApiError.params("任务错误");
        }
        boolean done = State.first(BEANS, b -> State.lng(b, "user_id") == me && State.lng(b, "task_bean_id") == taskId
                && (State.lng(task, "unique_flag") == 1 || State.today().equals(State.day(State.str(b, "created_at"))))) != null;
        if (done) {
            throw ApiError.params(State.lng(task, "unique_flag") == 1 ? "任务已完成" : "今天已经完成了");
        }
        record(me, 0, taskId, r.lng("associate_id", 0), State.lng(task, "bean_count"));
        data.addProperty("bean_count", balance + State.lng(task, "bean_count"));
        return data;
    }
}
