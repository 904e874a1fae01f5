package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Replacement REST server, foods and sports: the catalogue (categories, foods, dishes, sports, plus
 * the items users upload), search, collects, the quick-add history, and the day records of the
 * diet/exercise diary (one record per user and day; items under the eight codes breakfast ...
 * supper, aerobic, anaerobic), with day and month totals.
 */
final class Foods {
    static final String[] CODES = {"breakfast", "morning_tea", "lunch", "afternoon_tea", "dinner", "supper", "aerobic", "anaerobic"};
    private static final String CATEGORIES = "food_categories";
    private static final String ITEMS = "food_items";
    private static final String DAYS = "day_records";
    private static final String RECORDS = "record_items";
    private static final String HISTORY = "quick_items";
    private static final String COLLECTS = "collects";
    private static final int PAGE = 20;

    private Foods() {
    }

    static void register() {
        seed();
        ApiServer.route("foods_and_sports/day_records.json", Foods::day);
        ApiServer.route("foods_and_sports/month_records.json", Foods::month);
        ApiServer.route("foods/first_query.json", r -> {
            JsonObject data = new JsonObject();
            data.add("single_food", categories("food"));
            data.add("cooked_food", categories("menu"));
            data.add("collects", page(r, collectedItems(r.userId(), false), r.userId())); // the favourites themselves
            return data;
        });
        ApiServer.route("sports/first_query.json", r -> {
            JsonObject data = new JsonObject();
            data.add("sport", categories("sport"));
            data.add("collects", page(r, collectedItems(r.userId(), true), r.userId()));
            return data;
        });
        ApiServer.route("foods/second_query_food.json", r -> byCategory(r, "food", "foods"));
        ApiServer.route("foods/second_query_dish.json", r -> byCategory(r, "menu", "foods"));
        ApiServer.route("sports/second_query.json", r -> byCategory(r, "sport", "sports"));
        ApiServer.route("foods/search.json", r -> search(r, false));
        ApiServer.route("sports/search.json", r -> search(r, true));
        ApiServer.route("foods/quick_list.json", r -> history(r, false));
        ApiServer.route("sports/quick_list.json", r -> history(r, true));
        ApiServer.route("foods/collects.json", r -> collects(r, false));
        ApiServer.route("sports/collects.json", r -> collects(r, true));
        ApiServer.route("foods/collect.json", r -> collect(r, r.lng("food_id", 0)));
        ApiServer.route("sports/collect.json", r -> collect(r, r.lng("sport_id", 0)));
        ApiServer.route("foods/food_category.json", r -> State.named("food_category", categories("food")));
        ApiServer.route("foods/menu_category.json", r -> State.named("menu_category", categories("menu")));
        ApiServer.route("sports/exercise_category.json", r -> State.named("exercise_category", categories("sport")));
        ApiServer.route("foods/upload_food.json", r -> upload(r, "food", "food_history_id", "food_category_id"));
        ApiServer.route("foods/upload_menu.json", r -> upload(r, "menu", "food_history_id", "menu_category_id"));
        ApiServer.route("sports/upload_sport.json", r -> upload(r, "sport", "sport_history_id", "exercise_category_id"));
        ApiServer.route("foods/upload_check_status.json", r -> {
            JsonObject entry = ownEntry(r, r.lng("record_id", 0)); // the app asks by its quick-add entry
            JsonObject item = State.need(ITEMS, entry != null ? State.lng(entry, "food_id") : r.lng("record_id", 0), "食物");
            if (State.lng(item, "owner_id") != r.userId()) {
                throw ApiError.notFound("食物不存在");
            }
            return State.pick(item, "check_status", "check_demo");
        });
        ApiServer.route("foods_and_sports/add_multiple_food.json", r -> addMultiple(r, r.need("food_params")));
        ApiServer.route("foods_and_sports/add_multiple_sport.json", r -> addMultiple(r, r.need("sport_params")));
        ApiServer.route("foods/update_quick.json", r -> updateHistory(r, r.need("food_history_params"), false));
        ApiServer.route("sports/update_quick.json", r -> updateHistory(r, r.need("sport_history_params"), true));
        ApiServer.route("foods/delete_quick.json", r -> {
            long me = r.userId();
            for (String name : r.need("names").split(",")) {
                State.table(HISTORY).values().removeIf(h -> State.lng(h, "user_id") == me && name.trim().equals(State.str(h, "name")));
            }
            return null;
        });
        ApiServer.route("foods_and_sports/add_food.json", r -> addOne(r, false));
        ApiServer.route("foods_and_sports/add_sport.json", r -> addOne(r, true));
        ApiServer.route("foods_and_sports/update_food.json", Foods::updateRecord);
        ApiServer.route("foods_and_sports/update_sport.json", Foods::updateRecord);
        ApiServer.route("foods_and_sports/delete_food.json", r -> deleteRecords(r, r.need("data_id")));
        ApiServer.route("foods_and_sports/delete_sport.json", r -> deleteRecords(r, r.need("data_id")));
        ApiServer.route("foods_and_sports/delete_multiple_food.json", r -> deleteRecords(r, r.need("ids")));
        ApiServer.route("foods_and_sports/delete_multiple_sport.json", r -> deleteRecords(r, r.need("ids")));
        ApiServer.route("foods_and_sports/day_start.json", r -> {
            JsonObject day = dayRecord(r.userId(), r.str("current_date", State.today()), true);
            JsonObject data = new JsonObject();
            data.addProperty("food_sport_record_id", State.lng(day, "id"));
            return data;
        });
        ApiServer.route("foods_and_sports/manage_food_list.json", r -> manage(r, false));
        ApiServer.route("foods_and_sports/manage_sport_list.json", r -> manage(r, true));
    }

