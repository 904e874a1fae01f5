package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Replacement REST server, messages and notices: the notices other calls leave for a user (friend
 * requests and answers, replies and likes on topics, circle news), listed per host_name ("users",
 * "club_topics", "others") with paging by last_id, new-message counts, read marks and deletion;
 * plus the older notice calls of NoticeApiImpl (notices/*).
 */
final class Messages {
    static final String TABLE = "notices";
    private static final int PAGE = 20;

    private Messages() {
    }

    static void register() {
        ApiServer.route("message_notices/list.json", Messages::list);
        ApiServer.route("message_notices/check_new_message.json", Messages::checkNew);
        ApiServer.route("message_notices/detail.json", r -> {
            JsonObject n = own(r, r.lng("id", 0));
            n.addProperty("view_flag", 1);
            if ("club".equals(State.str(n, "host_name"))) {
                return Circles.circleOut(State.row(Circles.CLUBS, State.lng(n, "relation_id")), r.userId());
            }
            JsonObject o = Social.detail(r.user(), Social.target(State.lng(n, "notice_from_id"), null));
            JsonObject q = "others".equals(State.str(n, "host_name")) && n.has("request_id") ? State.row(Circles.JOIN_REQUESTS, State.lng(n, "request_id")) : null;
            JsonObject c = q == null ? null : State.row(Circles.CLUBS, State.lng(q, "club_id"));
            o.addProperty("club_name", c == null ? "" : State.str(c, "club_name"));
            return o;
        });
        ApiServer.route("message_notices/set_have_read.json", r -> {
            for (JsonObject n : selected(r)) {
                n.addProperty("view_flag", 1);
            }
            return null;
        });
        ApiServer.route("message_notices/multiple_delete.json", r -> {
            for (JsonObject n : selected(r)) {
                State.table(TABLE).remove(State.lng(n, "id"));
            }
            return null;
        });
        ApiServer.route("notices/list.json", Messages::noticeList);
        ApiServer.route("notices/set_received.json", r -> {
            for (JsonObject n : selected(r)) {
                n.addProperty("received", 1);
            }
            return null;
        });
        ApiServer.route("notices/view.json", r -> {
            JsonObject n = own(r, r.lng("notice_id", 0));
            n.addProperty("view_flag", 1);
            JsonObject from = Social.target(State.lng(n, "notice_from_id"), null);
            JsonObject o = State.pick(from, "avatar", "account_name", "gender", "height", "birthday");
            o.addProperty("user_id", State.lng(from, "id"));
            o.addProperty("grade_level", 1);
            return o;
        });
        ApiServer.route("notices/delete.json", r -> {
            State.table(TABLE).remove(State.lng(own(r, r.lng("notice_id", 0)), "id"));
            return null;
        });
        ApiServer.route("notices/circle_model.json", r -> Circles.circleOut(
                State.need(Circles.CLUBS, r.lng("server_id", 0), "圈子"), r.userId()));
    }

    /**
     * Leaves a notice for user toId from the given user; operate marks one the message list opens by
     * its link (a request that waits for an answer, or a topic's reply, like or mention). The
     * content leaves the sender out: the message list shows it after the sender's account_name.
     */
    static JsonObject add(long toId, JsonObject from, int type, String host, String path, long relationId,
                          String content, boolean operate) {
        JsonObject n = new JsonObject();
        n.addProperty("notice_to_id", toId);
        n.addProperty("notice_from_id", State.lng(from, "id"));
        n.addProperty("account_name", State.str(from, "account_name"));
        n.addProperty("notice_type", type);
        n.addProperty("host_name", host);
        n.addProperty("path_name", path);
        n.addProperty("view_flag", 0);
        n.addProperty("operate_flag", operate ? 1 : 0);
        n.addProperty("finish_operate_flag", 0);
        n.addProperty("relation_id", relationId);
        n.addProperty("content", content);
        n.addProperty("created_at", State.now());
        return State.insert(TABLE, n, null);
    }

    static JsonObject own(Req r, long id) {
        JsonObject n = State.row(TABLE, id);
        if (n == null || State.lng(n, "notice_to_id") != r.userId()) {
            throw ApiError.notFound("消息不存在");
        }
        return n;
    }

    /** The caller's notices named by ids "a,b,c" (all of them without ids). */
    private static List<JsonObject> selected(Req r) {
        long me = r.userId();
        String ids = r.str("ids");
        if (ids == null || ids.isEmpty()) {
            return State.rows(TABLE, State.eq("notice_to_id", me));
        }
        List<JsonObject> out = new java.util.ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(own(r, Long.parseLong(id.trim())));
            }
        }
        return out;
    }

    private static JsonObject out(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("request_id");
        o.remove("received");
        return o;
    }

    /** The list a notice is shown in: its host, circle invitations ("club") with the others. */
    private static String category(JsonObject n) {
        return "club".equals(State.str(n, "host_name")) ? "others" : State.str(n, "host_name");
    }

    /** Newest first, PAGE at a time; last_id asks for the ones older than it. */
    private static JsonElement list(Req r) {
        long me = r.userId();
        String host = r.need("host_name");
        long before = r.lng("last_id", Long.MAX_VALUE);
        List<JsonObject> rows = State.rows(TABLE, n -> State.lng(n, "notice_to_id") == me
                && host.equals(category(n)) && State.lng(n, "id") < before);
        java.util.Collections.reverse(rows);
        JsonArray a = new JsonArray();
        long last = 0;
        for (JsonObject n : rows.subList(0, Math.min(PAGE, rows.size()))) {
            a.add(out(n));
            last = State.lng(n, "id");
        }
        JsonObject data = new JsonObject();
        data.addProperty("last_id", last);
        data.add("messages_ary", a);
        return data;
    }

    /** Unread counts per host of the notices newer than last_id. */
    private static JsonElement checkNew(Req r) {
        long me = r.userId();
        long after = r.lng("last_id", 0);
        JsonObject data = new JsonObject();
        int total = 0;
        for (String host : new String[]{"users", "club_topics", "others"}) {
            List<JsonObject> rows = State.rows(TABLE, n -> State.lng(n, "notice_to_id") == me
                    && host.equals(category(n)));
            int count = 0;
            long lastId = 0;
            for (JsonObject n : rows) {
                if (State.lng(n, "view_flag") == 0 && State.lng(n, "id") > after) {
                    count++;
                }
                lastId = Math.max(lastId, State.lng(n, "id"));
            }
            total += count;
            data.addProperty(host + "_count", count);
            data.addProperty(host + "_last_id", lastId);
        }
        data.addProperty("new_flag", total > 0 ? 1 : 0);
        return data;
    }

    /** NoticeApiImpl.getNoticeList: the notices not yet received, newest first, up to max_id. */
    private static JsonElement noticeList(Req r) {
        long me = r.userId();
        int max = r.integer("max_id", PAGE);
        List<JsonObject> rows = State.rows(TABLE, n -> State.lng(n, "notice_to_id") == me && State.lng(n, "received") == 0);
        java.util.Collections.reverse(rows);
        JsonArray a = new JsonArray();
        for (JsonObject n : rows.subList(0, Math.min(max <= 0 ? PAGE : max, rows.size()))) {
            a.add(out(n));
        }
        JsonObject data = new JsonObject();
        data.addProperty("friend_notice_flag", State.rows(TABLE, n -> State.lng(n, "notice_to_id") == me
                && "club_topics".equals(State.str(n, "host_name")) && State.lng(n, "view_flag") == 0).isEmpty() ? 0 : 1);
        data.add("notice_list", a);
        return data;
    }
}
