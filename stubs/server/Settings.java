/*
 * Registers request handlers with ApiServer.route that read and write State tables, so register()
 * must run before any request. It first seeds one release row, a stored file whose bytes are the
 * text of that version, four theme colours (one free, three costing beans) and the registration
 * switch. The version check compares dotted versions as numbers over their first three parts,
 * ignoring non-digits, and answers show_flag 1 only when the newest release is above app_revision.
 * Colour, feedback and wristband queries filter rows by comparing timestamp or date strings. A
 * sync succeeds only for a phone that belongs to an account, and it then sets that phone's
 * migration status to 2.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Replacement REST server, settings: app versions (the newest release against the app's
 * app_revision), feedback, theme colours (the catalogue with max_at, and the ones a user bought with
 * beans), the registration switch, data migration status and the sync of an account to the new app,
 * BLE log uploads, wristband records (kept per user; nothing uploads them) and class chat info.
 */
final class Settings {
    static final String COLORS = "theme_colors";
    static final String OWNED_COLORS = "owned_colors";
    private static final String RELEASES = "releases";
    private static final String FEEDBACKS = "feedbacks";
    private static final String[] FEEDBACK_TYPES = {"其他问题", "功能建议", "使用问题", "蓝牙连接问题"};

    private Settings() {
    }