    // ---- catalogue ----

    private static void seed() {
        long grain = category("food", "谷薯类");
        long meat = category("food", "肉蛋奶");
        long fruit = category("food", "蔬菜水果");
        long home = category("menu", "家常菜");
        long aerobic = category("sport", "有氧运动");
        long strength = category("sport", "力量训练");
        item("food", grain, "米饭", 116, 100, 1);
        item("food", grain, "全麦面包", 246, 100, 1);
        item("food", meat, "鸡蛋", 144, 100, 1);
        item("food", meat, "牛奶", 54, 100, 1);
        item("food", fruit, "苹果", 53, 100, 1);
        item("food", fruit, "西兰花", 36, 100, 1);
        item("menu", home, "西红柿炒鸡蛋", 86, 100, 2);
        item("menu", home, "宫保鸡丁", 197, 100, 3);
        // a sport's per_calorie is burned in its per_duration of 60 minutes (the app reads kcal/60分钟)
        item("sport", aerobic, "跑步", 300, 60, 1);
        item("sport", aerobic, "快走", 120, 60, 1);
        item("sport", strength, "俯卧撑", 100, 60, 1);
    }

    private static long category(String kind, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("kind", kind);
        c.addProperty("name", name);
        c.addProperty("local_image", "");
        c.addProperty("remote_image", "");
        return State.lng(State.insert(CATEGORIES, c, "category_id"), "id");
    }

    private static JsonObject item(String kind, long categoryId, String name, double perCalorie, double perIntake, int health) {
        JsonObject f = new JsonObject();
        f.addProperty("kind", kind);
        f.addProperty("category_id", categoryId);
        f.addProperty("name", name);
        f.addProperty("per_calorie", perCalorie);
        f.addProperty(kind.equals("sport") ? "per_duration" : "per_intake", perIntake);
        f.addProperty("health_type", health);
        f.addProperty("description", "");
        f.addProperty("remote_image", "");
        f.addProperty("local_image", "");
        f.addProperty("food_practice", "");
        f.add("unit_type", new JsonArray());
        f.addProperty("user_show_flag", 1);
        f.addProperty("user_account_name", "");
        f.addProperty("check_status", 1);
        f.add("nutritions", new JsonArray());
        f.add("food_materials", new JsonArray());
        return State.insert(ITEMS, f, null);
    }

    private static JsonArray categories(String kind) {
        JsonArray a = new JsonArray();
        for (JsonObject c : State.rows(CATEGORIES, State.eq("kind", kind))) {
            a.add(State.pick(c, "category_id", "name", "local_image", "remote_image"));
        }
        return a;
    }

    private static boolean collected(long userId, long itemId) {
        return State.first(COLLECTS, c -> State.lng(c, "user_id") == userId && State.lng(c, "item_id") == itemId) != null;
    }

