package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Replacement REST server, the 21-day plan: the plan kinds and professions to choose from, starting
 * a plan from a measurement, the day-by-day steps (expected intake and consumption from the start
 * measurement's BMR, the profession coefficient and the plan's calorie targets; actual values from
 * the diet diary and the day's measurements), cancel, finish and the plan history.
 */
final class Plans {
    static final String USER_PLANS = "user_plans";
    private static final String KINDS = "plan_kinds";
    private static final String PROFESSIONS = "professions";
    static final int DAYS = 21;

    private Plans() {
    }

    static void register() {
        kind("温和减脂", "每天少摄入300千卡，多消耗200千卡", 1.5, 200, 300);
        kind("快速减脂", "每天少摄入500千卡，多消耗300千卡", 2.5, 300, 500);
        profession("轻体力劳动", "办公室工作", 1.3);
        profession("中体力劳动", "学生、司机", 1.5);
        profession("重体力劳动", "建筑、运动员", 1.8);
        ApiServer.route("plans/start_or_calendar.json", Plans::startOrCalendar);
        ApiServer.route("plans/start.json", Plans::start);
        ApiServer.route("plans/save_measurement.json", r -> {
            JsonObject plan = need(r);
            JsonObject m = State.need(Measurements.TABLE, r.lng("measurement_id", 0), "测量数据");
            if (State.lng(m, "user_id") != State.lng(plan, "user_id")) {
                throw ApiError.notFound("测量数据不存在");
            }
            String day = State.day(r.str("created_date", State.str(m, "local_updated_at")));
            for (JsonObject other : Measurements.rowsOf(State.lng(plan, "user_id"), x -> day.equals(State.str(x, "plan_date")))) {
                other.remove("plan_date"); // the chosen reading alone counts for the day
            }
            m.addProperty("plan_date", day);
            return userPlan(plan);
        });
        ApiServer.route("plans/day.json", Plans::dayDetail);
        ApiServer.route("plans/cancel.json", r -> {
            need(r).addProperty("plan_status", 2);
            return null;
        });
        ApiServer.route("plans/finish.json", r -> {
            JsonObject plan = need(r);
            boolean done = position(plan) >= DAYS;
            if (done) {
                plan.addProperty("plan_status", 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("finish_flag", done ? 1 : 0);
            return data;
        });
        ApiServer.route("plans/history.json", r -> {
            long userId = Social.visibleUser(r, r.lng("user_id", 0));
            JsonArray a = new JsonArray();
            for (JsonObject p : State.rows(USER_PLANS, p -> State.lng(p, "user_id") == userId && State.lng(p, "plan_status") != 0)) {
                a.add(total(p));
            }
            return State.named("plan_list", a);
        });
        ApiServer.route("plans/details_step.json", r -> {
            long userId = Social.visibleUser(r, r.lng("user_id", 0));
            JsonObject plan = running(userId);
            if (plan == null) {
                java.util.List<JsonObject> all = State.rows(USER_PLANS, State.eq("user_id", userId));
                if (all.isEmpty()) {
                    throw ApiError.notFound("没有计划");
                }
                plan = all.get(all.size() - 1);
            }
            return total(plan);
        });
    }

    private static void kind(String name, String description, double intent, double calorie, double discrepancy) {
        JsonObject k = new JsonObject();
        k.addProperty("name", name);
        k.addProperty("description", description);
        k.addProperty("intent", intent);
        k.addProperty("calorie", calorie);
        k.addProperty("intake_discrepancy", discrepancy);
        State.insert(KINDS, k, null);
    }

    private static void profession(String name, String description, double coefficient) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("description", description);
        p.addProperty("coefficient", coefficient);
        State.insert(PROFESSIONS, p, null);
    }

    static JsonObject running(long userId) {
        return State.first(USER_PLANS, p -> State.lng(p, "user_id") == userId && State.lng(p, "plan_status") == 0);
    }

    static boolean hasHistory(long userId) {
        return State.first(USER_PLANS, p -> State.lng(p, "user_id") == userId && State.lng(p, "plan_status") != 0) != null;
    }

    private static JsonObject need(Req r) {
        JsonObject plan = running(Social.visibleUser(r, r.lng("user_id", 0)));
        if (plan == null) {
            throw ApiError.notFound("没有进行中的计划");
        }
        return plan;
    }

    /** Day of the plan, 1 on the start day. */
    static int position(JsonObject plan) {
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(State.str(plan, "start_date")), LocalDate.now()) + 1;
    }

    /** A new measurement of a user with a running plan joins the plan; answers whether it did. */
    static boolean addMeasurement(JsonObject m) {
        JsonObject plan = running(State.lng(m, "user_id"));
        if (plan == null || position(plan) > DAYS) {
            return false;
        }
        m.addProperty("plan_date", State.day(State.str(m, "local_updated_at")));
        return true;
    }

    private static JsonObject userPlan(JsonObject plan) {
        return State.named("user_plan", State.pick(plan, "user_id", "plan_id", "profession_id", "measurement_id", "start_date"));
    }

    private static JsonElement startOrCalendar(Req r) {
        long userId = Social.visibleUser(r, r.lng("user_id", 0));
        JsonObject plan = running(userId);
        if (plan != null) {
            return total(plan);
        }
        JsonObject data = new JsonObject();
        data.addProperty("plan_start_date", "");
        JsonArray kinds = new JsonArray();
        for (JsonObject k : State.table(KINDS).values()) {
            kinds.add(k);
        }
        JsonArray professions = new JsonArray();
        for (JsonObject p : State.table(PROFESSIONS).values()) {
            professions.add(p);
        }
        data.add("plan", kinds);
        data.add("profession", professions);
        JsonArray ms = new JsonArray();
        java.util.List<JsonObject> rows = Measurements.rowsOf(userId, m -> true);
        for (int i = rows.size() - 1; i >= Math.max(0, rows.size() - 10); i--) {
            JsonObject o = rows.get(i).deepCopy();
            o.remove("id");
            ms.add(o);
        }
        data.add("measurements", ms);
        return data;
    }

    private static JsonElement start(Req r) {
        long userId = Social.visibleUser(r, r.lng("user_id", 0));
        if (running(userId) != null) {
            throw ApiError.params("已有进行中的计划");
        }
        State.need(KINDS, r.lng("plan_id", 0), "计划");
        State.need(PROFESSIONS, r.lng("profession_id", 0), "职业");
        JsonObject m = State.need(Measurements.TABLE, r.lng("measurement_id", 0), "测量数据");
        if (State.lng(m, "user_id") != userId) {
            throw ApiError.notFound("测量数据不存在");
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("user_id", userId);
        plan.addProperty("plan_id", r.lng("plan_id", 0));
        plan.addProperty("profession_id", r.lng("profession_id", 0));
        plan.addProperty("measurement_id", State.lng(m, "id"));
        plan.addProperty("start_date", State.today());
        plan.addProperty("plan_status", 0);
        State.insert(USER_PLANS, plan, "user_plan_id");
        return userPlan(plan);
    }

    private static JsonObject start(JsonObject plan) {
        return State.row(Measurements.TABLE, State.lng(plan, "measurement_id"));
    }

    /** Expected intake of the plan per day: BMR x profession coefficient - the plan's intake cut. */
    private static double[] targets(JsonObject plan) {
        JsonObject kind = State.row(KINDS, State.lng(plan, "plan_id"));
        JsonObject profession = State.row(PROFESSIONS, State.lng(plan, "profession_id"));
        JsonObject m = start(plan);
        // the app sends the scale's BMR in tens of kcal (it shows and plans with bmr x 10)
        double bmr = m == null || State.dbl(m, "bmr") <= 0 ? 1400 : State.dbl(m, "bmr") * 10;
        double standard = Math.round(bmr * State.dbl(profession, "coefficient"));
        return new double[]{standard, standard - State.dbl(kind, "intake_discrepancy"), State.dbl(kind, "calorie")};
    }

    private static JsonObject dayMeasurement(JsonObject plan, String day) {
        JsonObject found = null;
        for (JsonObject m : Measurements.rowsOf(State.lng(plan, "user_id"), m -> true)) {
            if (day.equals(State.day(State.str(m, "local_updated_at")))
                    && (found == null || !day.equals(State.str(found, "plan_date")) || day.equals(State.str(m, "plan_date")))) {
                found = m; // the last of the day, the one chosen for the plan first
            }
        }
        return found;
    }

    /** The reading a plan day counts: the day's own, else the latest on an earlier plan day, else the start reading. */
    private static JsonObject counted(JsonObject plan, String day) {
        JsonObject weighed = dayMeasurement(plan, day);
        LocalDate startDay = LocalDate.parse(State.str(plan, "start_date"));
        for (LocalDate d = LocalDate.parse(day).minusDays(1); weighed == null && !d.isBefore(startDay); d = d.minusDays(1)) {
            weighed = dayMeasurement(plan, d.toString());
        }
        return weighed == null ? start(plan) : weighed;
    }

    /** TOTAL: the plan with one step per day so far that the plan counts (a reading or a diet record). */
    private static JsonObject total(JsonObject plan) {
        JsonObject kind = State.row(KINDS, State.lng(plan, "plan_id"));
        double[] t = targets(plan);
        JsonObject o = new JsonObject();
        o.addProperty("plan_start_date", State.str(plan, "start_date"));
        o.addProperty("user_plan_id", State.lng(plan, "id"));
        o.addProperty("plan", State.str(kind, "name"));
        o.addProperty("profession", State.str(State.row(PROFESSIONS, State.lng(plan, "profession_id")), "name"));
        o.addProperty("intent_weight", State.dbl(kind, "intent")); // the kg to lose: the app compares the plan's weight drop with it
        JsonArray steps = new JsonArray();
        LocalDate startDay = LocalDate.parse(State.str(plan, "start_date"));
        long userId = State.lng(plan, "user_id");
        for (int i = 1; i <= Math.min(DAYS, position(plan)); i++) {
            String day = startDay.plusDays(i - 1).toString();
            JsonObject record = Foods.dayRecord(userId, day, false);
            if (dayMeasurement(plan, day) == null && record == null) {
                continue; // not carried out: the app reads the missing days as gaps
            }
            JsonObject weighed = counted(plan, day); // a day without a reading: the latest before it, the start reading at the latest
            JsonObject s = new JsonObject();
            s.addProperty("position_of_day", i);
            s.addProperty("weight", State.dbl(weighed, "weight"));
            s.addProperty("bodyfat", State.dbl(weighed, "bodyfat"));
            s.addProperty("standard_intake_value", t[0]);
            s.addProperty("standard_consume_value", t[2]);
            s.addProperty("expect_intake_value", t[1]);
            s.addProperty("expect_consume_value", t[2]);
            s.addProperty("actual_intake_value", record == null ? 0 : Foods.total(record, false));
            s.addProperty("actual_consume_value", record == null ? 0 : Foods.total(record, true));
            steps.add(s);
        }
        o.add("details_step", steps);
        return o;
    }

    /** The plan summary of the measure screen. */
    static JsonObject summary(JsonObject plan) {
        JsonObject kind = State.row(KINDS, State.lng(plan, "plan_id"));
        JsonObject m = start(plan);
        JsonObject last = Measurements.last(State.lng(plan, "user_id"));
        int pos = position(plan);
        JsonObject o = new JsonObject();
        o.addProperty("user_plan_id", State.lng(plan, "id"));
        o.addProperty("plan_status", State.lng(plan, "plan_status"));
        o.addProperty("plan_start_date", State.str(plan, "start_date"));
        o.addProperty("position_of_day", pos);
        o.addProperty("start_weight", m == null ? 0 : State.dbl(m, "weight"));
        o.addProperty("start_bodyfat", m == null ? 0 : State.dbl(m, "bodyfat"));
        o.addProperty("current_step", Math.min(pos, DAYS));
        o.addProperty("current_step_status", dayMeasurement(plan, State.today()) == null ? 0 : 1);
        o.addProperty("current_weight", last == null ? 0 : State.dbl(last, "weight"));
        o.addProperty("current_bodyfat", last == null ? 0 : State.dbl(last, "bodyfat"));
        o.addProperty("profession_coefficient", State.dbl(State.row(PROFESSIONS, State.lng(plan, "profession_id")), "coefficient"));
        o.addProperty("calorie", State.dbl(kind, "calorie"));
        o.addProperty("intake_discrepancy", State.dbl(kind, "intake_discrepancy"));
        return o;
    }

    private static JsonObject keyed(String key, JsonObject value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** One day of the plan: its measurements, the targets against what was eaten and burned, the weights. */
    private static JsonElement dayDetail(Req r) {
        JsonObject plan = need(r);
        String day = State.day(r.str("current_date", r.str("created_date", State.today())));
        double[] t = targets(plan);
        long userId = State.lng(plan, "user_id");
        JsonArray ms = new JsonArray();
        for (JsonObject m : Measurements.rowsOf(userId, m -> day.equals(State.day(State.str(m, "local_updated_at"))))) {
            JsonObject o = m.deepCopy();
            o.remove("id");
            ms.add(o);
        }
        JsonObject now = dayMeasurement(plan, day);
        // weight as the app reads it: the day's reading (a day without one: the reading the plan's steps
        // count for it; the app has no words for none and read 0.0), then the one before it (比上次多/少)
        JsonObject counted = counted(plan, day);
        JsonObject previous = null;
        for (JsonObject m : Measurements.rowsOf(userId, m -> true)) {
            if (counted != null && State.str(m, "local_updated_at").compareTo(State.str(counted, "local_updated_at")) < 0) {
                previous = m;
            }
        }
        JsonArray weights = new JsonArray();
        for (JsonObject m : new JsonObject[]{counted, previous}) {
            if (m != null) {
                JsonObject w = new JsonObject();
                w.addProperty("weight", State.dbl(m, "weight"));
                weights.add(w);
            }
        }
        JsonObject record = Foods.dayRecord(userId, day, false);
        // details_list as the app reads it: entry i holds one object under the i-th key (the
        // measurement, the six meals, the two sports), with the actual and the planned kcal; the
        // measurement's value is the day's intake and burn targets (the detail's rings), 0 0 on an
        // unweighed day (its 未测量).
        JsonArray details = new JsonArray();
        JsonObject measured = new JsonObject();
        JsonArray values = new JsonArray();
        values.add(now == null ? 0 : t[1]);
        values.add(now == null ? 0 : t[2]);
        measured.add("value", values);
        measured.addProperty("content", "测量");
        details.add(keyed("measurement", measured));
        double[] share = {0.3, 0, 0.4, 0, 0.3, 0, 1, 0}; // of the day's intake target, then of the burn target
        for (int i = 0; i < Foods.CODES.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("calorie_value", record == null ? 0 : Foods.mealTotal(record, Foods.CODES[i]));
            item.addProperty("expect_intake_value", Math.round(share[i] * (i < 6 ? t[1] : t[2])));
            item.addProperty("content", i < 6 ? "饮食" : "运动");
            details.add(keyed(Foods.CODES[i], item));
        }
        JsonObject data = new JsonObject();
        if (ms.size() > 0) { // the day's readings to choose from; none: the app opens the day itself
            data.add("measurements", ms);
        }
        data.add("details_list", details);
        data.add("weight", weights);
        if (record != null) { // the wheel: the day's records and the weight they are counted with
            data.addProperty("food_sport_record_id", State.lng(record, "id"));
            data.add("foods", Foods.foods(record, userId));
        }
        JsonObject last = Measurements.last(userId);
        data.addProperty("current_weight", last == null ? 0 : State.dbl(last, "weight"));
        return data;
    }
}
