package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Replacement REST server, devices: the scale-model catalogue (a model the app asks about the first
 * time, by internal_model and scale_name, is added to it with every body parameter enabled), the
 * scales bound to an account (save by mac, delete by mac, list), and the paid indicators. The paid
 * indicators are a billing stand-in: orders can be made and cancelled but are never paid, so
 * nothing is ever bought.
 */
final class Devices {
    static final String MODELS = "device_models";
    static final String BOUND = "devices";
    private static final String PARAMETERS = "parameters";
    private static final String ORDERS = "parameter_orders";

    private Devices() {
    }

    static void register() {
        addParameter("深度报告", "depth_report", "身体成分深度分析报告", 3, 10, 30);
        ApiServer.route("devices/device_info.json", r -> deviceInfo(r, false));
        ApiServer.route("devices/device_info_new_type.json", r -> deviceInfo(r, true));
        ApiServer.route("devices/save_device.json", Devices::save);
        ApiServer.route("devices/delete_device.json", r -> {
            long me = r.userId();
            String mac = r.need("mac");
            if (!State.table(BOUND).values().removeIf(d -> State.lng(d, "user_id") == me && mac.equals(State.str(d, "mac")))) {
                throw ApiError.notFound("设备不存在");
            }
            return null;
        });
        ApiServer.route("commons/q_niu_get_device.json", r -> bound(r.userId()));
        ApiServer.route("parameters/list.json", Devices::parameterList);
        ApiServer.route("parameters/my_list.json", r -> {
            JsonObject order = order(r, State.first(ORDERS, State.eq("order_code", r.need("order_code"))));
            JsonObject data = new JsonObject();
            data.addProperty("order_status", State.lng(order, "order_status"));
            data.add("parameter_own", new JsonArray());
            return data;
        });
        ApiServer.route("parameters/create_order.json", Devices::createOrder);
        ApiServer.route("parameters/pay_again.json", r -> {
            JsonObject order = order(r, State.first(ORDERS, State.eq("order_code", r.need("order_code"))));
            order.addProperty("pay_type", r.str("pay_type", ""));
            return prepay(order);
        });
        ApiServer.route("parameters/cancel_order.json", r -> {
            JsonObject order = order(r, State.first(ORDERS, State.eq("order_code", r.need("parameter_order_id"))));
            order.addProperty("order_status", 2);
            return null;
        });
        ApiServer.route("parameters/bill_list.json", r -> {
            long me = r.userId();
            JsonArray a = new JsonArray();
            for (JsonObject o : State.rows(ORDERS, State.eq("user_id", me))) {
                JsonObject bill = State.pick(o, "order_type", "order_code", "order_status", "order_description",
                        "order_price", "pay_type", "order_detail");
                bill.addProperty("order_time", State.str(o, "created_at"));
                bill.addProperty("saving", State.dbl(o, "order_price") - State.dbl(o, "pay_price"));
                bill.addProperty("pay_price", State.dbl(o, "pay_price"));
                bill.addProperty("pay_step", 0);
                a.add(bill);
            }
            return State.named("parameter_bill", a);
        });
        ApiServer.route("parameters/create_order_test.json", r -> {
            r.user();
            return null;
        });
    }

    /** A model of the catalogue; an unknown one is added with every body parameter enabled. */
    static JsonObject model(String internalModel, String scaleName) {
        JsonObject m = State.first(MODELS, x -> internalModel.equals(State.str(x, "internal_model"))
                && scaleName.equals(State.str(x, "scale_name")));
        if (m != null) {
            return m;
        }
        m = new JsonObject();
        m.addProperty("scale_name", scaleName);
        m.addProperty("internal_model", internalModel);
        m.addProperty("scale_type", 0);
        JsonObject brand = new JsonObject();
        for (String k : new String[]{"logo", "logo_ico", "company_address", "company_contact", "company_description",
                "brand_url", "custom_fields"}) {
            brand.addProperty(k, "");
        }
        brand.addProperty("brand", scaleName);
        brand.addProperty("company_name", scaleName);
        m.add("brand_info", brand);
        m.addProperty("enable_flag", "1");
        m.addProperty("updated_at", State.now());
        m.addProperty("device_type", 0);
        m.addProperty("ble_profile_version", "");
        m.addProperty("model", scaleName);
        m.addProperty("report_type", 1);
        m.addProperty("sale_flag", 0);
        m.addProperty("method", "");
        JsonObject p = new JsonObject();
        for (String k : new String[]{"body_shape", "fat_free_weight", "weight", "bmi", "bodyfat", "subfat", "visfat",
                "water", "muscle", "bone", "sinew", "protein", "bmr", "bodyage", "whr", "fatty_liver_risk"}) {
            p.addProperty(k, 1);
        }
        m.add("parameter", p);
        State.insert(MODELS, m, null);
        return m;
    }