    /** A catalogue item in the app's FOOD keys (food_id, or sport_id as well for sports). */
    private static JsonObject itemOut(JsonObject f, long userId) {
        JsonObject o = f.deepCopy();
        o.remove("id");
        o.remove("owner_id");
        long id = State.lng(f, "id");
        o.addProperty("food_id", id);
        boolean sport = "sport".equals(State.str(f, "kind"));
        if (sport) {
            o.addProperty("sport_id", id);
            o.addProperty("sport_type", 2); // the app reads it as the food type (2: sport)
            o.addProperty("per_intake", State.dbl(f, "per_duration"));
        }
        o.addProperty("food_type", sport ? 2 : "menu".equals(State.str(f, "kind")) ? 1 : 0);
        o.addProperty("collect_flag", collected(userId, id) ? 1 : 0);
        o.remove("kind");
        return o;
    }

    private static JsonArray page(Req r, List<JsonObject> items, long userId) {
        int page = Math.max(1, r.integer("page", 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(items.size(), page * PAGE); i++) {
            a.add(itemOut(items.get(i), userId));
        }
        return a;
    }

    /** Items a user may see: the public ones and the user's own uploads. */
    private static boolean visible(JsonObject f, long userId) {
        return State.lng(f, "owner_id") == 0 || State.lng(f, "owner_id") == userId;
    }

    /**
     * The items of a category: category_id is the category's id, or (as the first-query screens
     * send it) its one-based position in the kind's category list.
     */
    private static JsonElement byCategory(Req r, String kind, String key) {
        long me = r.userId();
        long asked = r.lng("category_id", 0);
        List<JsonObject> kinds = State.rows(CATEGORIES, State.eq("kind", kind));
        long category = State.row(CATEGORIES, asked) == null && asked >= 1 && asked <= kinds.size()
                ? State.lng(kinds.get((int) asked - 1), "id") : asked;
        return State.named(key, page(r, State.rows(ITEMS, f -> kind.equals(State.str(f, "kind"))
                && State.lng(f, "category_id") == category && visible(f, me)), me));
    }

    private static JsonElement search(Req r, boolean sport) {
        long me = r.userId();
        String content = r.need("content");
        return State.named(sport ? "sports" : "foods", page(r, State.rows(ITEMS, f -> sport == "sport".equals(State.str(f, "kind"))
                && State.str(f, "name").contains(content) && visible(f, me)), me));
    }

    private static JsonElement collect(Req r, long itemId) {
        long me = r.userId();
        State.need(ITEMS, itemId, "食物");
        if (!State.table(COLLECTS).values().removeIf(c -> State.lng(c, "user_id") == me && State.lng(c, "item_id") == itemId)) {
            JsonObject c = new JsonObject();
            c.addProperty("user_id", me);
            c.addProperty("item_id", itemId);
            State.insert(COLLECTS, c, null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("collect_flag", collected(me, itemId) ? 1 : 0);
        return data;
    }

    private static List<JsonObject> collectedItems(long me, boolean sport) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : State.rows(COLLECTS, State.eq("user_id", me))) {
            JsonObject f = State.row(ITEMS, State.lng(c, "item_id"));
            if (f != null && sport == "sport".equals(State.str(f, "kind"))) {
                out.add(f);
            }
        }
        return out;
    }

    private static JsonElement collects(Req r, boolean sport) {
        long me = r.userId();
        return State.named("collects", page(r, collectedItems(me, sport), me));
    }

    /** The caller's quick-add entry of that id, or null. */
    private static JsonObject ownEntry(Req r, long id) {
        JsonObject h = State.row(HISTORY, id);
        return h != null && State.lng(h, "user_id") == r.userId() ? h : null;
    }

    /**
     * A user's own food, dish or sport; it waits for review (check_status 0) and is the user's only.
     * idKey names the quick-add entry uploaded: it then lists the item (upload_flag 1).
     */
    private static JsonElement upload(Req r, String kind, String idKey, String categoryKey) {
        long me = r.userId();
        JsonObject entry = ownEntry(r, r.lng(idKey, 0));
        JsonObject f = entry != null ? State.row(ITEMS, State.lng(entry, "food_id")) : null;
        if (f == null || State.lng(f, "owner_id") != me) {
            f = item(kind, r.lng(categoryKey, 0), r.need("name"), 0, "sport".equals(kind) ? 60 : 100, 1);
            f.addProperty("owner_id", me);
        }
        if (entry != null) {
            entry.addProperty("food_id", State.lng(f, "id"));
        }
        f.addProperty("name", r.need("name"));
        f.addProperty("category_id", r.lng(categoryKey, State.lng(f, "category_id")));
        f.addProperty("per_calorie", r.dbl("per_calorie", 0));
        f.addProperty("health_type", r.integer("health_type", 1));
        f.addProperty("description", r.str("description", ""));
        f.addProperty("local_image", r.str("local_image", ""));
        f.addProperty("remote_image", r.str("local_image", ""));
        f.addProperty("user_show_flag", r.integer("user_show_flag", 0));
        f.addProperty("food_practice", r.str("food_practice", ""));
        f.addProperty("user_account_name", State.str(r.user(), "account_name"));
        if (r.has("nutrition")) {
            JsonArray nutritions = State.json(r.str("nutrition")).getAsJsonArray();
            for (JsonElement n : nutritions) { // a nutrient left blank is stored as an empty value
                if (!n.getAsJsonObject().has("value")) {
                    n.getAsJsonObject().addProperty("value", "");
                }
            }
            f.add("nutritions", nutritions);
        }
        if (r.has("menu_materials")) {
            f.add("food_materials", State.json(r.str("menu_materials")));
        }
        f.addProperty("check_status", 0);
        f.addProperty("check_demo", "审核中");
        JsonObject data = new JsonObject();
        data.addProperty("record_id", State.lng(f, "id"));
        return data;
    }

    // ---- day records ----

    /** The user's record of a day (yyyy-MM-dd); made when create is set. */
    static JsonObject dayRecord(long userId, String date, boolean create) {
        String day = State.day(date);
        JsonObject d = State.first(DAYS, x -> State.lng(x, "user_id") == userId && day.equals(State.str(x, "current_date")));
        if (d == null && create) {
            d = new JsonObject();
            d.addProperty("user_id", userId);
            d.addProperty("current_date", day);
            JsonObject previous = null;
            for (JsonObject x : State.rows(DAYS, State.eq("user_id", userId))) {
                previous = x;
            }
            d.addProperty("basic_calorie", previous == null ? 1800 : State.dbl(previous, "basic_calorie"));
            State.insert(DAYS, d, null);
        }
        return d;
    }

    private static boolean isSport(String code) {
        return "aerobic".equals(code) || "anaerobic".equals(code);
    }

    /** Total calories of a day's food (or sport) items. */
    /** What a day's records hold for one meal or sport code (breakfast ... anaerobic). */
    static double mealTotal(JsonObject day, String code) {
        double sum = 0;
        for (JsonObject it : State.rows(RECORDS, State.eq("record_id", State.lng(day, "id")))) {
            if (code.equals(State.str(it, "code"))) {
                sum += State.dbl(it, "calorie");
            }
        }
        return sum;
    }

    static double total(JsonObject day, boolean sport) {
        double sum = 0;
        for (JsonObject it : State.rows(RECORDS, State.eq("record_id", State.lng(day, "id")))) {
            if (sport == isSport(State.str(it, "code"))) {
                sum += State.dbl(it, "calorie");
            }
        }
        return sum;
    }

    private static JsonObject ownDay(Req r, long id) {
        JsonObject d = State.row(DAYS, id);
        if (d == null || State.lng(d, "user_id") != r.userId()) {
            throw ApiError.notFound("记录不存在");
        }
        return d;
    }

    /** A recorded item in FOOD keys: the catalogue item's fields plus data_id, intake_value, calorie, code. */
    private static JsonObject recordOut(JsonObject it, long userId) {
        JsonObject f = State.row(ITEMS, State.lng(it, "food_id"));
        JsonObject o = f != null ? itemOut(f, userId) : new JsonObject();
        if (f == null) {
            o.addProperty("food_id", 0);
            o.addProperty("food_type", isSport(State.str(it, "code")) ? 2 : 0);
            o.addProperty("collect_flag", 0);
            o.addProperty("health_type", 0);
            o.addProperty("per_calorie", 0);
            o.addProperty("per_intake", 0);
            for (String k : new String[]{"remote_image", "description", "local_image", "user_account_name"}) {
                o.addProperty(k, "");
            }
            o.addProperty("user_show_flag", 1);
        }
        o.addProperty("name", State.str(it, "name"));
        o.addProperty("data_id", State.lng(it, "id"));
        o.addProperty("id", State.lng(it, "id"));
        o.addProperty("intake_value", State.dbl(it, "intake_value"));
        o.addProperty("calorie", State.dbl(it, "calorie"));
        o.addProperty("code", State.str(it, "code"));
        o.addProperty("demo", State.str(it, "demo") == null ? "" : State.str(it, "demo"));
        o.addProperty("image_url", State.str(it, "image_url") == null ? "" : State.str(it, "image_url"));
        return o;
    }

    /** A day's records, one list per code (breakfast ... anaerobic). */
    static JsonArray foods(JsonObject day, long me) {
        JsonArray foods = new JsonArray();
        for (String code : CODES) {
            JsonArray list = new JsonArray();
            for (JsonObject it : State.rows(RECORDS, x -> State.lng(x, "record_id") == State.lng(day, "id")
                    && code.equals(State.str(x, "code")))) {
                list.add(recordOut(it, me));
            }
            foods.add(list);
        }
        return foods;
    }

    private static JsonElement day(Req r) {
        long me = r.userId();
        String date = State.day(r.str("current_date", State.today()));
        if (r.has("direction")) { // 0 the day before, 1 the day after
            date = java.time.LocalDate.parse(date).plusDays(r.integer("direction", 0) == 0 ? -1 : 1).toString();
        }
        JsonObject day = dayRecord(me, date, true);
        if (r.has("basic_calorie")) {
            day.addProperty("basic_calorie", r.dbl("basic_calorie", 0));
            day.addProperty("intake_class_id", r.lng("intake_class_id", 0));
        }
        if (r.has("consume_calorie")) {
            day.addProperty("consume_calorie", r.dbl("consume_calorie", 0));
            day.addProperty("consume_class_id", r.lng("consume_class_id", 0));
        }
        JsonArray foods = foods(day, me);
        String first = date;
        for (JsonObject d : State.rows(DAYS, State.eq("user_id", me))) {
            if (State.str(d, "current_date").compareTo(first) < 0) {
                first = State.str(d, "current_date");
            }
        }
        JsonObject weight = null;
        for (JsonObject m : Measurements.rowsOf(me, m -> true)) {
            if (State.day(State.str(m, "local_updated_at")).compareTo(State.str(day, "current_date")) <= 0) {
                weight = m;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("food_sport_record_id", State.lng(day, "id"));
        data.addProperty("basic_calorie", (long) State.dbl(day, "basic_calorie"));
        data.addProperty("total_intake_calorie", (long) total(day, false));
        data.addProperty("total_consume_calorie", (long) total(day, true));
        data.addProperty("weight", weight == null ? 0 : State.dbl(weight, "weight"));
        data.addProperty("current_date", State.str(day, "current_date"));
        data.addProperty("first_current_date", first);
        data.add("foods", foods);
        return data;
    }

    private static JsonElement month(Req r) {
        long me = r.userId();
        String month = r.need("current_month");
        JsonArray a = new JsonArray();
        List<JsonObject> days = State.rows(DAYS, x -> State.lng(x, "user_id") == me && State.str(x, "current_date").startsWith(month));
        days.sort(java.util.Comparator.comparing(x -> State.str(x, "current_date"))); // the calendar reads the days in date order
        for (JsonObject d : days) {
            JsonObject o = new JsonObject();
            o.addProperty("basic_calorie", (long) State.dbl(d, "basic_calorie"));
            o.addProperty("total_intake_calorie", (long) total(d, false));
            o.addProperty("total_consume_calorie", (long) total(d, true));
            o.addProperty("current_date", State.str(d, "current_date"));
            a.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("datas_length", a.size());
        data.add("month_datas", a);
        return data;
    }

    /** Stores one recorded item and remembers it in the user's quick-add history. */
    private static JsonObject addItem(Req r, JsonObject day, JsonObject p) {
        long me = r.userId();
        String code = State.str(p, "code");
        if (code == null || !java.util.Arrays.asList(CODES).contains(code)) {
            throw ApiError.params("分类错误");
        }
        JsonObject it = new JsonObject();
        it.addProperty("record_id", State.lng(day, "id"));
        it.addProperty("user_id", me);
        it.addProperty("code", code);
        long foodId = State.lng(p, "food_id") != 0 ? State.lng(p, "food_id") : State.lng(p, "sport_id");
        it.addProperty("food_id", foodId);
        it.addProperty("food_type", State.lng(p, "food_type"));
        String name = State.str(p, "name");
        JsonObject f = State.row(ITEMS, foodId);
        it.addProperty("name", name != null ? name : f != null ? State.str(f, "name") : "");
        it.addProperty("calorie", State.dbl(p, "calorie"));
        it.addProperty("intake_value", State.dbl(p, "intake_value"));
        it.addProperty("demo", State.str(p, "demo") == null ? "" : State.str(p, "demo"));
        it.addProperty("image_url", State.str(p, "image_url") == null ? "" : State.str(p, "image_url"));
        it.addProperty("duration_value", State.str(p, "duration_value") == null ? "" : State.str(p, "duration_value"));
        State.insert(RECORDS, it, null);
        final String n = State.str(it, "name");
        final double cal = State.dbl(it, "calorie");
        java.util.function.Predicate<JsonObject> sameName = x -> State.lng(x, "user_id") == me && n.equals(State.str(x, "name"));
        // the app sends no entry id: of two same-name entries, the one with this calorie is meant
        JsonObject h = State.first(HISTORY, sameName.and(x -> State.dbl(x, "calorie") == cal));
        if (h == null) {
            h = State.first(HISTORY, sameName);
        }
        if (h == null) { // a same-name entry keeps its id (the app caches the list by id) and is updated in place
            h = State.pick(it, "user_id", "code", "food_id", "food_type", "name", "calorie", "image_url");
            h.addProperty("sport", isSport(code));
            State.insert(HISTORY, h, null);
        }
        for (String k : new String[]{"code", "calorie", "image_url"}) {
            h.add(k, it.get(k));
        }
        return it;
    }

    private static JsonElement addMultiple(Req r, String json) {
        JsonObject day = ownDay(r, r.lng("food_sport_record_id", 0));
        JsonArray ids = new JsonArray();
        for (JsonElement e : State.json(json).getAsJsonArray()) {
            ids.add(State.lng(addItem(r, day, e.getAsJsonObject()), "id"));
        }
        return State.named("data_id_ary", ids);
    }

    private static JsonElement addOne(Req r, boolean sport) {
        JsonObject day = ownDay(r, r.lng("food_sport_record_id", 0));
        JsonObject p = new JsonObject();
        for (String k : r.params.keySet()) {
            p.addProperty(k, r.str(k));
        }
        if (!p.has("code")) {
            p.addProperty("code", sport ? "aerobic" : "breakfast");
        }
        JsonObject data = new JsonObject();
        data.addProperty("data_id", State.lng(addItem(r, day, p), "id"));
        return data;
    }

    private static JsonObject ownRecord(Req r, long id) {
        JsonObject it = State.row(RECORDS, id);
        if (it == null || State.lng(it, "user_id") != r.userId()) {
            throw ApiError.notFound("记录不存在");
        }
        return it;
    }

    private static JsonElement updateRecord(Req r) {
        JsonObject it = ownRecord(r, r.lng("data_id", 0));
        for (String k : new String[]{"name", "demo", "image_url", "duration_value"}) {
            if (r.str(k) != null) {
                it.addProperty(k, r.str(k));
            }
        }
        if (r.has("code")) {
            it.addProperty("code", r.str("code"));
        }
        if (r.has("calorie")) {
            it.addProperty("calorie", r.dbl("calorie", 0));
        }
        if (r.has("intake_value")) {
            it.addProperty("intake_value", r.dbl("intake_value", 0));
        }
        JsonArray ids = new JsonArray();
        ids.add(State.lng(it, "id"));
        return State.named("data_id_ary", ids);
    }

    private static JsonElement deleteRecords(Req r, String ids) {
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                State.table(RECORDS).remove(State.lng(ownRecord(r, Long.parseLong(id.trim())), "id"));
            }
        }
        return null;
    }

    private static JsonElement history(Req r, boolean sport) {
        long me = r.userId();
        List<JsonObject> rows = State.rows(HISTORY, h -> State.lng(h, "user_id") == me
                && sport == Boolean.parseBoolean(State.str(h, "sport")));
        java.util.Collections.reverse(rows);
        int page = Math.max(1, r.integer("page", 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            JsonObject h = rows.get(i);
            JsonObject f = State.row(ITEMS, State.lng(h, "food_id"));
            JsonObject o = f != null ? itemOut(f, me) : new JsonObject();
            o.addProperty("id", State.lng(h, "id"));
            o.addProperty("name", State.str(h, "name"));
            o.addProperty("calorie", State.dbl(h, "calorie"));
            o.addProperty("code", State.str(h, "code"));
            o.addProperty("upload_flag", f != null && State.lng(f, "owner_id") == me ? 1 : 0);
            o.addProperty("check_status", f == null ? 1 : State.lng(f, "check_status"));
            if (f == null) {
                o.addProperty("food_id", 0);
                o.addProperty("food_type", sport ? 2 : 0);
            }
            a.add(o);
        }
        return State.named("history_ary", a);
    }

    /** [{id?, name, code, calorie}]: edits quick-add entries (by id) or adds new ones. */
    private static JsonElement updateHistory(Req r, String json, boolean sport) {
        long me = r.userId();
        JsonArray ids = new JsonArray();
        for (JsonElement e : State.json(json).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject h = State.row(HISTORY, State.lng(p, "id"));
            if (h == null || State.lng(h, "user_id") != me) {
                h = new JsonObject();
                h.addProperty("user_id", me);
                h.addProperty("food_id", 0);
                h.addProperty("sport", sport);
                State.insert(HISTORY, h, null);
            }
            h.addProperty("name", State.str(p, "name"));
            h.addProperty("code", State.str(p, "code"));
            h.addProperty("calorie", State.dbl(p, "calorie"));
            ids.add(State.lng(h, "id"));
        }
        JsonObject data = new JsonObject();
        data.add("data_id_ary", ids); // the quick-add screen takes the first as the new item's id
        return data;
    }

    /** The photo manager: food_ary has the six meals, sport_ary the two sport codes, with FoodData/SportData keys (empty for a day without any). */
    private static JsonElement manage(Req r, boolean sport) {
        long me = r.userId();
        JsonObject day = dayRecord(me, r.str("current_date", State.today()), true);
        JsonArray lists = new JsonArray();
        boolean none = true;
        for (int i = sport ? 6 : 0; i < (sport ? 8 : 6); i++) {
            String code = CODES[i];
            JsonArray list = new JsonArray();
            for (JsonObject it : State.rows(RECORDS, x -> State.lng(x, "record_id") == State.lng(day, "id")
                    && code.equals(State.str(x, "code")))) {
                JsonObject o = new JsonObject();
                if (sport) {
                    o.addProperty("id", State.lng(it, "id"));
                    o.addProperty("calorie", (long) State.dbl(it, "calorie"));
                    o.addProperty("image_url", State.str(it, "image_url"));
                    o.addProperty("sport_id", State.lng(it, "food_id"));
                    o.addProperty("code", code);
                    o.addProperty("duration_value", State.str(it, "duration_value"));
                    o.addProperty("name", State.str(it, "name"));
                } else {
                    o.addProperty("id", State.lng(it, "id"));
                    o.addProperty("calorie", (long) State.dbl(it, "calorie"));
                    o.addProperty("demo", State.str(it, "demo"));
                    o.addProperty("image_url", State.str(it, "image_url"));
                    o.addProperty("food_id", State.lng(it, "food_id"));
                    o.addProperty("food_type", State.lng(it, "food_type"));
                    o.addProperty("code", code);
                    o.addProperty("name", State.str(it, "name"));
                }
                list.add(o);
            }
            none &= list.size() == 0;
            lists.add(list);
        }
        JsonObject data = new JsonObject();
        data.add(sport ? "sport_ary" : "food_ary", none ? new JsonArray() : lists); // none recorded: no lists, the manager says 暂时没有记录
        data.addProperty(sport ? "consume_calorie" : "intake_calorie", (long) total(day, sport));
        return data;
    }
}