    static void register() {
        JsonObject release = new JsonObject();
        release.addProperty("version", "2.4.0");
        release.addProperty("message", "");
        release.addProperty("download_url", "http://127.0.0.1:" + ApiServer.port + Uploads.FILES + "releases/2.4.0.apk");
        release.addProperty("message_flag", 0);
        State.insert(RELEASES, release, null);
        JsonObject apk = new JsonObject();
        apk.addProperty("key", "releases/2.4.0.apk");
        apk.addProperty("bytes", java.util.Base64.getEncoder().encodeToString("2.4.0".getBytes()));
        State.insert("upload_files", apk, null);
        color("珊瑚橙", "#FF8C3C", 0);
        color("蔚蓝色", "#3CA0FF", 50);
        color("薄荷绿", "#2EC4A0", 50);
        color("樱花粉", "#FF7BA6", 100);
        JsonObject registration = new JsonObject();
        registration.addProperty("ttq_registered_status", 1);
        State.insert("settings", registration, null);

        ApiServer.route("apps/check_version.json", r -> {
            JsonObject data = new JsonObject();
            JsonObject app = versionInfo(r.str("app_revision"));
            if (app == null) {
                app = new JsonObject();
                app.addProperty("message", "");
                app.addProperty("download_url", "");
                app.addProperty("message_flag", 0);
                app.addProperty("show_flag", 0);
            }
            data.add("app", app);
            return data;
        });
        ApiServer.route("feedbacks/save.json", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", r.userId());
            String content = r.need("content");
            int type = r.integer("type_id", r.integer("type", 0));
            f.addProperty("content", content);
            f.addProperty("type_name", FEEDBACK_TYPES[Math.max(0, Math.min(FEEDBACK_TYPES.length - 1, type))]);
            f.addProperty("res_id", 0);
            f.addProperty("created_at", State.now());
            State.insert(FEEDBACKS, f, null);
            return null;
        });
        ApiServer.route("feedbacks/list.json", Settings::feedbackList);
        ApiServer.route("personal_backgrounds/list.json", r -> {
            String since = r.str("max_at", "");
            JsonArray a = new JsonArray();
            String max = since;
            for (JsonObject c : State.table(COLORS).values()) {
                if (since.isEmpty() || State.str(c, "updated_at").compareTo(since) > 0) {
                    a.add(c);
                }
                max = State.str(c, "updated_at").compareTo(max) > 0 ? State.str(c, "updated_at") : max;
            }
            JsonObject data = new JsonObject();
            data.add("personal_background", a);
            data.addProperty("max_at", max);
            return data;
        });
        ApiServer.route("personal_backgrounds/my_list.json", r -> {
            long me = r.userId();
            JsonArray a = new JsonArray();
            for (JsonObject c : State.table(COLORS).values()) {
                long id = State.lng(c, "id");
                if (State.lng(c, "bean_count") == 0
                        || State.first(OWNED_COLORS, o -> State.lng(o, "user_id") == me && State.lng(o, "color_id") == id) != null) {
                    a.add(id);
                }
            }
            return State.named("user_personal_background", a);
        });
        ApiServer.route("apps/check_registered_status", r -> State.pick(State.first("settings", s -> true), "ttq_registered_status"));
        ApiServer.route("apps/check_migrate_status", r -> {
            r.need("phone");
            JsonObject m = State.first("migrations", State.eq("phone", r.str("phone")));
            JsonObject data = new JsonObject();
            data.addProperty("migrate_status", m == null ? 0 : State.lng(m, "migrate_status"));
            return data;
        });
        // Syncing an account's data to the new app: the account with that phone is marked synced
        // (migrate_status 2) and the request kept; sync_qnplus_status 2 is a success, 1 a failure to retry.
        ApiServer.route("apps/sync_to_qnplus", r -> {
            String phone = r.need("phone");
            JsonObject data = new JsonObject();
            if (Accounts.byPhone(phone) == null) {
                data.addProperty("sync_qnplus_status", 1);
                data.addProperty("sync_qnplus_title", "同步失败");
                data.addProperty("sync_qnplus_message", "未找到手机号 " + phone + " 的账号，请核对后重新同步");
                return data;
            }
            JsonObject sync = new JsonObject();
            sync.addProperty("sync_token", r.str("sync_token", ""));
            sync.addProperty("phone", phone);
            sync.addProperty("region_code", r.str("region_code", ""));
            sync.addProperty("created_at", State.now());
            State.insert("qnplus_syncs", sync, null);
            JsonObject m = State.first("migrations", State.eq("phone", phone));
            if (m == null) {
                m = new JsonObject();
                m.addProperty("phone", phone);
                State.insert("migrations", m, null);
            }
            m.addProperty("migrate_status", 2);
            data.addProperty("sync_qnplus_status", 2);
            data.addProperty("sync_qnplus_title", "同步成功");
            data.addProperty("sync_qnplus_message", "数据已同步至云衡，请下载云衡并用手机号 " + phone + " 登录");
            return data;
        });
        ApiServer.route("migration_popups/list_migration_popup", r -> {
            r.user();
            return State.named("migration_popups", State.array(State.rows("migration_popups", p -> true)));
        });
        ApiServer.route("commons/save_logs.json", r -> {
            JsonObject log = new JsonObject();
            log.addProperty("user_id", r.str("user_Id", ""));
            log.addProperty("login", r.str("login", ""));
            log.addProperty("file_url", r.need("file_url"));
            log.addProperty("created_at", State.now());
            State.insert("ble_logs", log, null);
            return null;
        });
        ApiServer.route("wristbands.json", r -> {
            long me = r.userId();
            String from = r.str("start_date", "");
            String to = r.str("end_date", "9999");
            java.util.List<JsonObject> rows = State.rows("wristband_records", w -> State.lng(w, "user_id") == me
                    && State.str(w, "record_date").compareTo(from) >= 0 && State.str(w, "record_date").compareTo(to) <= 0);
            return State.named("record_ary", State.array(rows));
        });
        ApiServer.route("wristbands/detail.json", r -> {
            long me = r.userId();
            String day = r.need("record_date");
            return State.named("record_ary", State.array(State.rows("wristband_details", w -> State.lng(w, "user_id") == me
                    && day.equals(State.str(w, "record_date")) && r.str("record_type", "").equals(State.str(w, "record_type")))));
        });
        ApiServer.route("classes/get_class_base_info.json", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (String code : r.all("class_group_code")) {
                JsonObject c = State.first("classes", State.eq("class_code", code));
                if (c != null) {
                    a.add(State.pick(c, "class_code", "class_avatar", "class_name"));
                }
            }
            return State.named("class_info_ary", a);
        });
    }

    private static void color(String name, String color, int beans) {
        JsonObject c = new JsonObject();
        c.addProperty("color_name", name);
        c.addProperty("color_int", color);
        c.addProperty("color_bg_url", "");
        c.addProperty("bean_count", beans);
        c.addProperty("updated_at", State.now());
        State.insert(COLORS, c, null);
    }

    private static int[] parts(String version) {
        String[] p = (version == null ? "" : version).split("\\.");
        int[] out = new int[3];
        for (int i = 0; i < Math.min(3, p.length); i++) {
            try {
                out[i] = Integer.parseInt(p[i].replaceAll("\\D", ""));
            } catch (NumberFormatException e) {
                out[i] = 0;
            }
        }
        return out;
    }

    /** The newest release when it is newer than appRevision (else null): {message, download_url, message_flag, show_flag}. */
    static JsonObject versionInfo(String appRevision) {
        JsonObject newest = null;
        for (JsonObject r : State.table(RELEASES).values()) {
            if (newest == null || compare(State.str(r, "version"), State.str(newest, "version")) > 0) {
                newest = r;
            }
        }
        if (newest == null || appRevision == null || compare(State.str(newest, "version"), appRevision) <= 0) {
            return null;
        }
        JsonObject o = State.pick(newest, "message", "download_url", "message_flag");
        o.addProperty("show_flag", 1);
        return o;
    }

    private static int compare(String a, String b) {
        int[] x = parts(a);
        int[] y = parts(b);
        for (int i = 0; i < 3; i++) {
            if (x[i] != y[i]) {
                return Integer.compare(x[i], y[i]);
            }
        }
        return 0;
    }

    /** The user's feedback, newest first, per_page at a time; pre_at asks for older ones, last_at for newer ones. */
    private static JsonElement feedbackList(Req r) {
        long me = r.userId();
        int size = Math.max(1, r.integer("per_page", r.integer("size", 20)));
        String before = r.str("pre_at", "");
        String after = r.str("last_at", "");
        java.util.List<JsonObject> rows = State.rows(FEEDBACKS, f -> State.lng(f, "user_id") == me
                && (before.isEmpty() || State.str(f, "created_at").compareTo(before) < 0)
                && (after.isEmpty() || State.str(f, "created_at").compareTo(after) > 0));
        java.util.Collections.reverse(rows);
        JsonArray a = new JsonArray();
        String pre = "";
        for (JsonObject f : rows.subList(0, Math.min(size, rows.size()))) {
            a.add(State.pick(f, "res_id", "type_name", "content", "created_at"));
            pre = State.str(f, "created_at");
        }
        JsonObject data = new JsonObject();
        data.add("feedbacks", a);
        data.addProperty("last_at", rows.isEmpty() ? "" : State.str(rows.get(0), "created_at"));
        data.addProperty("pre_at", pre);
        return data;
    }
}