    private static JsonObject out(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("id");
        return o;
    }

    /**
     * device_json lists the models the app holds ({internal_model, scale_name, updated_at}); the
     * answer lists the models it lacks or holds in an older version. A listed model this server has
     * not seen yet is added to the catalogue. In the new-type form the last entry is the model the
     * app asks for (it holds none), so that model is always answered.
     */
    private static JsonElement deviceInfo(Req r, boolean asked) {
        JsonArray known = r.has("device_json") ? State.json(r.str("device_json")).getAsJsonArray() : new JsonArray();
        java.util.Map<Long, String> held = new java.util.HashMap<>();
        for (int i = 0; i < known.size(); i++) {
            JsonObject k = known.get(i).getAsJsonObject();
            String im = State.str(k, "internal_model");
            String name = State.str(k, "scale_name");
            if (im != null && name != null && !name.isEmpty()) {
                JsonObject m = model(im, name);
                // an entry with a mac, or the last one of the new-type form, is a model the app asks about, not one it holds
                if (!k.has("mac") && (!asked || i < known.size() - 1)) {
                    held.put(State.lng(m, "id"), State.str(k, "updated_at"));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : State.table(MODELS).values()) {
            String have = held.get(State.lng(m, "id"));
            if (have == null || have.compareTo(State.str(m, "updated_at")) < 0) {
                list.add(out(m));
            }
        }
        JsonObject data = new JsonObject();
        data.add("device_list", list);
        data.addProperty("device_version", State.table(MODELS).size());
        data.addProperty("debug_flag", 0);
        data.add("holiday_images", new JsonArray());
        JsonObject version = Settings.versionInfo(r.str("app_revision"));
        if (version != null) {
            data.add("version", version);
        }
        return data;
    }

    /** Binds a scale (by mac) to the account; saving a bound mac again updates it. */
    private static JsonElement save(Req r) {
        long me = r.userId();
        String mac = r.need("mac");
        JsonObject d = State.first(BOUND, x -> State.lng(x, "user_id") == me && mac.equals(State.str(x, "mac")));
        if (d == null) {
            d = new JsonObject();
            d.addProperty("user_id", me);
            d.addProperty("mac", mac);
            d.addProperty("created_at", State.now());
            State.insert(BOUND, d, null);
        }
        for (String k : new String[]{"demo", "internal_model", "scale_name"}) {
            d.addProperty(k, r.str(k, ""));
        }
        d.addProperty("scale_type", r.integer("scale_type", 0));
        d.addProperty("device_type", r.integer("device_type", 0));
        if (r.has("internal_model") && r.has("scale_name")) {
            model(r.str("internal_model"), r.str("scale_name"));
        }
        return null;
    }

    /** The account's scales as TorraVelDevice JSON (also the "devices" of the login answer). */
    static JsonArray bound(long userId) {
        JsonArray a = new JsonArray();
        for (JsonObject d : State.rows(BOUND, State.eq("user_id", userId))) {
            a.add(State.pick(d, "scale_name", "demo", "mac", "internal_model", "created_at", "scale_type", "device_type"));
        }
        return a;
    }

    private static void addParameter(String name, String code, String description, double week, double month, double own) {
        JsonObject p = new JsonObject();
        p.addProperty("parameter_name", name);
        p.addProperty("parameter_code", code);
        p.addProperty("parameter_description", description);
        p.addProperty("week_price", week);
        p.addProperty("month_price", month);
        p.addProperty("own_price", own);
        State.insert(PARAMETERS, p, null);
    }

    /** The paid indicators; none is ever valid (nothing is ever paid). */
    private static JsonElement parameterList(Req r) {
        long me = r.userId();
        JsonArray a = new JsonArray();
        for (JsonObject p : State.table(PARAMETERS).values()) {
            JsonObject o = p.deepCopy();
            o.remove("id");
            o.addProperty("validity_flag", 0);
            o.addProperty("validity_end", "");
            for (String k : new String[]{"class_avatar", "class_name", "join_description", "unline_account"}) {
                o.addProperty(k, "");
            }
            o.addProperty("class_id", 0);
            o.addProperty("charge_type", 0);
            o.addProperty("advance_price", 0);
            o.addProperty("order_type", 0);
            o.addProperty("order_price", State.dbl(p, "week_price"));
            a.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("exist_unpay_order_flag",
                State.first(ORDERS, o -> State.lng(o, "user_id") == me && State.lng(o, "order_status") == 0) == null ? 0 : 1);
        data.addProperty("pay_notice", "");
        data.addProperty("pay_description", "");
        data.add("parameter_list", a);
        data.add("pay_method", State.json("{saving_range:0,full_saving:[50,5],num_saving:[[2,0.9],[3,0.8]]}"));
        return data;
    }

    private static JsonObject order(Req r, JsonObject order) {
        if (order == null || State.lng(order, "user_id") != r.userId()) {
            throw ApiError.notFound("订单不存在");
        }
        return order;
    }

    /** json = {"parameters":[{parameter_name, parameter_code, order_type, order_price}]}: an unpaid order. */
    private static JsonElement createOrder(Req r) {
        JsonArray items = State.json(r.need("json")).getAsJsonObject().getAsJsonArray("parameters");
        if (items == null || items.size() == 0) {
            throw ApiError.params("请选择指标");
        }
        double total = 0;
        StringBuilder names = new StringBuilder();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String code = State.str(it, "parameter_code");
            if (State.first(PARAMETERS, State.eq("parameter_code", code)) == null) {
                throw ApiError.notFound("指标不存在");
            }
            total += State.dbl(it, "order_price");
            names.append(names.length() == 0 ? "" : ",").append(State.str(it, "parameter_name"));
        }
        JsonObject order = new JsonObject();
        order.addProperty("user_id", r.userId());
        order.addProperty("order_status", 0);
        order.addProperty("order_type", State.lng(items.get(0).getAsJsonObject(), "order_type"));
        order.addProperty("order_price", total);
        // the discount rules of parameters/list.json: 2 items 10% off, 3 or more 20%, then 5 off from 50
        double pay = total * (items.size() >= 3 ? 0.8 : items.size() == 2 ? 0.9 : 1);
        order.addProperty("pay_price", Math.round((pay >= 50 ? pay - 5 : pay) * 100) / 100.0);
        order.addProperty("order_description", names.toString());
        order.add("order_detail", items);
        order.addProperty("pay_type", r.str("pay_type", ""));
        order.addProperty("created_at", State.now());
        State.insert(ORDERS, order, null);
        order.addProperty("order_code", "P" + State.lng(order, "id"));
        return prepay(order);
    }

    /** The order and, as the pay service prepares it, the WeChat Pay request for it (never paid here). */
    private static JsonObject prepay(JsonObject order) {
        JsonObject p = State.pick(order, "order_code", "order_description");
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        p.addProperty("appid", "YOUR_WEIXIN_APP_ID");
        p.addProperty("partnerid", "replacement-server");
        // The prepayid is built locally from "wx", the order code and the current Unix seconds,
        // whereas WeChat Pay issues a prepay id from its unified-order call, so the app receives
        // an id that WeChat Pay never created.
        p.addProperty("prepayid", "wx" + State.str(order, "order_code") + now);
        p.addProperty("noncestr", Long.toHexString(new java.util.Random().nextLong()));
        p.addProperty("timestamp", now);
        p.addProperty("package", "Sign=WXPay");
        // The sign is the hex of Java's String.hashCode over the JSON built so far. WeChat Pay
        // instead signs the sorted request parameters with the merchant key, using MD5 or
        // HMAC-SHA256. A payment request from this stub therefore carries a signature WeChat Pay
        // would not accept.
        p.addProperty("sign", Integer.toHexString(p.toString().hashCode()));
        return p;
    }
}
