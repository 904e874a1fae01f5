package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Replacement REST server, circles and topics: circles (create, edit, delete, detail, list, join
 * and leave, members; a circle with club_purview 1 takes join requests that its owner checks),
 * topics (post, list, detail with replies, like, collect, manage flags, report, delete), replies,
 * and the notices these leave for the authors ("club_topics").
 */
final class Circles {
    static final String CLUBS = "clubs";
    static final String MEMBERS = "club_members";
    static final String JOIN_REQUESTS = "club_requests";
    private static final String KICKS = "club_kicks";
    private static final String APPLIES = "club_applies";
    static final String TOPICS = "topics";
    private static final String LIKES = "topic_likes";
    private static final String TOPIC_COLLECTS = "topic_collects";
    private static final String REPLIES = "topic_replies";
    private static final int PAGE = 20;
    private static final java.util.regex.Pattern TAG = java.util.regex.Pattern.compile("#([^#]+)#");
    /** A member's permissions in a circle (all open until changed). */
    private static final String[] PURVIEWS = {"my_info", "my_measuring", "topic_measuring", "measurement_show_flag"};

    private Circles() {
    }

    static void register() {
        ApiServer.route("clubs/main.json", r -> {
            long me = r.userId();
            JsonObject data = new JsonObject();
            data.add("my_club", State.array(myCircles(me)));
            JsonArray others = new JsonArray();
            for (JsonObject c : State.table(CLUBS).values()) {
                if (member(State.lng(c, "id"), me) == null) {
                    others.add(circleOut(c, me));
                }
            }
            data.add("my_bbs", others);
            return data;
        });
        ApiServer.route("clubs/create.json", r -> save(r, null));
        ApiServer.route("clubs/edit.json", r -> save(r, owned(r)));
        ApiServer.route("clubs/delete.json", r -> {
            long id = State.lng(owned(r), "id");
            State.table(CLUBS).remove(id);
            State.table(MEMBERS).values().removeIf(m -> State.lng(m, "club_id") == id);
            return null;
        });
        ApiServer.route("clubs/detail.json", r -> circleOut(club(r), r.userId()));
        ApiServer.route("clubs/join_premise.json", r -> {
            JsonObject c = club(r);
            JsonObject data = new JsonObject();
            data.addProperty("club_purview", State.lng(c, "club_purview"));
            data.addProperty("join_flag", member(State.lng(c, "id"), r.userId()) == null ? 0 : 1);
            // The circles here ask no permissions of their members.
            data.add("user_purview", new JsonArray());
            return data;
        });
        ApiServer.route("clubs/join_exit.json", Circles::joinExit);
        ApiServer.route("clubs/request_check.json", Circles::requestCheck);
        ApiServer.route("clubs/list.json", r -> {
            long me = r.userId();
            String key = r.str("key", "");
            List<JsonObject> rows = State.rows(CLUBS, c -> State.str(c, "club_name").contains(key)
                    || key.equals(State.str(c, "club_code")));
            int page = Math.max(1, r.integer("page", 1));
            JsonArray a = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
                a.add(circleOut(rows.get(i), me));
            }
            return State.named("club_list", a);
        });
        ApiServer.route("clubs/members.json", r -> {
            JsonObject c = club(r);
            JsonArray a = new JsonArray();
            for (JsonObject m : State.rows(MEMBERS, State.eq("club_id", State.lng(c, "id")))) {
                JsonObject u = State.row(Accounts.USERS, State.lng(m, "user_id"));
                if (u != null) {
                    JsonObject o = State.pick(Social.listUser(u, null, 1), "user_id", "account_name", "avatar",
                            "gender", "sign", "username_im");
                    o.addProperty("role_type", State.lng(u, "role_type"));
                    o.addProperty("manage_flag", State.lng(m, "manage_flag"));
                    a.add(o);
                }
            }
            JsonObject data = State.named("club_user_list", a);
            // My own permissions in the circle, and 1 in current_class_flag when I am not in it.
            JsonObject me = member(State.lng(c, "id"), r.userId());
            JsonArray purview = new JsonArray();
            for (String flag : PURVIEWS) {
                JsonObject p = new JsonObject();
                p.addProperty("flag", flag);
                p.addProperty("value", me == null || !me.has(flag) ? 1 : State.lng(me, flag));
                purview.add(p);
            }
            data.add("purview", purview);
            data.addProperty("current_class_flag", me == null ? 1 : 0);
            return data;
        });
        // Sets my permissions in the circle (each flag given: 1 open, 0 closed).
        ApiServer.route("clubs/purview_change.json", r -> {
            JsonObject me = member(State.lng(club(r), "id"), r.userId());
            if (me == null) {
                throw ApiError.params("您不是圈子成员");
            }
            for (String flag : PURVIEWS) {
                if (r.has(flag)) {
                    me.addProperty(flag, r.integer(flag, 1));
                }
            }
            return null;
        });
        // My friends who are not in the circle yet, as group_names: [family], [friends], each
        // starting with its header.
        ApiServer.route("clubs/invite_friend_list.json", r -> {
            long id = State.lng(club(r), "id");
            List<JsonObject> family = new java.util.ArrayList<>();
            List<JsonObject> friends = new java.util.ArrayList<>();
            for (JsonObject rel : State.rows(Social.RELATIONS, State.eq("user_id", r.userId()))) {
                JsonObject u = State.row(Accounts.USERS, State.lng(rel, "follow_user_id"));
                if (u != null && member(id, State.lng(u, "id")) == null) {
                    JsonObject o = State.pick(Social.listUser(u, rel, 1), "user_id", "account_name", "avatar", "gender");
                    o.addProperty("role_type", State.lng(u, "role_type"));
                    (State.lng(rel, "group_flag") == 0 ? family : friends).add(o);
                }
            }
            JsonArray groups = new JsonArray();
            groups.add(Social.group("家人", family));
            groups.add(Social.group("好友", friends));
            return State.named("group_names", groups);
        });
        ApiServer.route("clubs/invite_friend.json", r -> {
            JsonObject c = club(r);
            long me = r.userId();
            if (member(State.lng(c, "id"), me) == null) {
                throw ApiError.params("您不是圈子成员");
            }
            for (String id : r.need("user_list").replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (!id.isEmpty() && Social.relation(me, Long.parseLong(id)) != null
                        && member(State.lng(c, "id"), Long.parseLong(id)) == null) {
                    Messages.add(Long.parseLong(id), r.user(), 3, "club", "invite", State.lng(c, "id"),
                            "邀请你加入 " + State.str(c, "club_name"), true);
                }
            }
            return null;
        });
        // The invited user answers an invitation notice (id): request_flag 1 joins, 0 refuses.
        ApiServer.route("clubs/join_user.json", r -> {
            JsonObject n = Messages.own(r, r.lng("id", 0));
            JsonObject c = State.row(CLUBS, State.lng(n, "relation_id"));
            if (!"invite".equals(State.str(n, "path_name")) || c == null || State.lng(n, "finish_operate_flag") == 1) {
                throw ApiError.notFound("邀请不存在");
            }
            if (r.integer("request_flag", 0) == 1) {
                addMember(State.lng(c, "id"), r.userId(), 0);
            }
            n.addProperty("finish_operate_flag", 1);
            return null;
        });
        ApiServer.route("clubs/delete_member.json", r -> {
            JsonObject c = owned(r);
            long userId = r.lng("view_id", r.lng("user_id", 0));
            State.table(MEMBERS).values().removeIf(m -> State.lng(m, "club_id") == State.lng(c, "id")
                    && State.lng(m, "user_id") == userId && State.lng(m, "manage_flag") != 1);
            return null;
        });
        ApiServer.route("clubs/compare.json", Circles::compare);
        // Shake: my kick counts in a circle, up to three other members a shake turns up, a kick.
        ApiServer.route("clubs/shake_home.json", r -> kickCounts(club(r), r.userId()));
        ApiServer.route("clubs/shake_start.json", r -> {
            JsonObject c = club(r);
            long me = r.userId();
            List<JsonObject> others = State.rows(MEMBERS, m -> State.lng(m, "club_id") == State.lng(c, "id")
                    && State.lng(m, "user_id") != me);
            java.util.Collections.shuffle(others);
            JsonArray a = new JsonArray();
            for (JsonObject m : others.subList(0, Math.min(3, others.size()))) {
                a.add(Social.listUser(State.row(Accounts.USERS, State.lng(m, "user_id")), null, 1));
            }
            JsonObject data = new JsonObject();
            data.add("user_list", a);
            return data;
        });
        ApiServer.route("clubs/shake_touch.json", r -> {
            JsonObject c = club(r);
            long target = r.lng("follow_user_id", 0);
            if (member(State.lng(c, "id"), target) == null) {
                throw ApiError.notFound("成员不存在");
            }
            JsonObject k = new JsonObject();
            k.addProperty("club_id", State.lng(c, "id"));
            k.addProperty("user_id", r.userId());
            k.addProperty("follow_user_id", target);
            State.insert(KICKS, k, null);
            return kickCounts(c, r.userId());
        });
        // The circles one user (user_id) belongs to, as the caller sees them.
        ApiServer.route("clubs/attention_list.json", r -> {
            long me = r.userId();
            JsonArray a = new JsonArray();
            for (JsonObject m : State.rows(MEMBERS, State.eq("user_id", r.lng("user_id", me)))) {
                JsonObject c = State.row(CLUBS, State.lng(m, "club_id"));
                if (c != null) {
                    a.add(circleOut(c, me));
                }
            }
            return State.named("club_list", a);
        });
        // My application to join as an institution (request_type 1) or as a health expert (0): one
        // of each, sent again it is replaced. It stays at progress 1 (sent, status 0): nobody
        // reviews it here.
        ApiServer.route("applies/save.json", r -> {
            String type = r.need("request_type");
            JsonObject a = application(r.userId(), type);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("user_id", r.userId());
                a.addProperty("request_type", type);
                State.insert(APPLIES, a, null);
            }
            a.addProperty("club_name", r.str("club_name", ""));
            a.addProperty("name", r.need("name"));
            a.addProperty("tel", r.need("tel"));
            a.addProperty("content", r.str("content", ""));
            a.addProperty("status", "0");
            a.addProperty("progress", 1);
            return applicationOut(a);
        });
        ApiServer.route("applies/status.json", r -> {
            JsonObject a = application(r.userId(), r.need("request_type"));
            if (a == null) {
                throw ApiError.notFound("还没有申请");
            }
            return applicationOut(a);
        });
        ApiServer.route("topics/list.json", Circles::topicList);
        ApiServer.route("topics/detail.json", r -> topicOut(topic(r), r.user(), true, r.integer("page", 1)));
        ApiServer.route("topics/like_list.json", r -> {
            JsonObject t = topic(r);
            long after = r.lng("like_id", 0);
            JsonArray a = new JsonArray();
            for (JsonObject l : State.rows(LIKES, State.eq("topic_id", State.lng(t, "id")))) {
                if (State.lng(l, "id") > after) {
                    JsonObject u = author(State.lng(l, "user_id"), State.lng(t, "club_id"));
                    u.addProperty("like_id", State.lng(l, "id"));
                    a.add(u);
                }
            }
            return State.named("like_list", a);
        });
        ApiServer.route("topics/topic_manage.json", r -> {
            JsonObject t = topic(r);
            JsonObject m = member(State.lng(t, "club_id"), r.userId());
            if (m == null || State.lng(m, "manage_flag") != 1) {
                throw new ApiError(40303, "没有管理权限");
            }
            String[][] flags = {{"top_flag", "top"}, {"hot_flag", "hot"}, {"essence_flag", "essence"}, {"recommend_flag", "recommend"}};
            for (String[] f : flags) {
                if (r.has(f[0])) {
                    t.addProperty(f[1], r.integer(f[0], 0));
                }
            }
            return null;
        });
        // The members of my circle I may remind in a topic (all but me): managers, then the others.
        ApiServer.route("topics/remind_member_list.json", r -> {
            JsonObject c = club(r);
            long me = r.userId();
            if (member(State.lng(c, "id"), me) == null) {
                throw ApiError.params("您不是圈子成员");
            }
            List<JsonObject> managers = new java.util.ArrayList<>();
            List<JsonObject> others = new java.util.ArrayList<>();
            for (JsonObject m : State.rows(MEMBERS, State.eq("club_id", State.lng(c, "id")))) {
                JsonObject u = State.row(Accounts.USERS, State.lng(m, "user_id"));
                if (u != null && State.lng(u, "id") != me) {
                    JsonObject o = State.pick(Social.listUser(u, null, 1), "user_id", "account_name", "avatar", "gender");
                    o.addProperty("role_type", State.lng(u, "role_type"));
                    (State.lng(m, "manage_flag") != 0 ? managers : others).add(o);
                }
            }
            JsonArray groups = new JsonArray();
            groups.add(Social.group("管理员", managers));
            groups.add(Social.group("成员", others));
            return State.named("group_names", groups);
        });
        // The #tags# of a circle's topics, the most used first, PAGE a page.
        ApiServer.route("topics/hot_tags.json", r -> {
            long id = State.lng(club(r), "id");
            java.util.Map<String, Integer> counts = new java.util.HashMap<>();
            for (JsonObject t : State.rows(TOPICS, State.eq("club_id", id))) {
                java.util.regex.Matcher m = TAG.matcher(State.str(t, "content"));
                while (m.find()) {
                    counts.merge(m.group(1), 1, Integer::sum);
                }
            }
            List<String> tags = new java.util.ArrayList<>(counts.keySet());
            tags.sort((a, b) -> counts.get(a).equals(counts.get(b)) ? a.compareTo(b) : counts.get(b) - counts.get(a));
            int page = Math.max(1, r.integer("page", 1));
            JsonArray a = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(tags.size(), page * PAGE); i++) {
                a.add(tags.get(i));
            }
            return State.named("tag_list", a);
        });
        ApiServer.route("healths/topic_save.json", Circles::saveTopic);
        ApiServer.route("healths/re_topic_save.json", Circles::saveReply);
        ApiServer.route("healths/topic_like.json", r -> toggle(r, LIKES, "like_count"));
        ApiServer.route("healths/topic_collect.json", r -> toggle(r, TOPIC_COLLECTS, "collect_count"));
        ApiServer.route("healths/topic_del.json", r -> {
            JsonObject t = topic(r);
            if (State.lng(t, "user_id") != r.userId()) {
                throw new ApiError(40303, "只能删除自己的话题");
            }
            State.table(TOPICS).remove(State.lng(t, "id"));
            return null;
        });
        ApiServer.route("topic_res/del.json", r -> {
            JsonObject t = topic(r);
            JsonObject reply = State.need(REPLIES, r.lng("re_id", 0), "回复");
            if (State.lng(reply, "topic_id") != State.lng(t, "id")
                    || State.lng(reply, "user_id") != r.userId() && State.lng(t, "user_id") != r.userId()) {
                throw new ApiError(40303, "不能删除该回复");
            }
            State.table(REPLIES).remove(State.lng(reply, "id"));
            return null;
        });
        ApiServer.route("topics/report.json", r -> {
            JsonObject t = topic(r);
            t.addProperty("report_count", State.lng(t, "report_count") + 1);
            return null;
        });
    }

    // ---- circles ----

    static JsonObject member(long clubId, long userId) {
        return State.first(MEMBERS, m -> State.lng(m, "club_id") == clubId && State.lng(m, "user_id") == userId);
    }

    private static void addMember(long clubId, long userId, int manageFlag) {
        if (member(clubId, userId) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("club_id", clubId);
            m.addProperty("user_id", userId);
            m.addProperty("manage_flag", manageFlag);
            State.insert(MEMBERS, m, null);
        }
    }

    /** Circle JSON as the app reads it, with the viewer's manage flag and join status and its maker (user_info). */
    static JsonObject circleOut(JsonObject c, long viewer) {
        long id = State.lng(c, "id");
        JsonObject o = State.pick(c, "club_id", "club_name", "club_code", "avatar", "description", "username_im",
                "club_type", "club_category_id", "back_images", "club_purview", "created_at");
        o.addProperty("member_count", State.rows(MEMBERS, State.eq("club_id", id)).size());
        o.addProperty("topic_count", State.rows(TOPICS, State.eq("club_id", id)).size());
        o.addProperty("class_count", 0);
        JsonObject m = member(id, viewer);
        o.addProperty("manage_flag", m == null ? 0 : State.lng(m, "manage_flag"));
        boolean asked = State.first(JOIN_REQUESTS, q -> State.lng(q, "club_id") == id && State.lng(q, "user_id") == viewer
                && State.lng(q, "status") == 0) != null;
        o.addProperty("club_status", m != null ? 1 : asked ? 2 : 0);
        o.add("user_info", author(State.lng(c, "owner_id"), id));
        return o;
    }

    static List<JsonObject> myCircles(long userId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : State.rows(MEMBERS, State.eq("user_id", userId))) {
            JsonObject c = State.row(CLUBS, State.lng(m, "club_id"));
            if (c != null) {
                out.add(circleOut(c, userId));
            }
        }
        return out;
    }

    private static JsonObject club(Req r) {
        JsonObject c = r.has("club_id") ? State.row(CLUBS, r.lng("club_id", 0))
                : State.first(CLUBS, State.eq("club_code", r.str("club_code")));
        if (c == null) {
            throw ApiError.notFound("圈子不存在");
        }
        return c;
    }

    private static JsonObject owned(Req r) {
        JsonObject c = club(r);
        if (State.lng(c, "owner_id") != r.userId()) {
            throw new ApiError(40303, "只有圈主可以操作");
        }
        return c;
    }

    private static JsonElement save(Req r, JsonObject c) {
        long me = r.userId();
        if (c == null) {
            String name = r.need("club_name");
            if (State.first(CLUBS, State.eq("club_name", name)) != null) {
                throw ApiError.params("圈子名称已存在");
            }
            c = new JsonObject();
            c.addProperty("owner_id", me);
            c.addProperty("created_at", State.now());
            c.addProperty("club_type", r.integer("club_type", 0));
            c.addProperty("club_category_id", r.lng("club_category_id", 0));
            State.insert(CLUBS, c, "club_id");
            c.addProperty("club_code", String.valueOf(200000 + State.lng(c, "id")));
            c.addProperty("username_im", "club" + State.lng(c, "id"));
            addMember(State.lng(c, "id"), me, 1);
        }
        for (String k : new String[]{"club_name", "avatar", "description", "back_images"}) {
            if (r.str(k) != null) {
                c.addProperty(k, r.str(k));
            } else if (!c.has(k)) {
                c.addProperty(k, "");
            }
        }
        c.addProperty("club_purview", r.integer("club_purview", (int) State.lng(c, "club_purview")));
        return circleOut(c, me);
    }

    /** request_flag 1 joins (or asks the owner, for a circle with club_purview 1), 0 leaves. */
    private static JsonElement joinExit(Req r) {
        JsonObject c = club(r);
        long me = r.userId();
        long id = State.lng(c, "id");
        if (r.integer("request_flag", 1) == 1) {
            if (member(id, me) != null) {
                throw ApiError.params("已经加入该圈子");
            }
            if (State.lng(c, "club_purview") == 1) {
                JsonObject q = new JsonObject();
                q.addProperty("club_id", id);
                q.addProperty("user_id", me);
                q.addProperty("status", 0);
                State.insert(JOIN_REQUESTS, q, null);
                Messages.add(State.lng(c, "owner_id"), r.user(), 3, "others", "detail", State.lng(q, "id"),
                        "申请加入 " + State.str(c, "club_name"), true)
                        .addProperty("request_id", State.lng(q, "id"));
            } else {
                addMember(id, me, 0);
            }
        } else {
            if (State.lng(c, "owner_id") == me) {
                throw ApiError.params("圈主不能退出圈子");
            }
            State.table(MEMBERS).values().removeIf(m -> State.lng(m, "club_id") == id && State.lng(m, "user_id") == me);
        }
        return circleOut(c, me);
    }

    /** The owner accepts (request_flag 1) or refuses a join request (id: the request or its notice). */
    private static JsonElement requestCheck(Req r) {
        long me = r.userId();
        JsonObject notice = State.row(Messages.TABLE, r.lng("id", 0));
        JsonObject q = notice != null && notice.has("request_id") ? State.row(JOIN_REQUESTS, State.lng(notice, "request_id"))
                : State.row(JOIN_REQUESTS, r.lng("id", 0));
        JsonObject c = q == null ? null : State.row(CLUBS, State.lng(q, "club_id"));
        if (c == null || State.lng(c, "owner_id") != me || State.lng(q, "status") != 0) {
            throw ApiError.notFound("申请不存在");
        }
        boolean accept = r.integer("request_flag", 0) == 1;
        q.addProperty("status", accept ? 1 : 2);
        if (accept) {
            addMember(State.lng(c, "id"), State.lng(q, "user_id"), 0);
        }
        if (notice != null) {
            notice.addProperty("finish_operate_flag", 1);
        }
        return null;
    }

    /** How often the user was kicked in the circle and how often they kicked. */
    private static JsonObject kickCounts(JsonObject c, long userId) {
        long id = State.lng(c, "id");
        JsonObject o = new JsonObject();
        o.addProperty("kicked_count", State.rows(KICKS, k -> State.lng(k, "club_id") == id && State.lng(k, "follow_user_id") == userId).size());
        o.addProperty("kick_count", State.rows(KICKS, k -> State.lng(k, "club_id") == id && State.lng(k, "user_id") == userId).size());
        return o;
    }

    /** Members ranked by weight lost since their first measurement (request_flag "score": by score). */
    private static JsonElement compare(Req r) {
        JsonObject c = club(r);
        long me = r.userId();
        boolean byScore = "score".equals(r.str("request_flag"));
        List<JsonObject> ranked = new java.util.ArrayList<>();
        for (JsonObject m : State.rows(MEMBERS, State.eq("club_id", State.lng(c, "id")))) {
            JsonObject u = State.row(Accounts.USERS, State.lng(m, "user_id"));
            List<JsonObject> ms = Measurements.rowsOf(State.lng(m, "user_id"), x -> true);
            if (u == null || ms.isEmpty()) {
                continue;
            }
            double value = byScore ? State.dbl(ms.get(ms.size() - 1), "score")
                    : State.dbl(ms.get(0), "weight") - State.dbl(ms.get(ms.size() - 1), "weight");
            JsonObject o = State.pick(Social.listUser(u, null, 1), "user_id", "avatar", "account_name", "gender");
            o.addProperty("role_type", State.lng(u, "role_type"));
            o.addProperty("value", Math.round(value * 10) / 10.0);
            o.addProperty("i_flag", State.lng(u, "id") == me ? 1 : 0);
            ranked.add(o);
        }
        ranked.sort((a, b) -> Double.compare(State.dbl(b, "value"), State.dbl(a, "value")));
        JsonArray a = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).addProperty("ranking", i + 1);
            a.add(ranked.get(i));
        }
        return State.named("top_list", a);
    }

    private static JsonObject application(long userId, String requestType) {
        return State.first(APPLIES, a -> State.lng(a, "user_id") == userId && requestType.equals(State.str(a, "request_type")));
    }

    private static JsonObject applicationOut(JsonObject a) {
        return State.pick(a, "request_type", "club_name", "name", "tel", "content", "status", "progress");
    }

    // ---- topics ----

    private static JsonObject topic(Req r) {
        return State.need(TOPICS, r.lng("topic_id", 0), "话题");
    }

    private static JsonObject author(long userId, long clubId) {
        JsonObject u = State.row(Accounts.USERS, userId);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("account_name", u == null ? "" : State.str(u, "account_name"));
        o.addProperty("gender", u == null ? 0 : State.lng(u, "gender"));
        o.addProperty("avatar", u == null || State.str(u, "avatar") == null ? "" : State.str(u, "avatar"));
        o.addProperty("grade_level", 1);
        JsonObject m = member(clubId, userId);
        o.addProperty("manage_flag", m == null ? 0 : State.lng(m, "manage_flag"));
        o.addProperty("role_type", u == null ? 0 : State.lng(u, "role_type"));
        o.addProperty("verify_flag", 0);
        o.addProperty("club_flag", m == null ? 0 : 1);
        o.addProperty("expert_flag", 0);
        return o;
    }

    /** img_list as the app may send it: a JSON array of {enlarge, thumb} or of names, or "a,b". */
    private static JsonArray images(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonArray();
        }
        JsonArray in;
        if (text.trim().startsWith("[")) {
            in = State.json(text).getAsJsonArray();
        } else {
            in = new JsonArray();
            for (String s : text.split(",")) {
                in.add(s.trim());
            }
        }
        return images(in);
    }

    /** Each image, given as {enlarge, thumb} or as a name, as {enlarge, thumb} URLs. */
    private static JsonArray images(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject img = new JsonObject();
            if (e.isJsonObject()) {
                String enlarge = State.str(e.getAsJsonObject(), "enlarge");
                String thumb = State.str(e.getAsJsonObject(), "thumb");
                img.addProperty("enlarge", url(enlarge != null ? enlarge : thumb));
                img.addProperty("thumb", url(thumb != null ? thumb : enlarge));
            } else {
                img.addProperty("enlarge", url(e.getAsString()));
                img.addProperty("thumb", url(e.getAsString()));
            }
            out.add(img);
        }
        return out;
    }

    private static String url(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name
                : "http://127.0.0.1:" + ApiServer.port + Uploads.FILES + name;
    }

    private static boolean marked(String table, long topicId, long userId) {
        return State.first(table, x -> State.lng(x, "topic_id") == topicId && State.lng(x, "user_id") == userId) != null;
    }

    private static JsonObject replyOut(JsonObject reply, long clubId) {
        JsonObject o = State.pick(reply, "id", "re_id", "re_id_second", "content", "created_at");
        o.add("from_user_info", author(State.lng(reply, "user_id"), clubId));
        if (State.lng(reply, "topic_to") != 0) {
            o.add("to_user_info", author(State.lng(reply, "topic_to"), clubId));
        }
        o.add("img_list", reply.get("img_list").deepCopy());
        return o;
    }

    /** TopicModel JSON for the viewer; with replies, page PAGE of them. */
    static JsonObject topicOut(JsonObject t, JsonObject viewer, boolean withReplies, int page) {
        long id = State.lng(t, "id");
        long clubId = State.lng(t, "club_id");
        long viewerId = State.lng(viewer, "id");
        JsonObject o = State.pick(t, "topic_id", "content", "topic_type", "measurement_id", "club_id", "updated_at",
                "img_list", "essence", "top", "hot");
        JsonObject c = State.row(CLUBS, clubId);
        o.addProperty("club_name", c == null ? "" : State.str(c, "club_name"));
        o.addProperty("content_complete_flag", 1);
        o.addProperty("like_count", State.rows(LIKES, State.eq("topic_id", id)).size());
        o.addProperty("collect_count", State.rows(TOPIC_COLLECTS, State.eq("topic_id", id)).size());
        List<JsonObject> replies = State.rows(REPLIES, State.eq("topic_id", id));
        o.addProperty("review_count", replies.size());
        o.addProperty("like_flag", marked(LIKES, id, viewerId) ? 1 : 0);
        o.addProperty("collect_flag", marked(TOPIC_COLLECTS, id, viewerId) ? 1 : 0);
        o.addProperty("img_flag", t.getAsJsonArray("img_list").size() > 0 ? 1 : 0);
        o.add("user_info", author(State.lng(t, "user_id"), clubId));
        JsonArray likes = new JsonArray();
        for (JsonObject l : State.rows(LIKES, State.eq("topic_id", id))) {
            JsonObject u = author(State.lng(l, "user_id"), clubId);
            u.addProperty("like_id", State.lng(l, "id"));
            likes.add(u);
        }
        o.add("like_list", likes);
        JsonArray rs = new JsonArray();
        int from = withReplies ? (Math.max(1, page) - 1) * PAGE : 0;
        int to = withReplies ? Math.min(replies.size(), from + PAGE) : Math.min(replies.size(), 3);
        for (int i = from; i < to; i++) {
            rs.add(replyOut(replies.get(i), clubId));
        }
        o.add("review_list", rs);
        return o;
    }

    /** Topics of a user, the ones the viewer may see (all but those of circles the viewer is not in). */
    static JsonArray topicsOf(JsonObject viewer, long userId) {
        JsonArray a = new JsonArray();
        for (JsonObject t : State.rows(TOPICS, State.eq("user_id", userId))) {
            if (canSee(t, State.lng(viewer, "id"))) {
                a.add(topicOut(t, viewer, false, 1));
            }
        }
        return a;
    }

    private static boolean canSee(JsonObject t, long viewer) {
        long clubId = State.lng(t, "club_id");
        JsonObject c = State.row(CLUBS, clubId);
        return clubId == 0 || c == null || State.lng(c, "club_purview") == 0 || member(clubId, viewer) != null;
    }

    /**
     * Newest first, all of them (the circle feed and the topic lists read one answer as the whole
     * list): of a circle (club_id), of a user (view_id), by keyword, or
     * topic_class "essence" / "hot" / "top" / "collect" (the caller's collects) / "friend" (the
     * caller's friends and self); last_update_time asks for the ones older than it.
     */
    private static JsonElement topicList(Req r) {
        JsonObject me = r.user();
        long meId = State.lng(me, "id");
        String cls = r.str("topic_class", "");
        long clubId = r.lng("club_id", 0);
        long viewId = r.lng("view_id", 0);
        String keyword = r.str("keyword", "");
        String before = r.str("last_update_time", "");
        List<JsonObject> rows = State.rows(TOPICS, t -> canSee(t, meId)
                && (clubId == 0 || State.lng(t, "club_id") == clubId)
                && (viewId == 0 || State.lng(t, "user_id") == viewId)
                && (keyword.isEmpty() || State.str(t, "content").contains(keyword))
                && (before.isEmpty() || State.str(t, "updated_at").compareTo(before) < 0)
                && (cls.isEmpty() || cls.equals("new") || State.lng(t, cls) == 1
                    || cls.equals("collect") && marked(TOPIC_COLLECTS, State.lng(t, "id"), meId)
                    || cls.equals("friend") && (State.lng(t, "user_id") == meId
                        || Social.relation(meId, State.lng(t, "user_id")) != null)));
        rows.sort((a, b) -> State.str(b, "updated_at").compareTo(State.str(a, "updated_at")) != 0
                ? State.str(b, "updated_at").compareTo(State.str(a, "updated_at")) : Long.compare(State.lng(b, "id"), State.lng(a, "id")));
        JsonArray a = new JsonArray();
        for (JsonObject t : rows) {
            a.add(topicOut(t, me, false, 1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("data_num", rows.size());
        data.add("topic_list", a);
        return data;
    }

    /** Posts a topic (to a circle the caller is in, or to the caller's own feed without club_id). */
    private static JsonElement saveTopic(Req r) {
        JsonObject me = r.user();
        long clubId = r.lng("club_id", 0);
        if (clubId != 0) {
            State.need(CLUBS, clubId, "圈子");
            if (member(clubId, State.lng(me, "id")) == null) {
                throw ApiError.params("请先加入圈子");
            }
        }
        JsonArray imgs = images(r.str("img_list"));
        String content = r.str("content", "");
        // A shared mood diary (topic_type 3) comes as its id (associate_id): the topic shows its words and pictures.
        if (r.integer("topic_type", 0) == 3 && r.has("associate_id")) {
            JsonObject diary = Diaries.own(r, r.lng("associate_id", 0));
            content = State.str(diary, "content");
            imgs = images(diary.getAsJsonArray("diary_image"));
        }
        if (content.isEmpty() && imgs.size() == 0 && !r.has("associate_id")) {
            throw ApiError.params("内容不能为空");
        }
        JsonObject t = new JsonObject();
        t.addProperty("user_id", State.lng(me, "id"));
        t.addProperty("club_id", clubId);
        t.addProperty("content", content);
        t.add("img_list", imgs);
        t.addProperty("topic_type", r.integer("topic_type", 0));
        t.addProperty("measurement_id", r.lng("measurement_id", r.lng("associate_id", 0)));
        t.addProperty("essence", 0);
        t.addProperty("top", 0);
        t.addProperty("hot", 0);
        t.addProperty("updated_at", State.now());
        State.insert(TOPICS, t, "topic_id");
        for (String id : r.str("user_list", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (!id.isEmpty() && State.row(Accounts.USERS, Long.parseLong(id)) != null) {
                Messages.add(Long.parseLong(id), me, 4, "club_topics", "detail", State.lng(t, "id"),
                        "在话题中提到了您", true);
            }
        }
        return topicOut(t, me, true, 1);
    }

    /** A reply to a topic (re_id) or to a reply (re_id_second, topic_to); the addressee gets a notice. */
    private static JsonElement saveReply(Req r) {
        JsonObject me = r.user();
        JsonObject t = topic(r);
        if (!canSee(t, State.lng(me, "id"))) {
            throw ApiError.notFound("话题不存在");
        }
        JsonArray imgs = images(r.str("img_list"));
        if (r.str("content", "").isEmpty() && imgs.size() == 0) {
            throw ApiError.params("内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("topic_id", State.lng(t, "id"));
        reply.addProperty("user_id", State.lng(me, "id"));
        reply.addProperty("content", r.str("content", ""));
        reply.add("img_list", imgs);
        reply.addProperty("re_id", r.lng("re_id", State.lng(t, "id")));
        reply.addProperty("re_id_second", r.lng("re_id_second", 0));
        reply.addProperty("topic_to", r.lng("topic_to", 0));
        reply.addProperty("created_at", State.now());
        State.insert(REPLIES, reply, null);
        t.addProperty("updated_at", State.now());
        long to = State.lng(reply, "topic_to") != 0 ? State.lng(reply, "topic_to") : State.lng(t, "user_id");
        if (to != State.lng(me, "id")) {
            Messages.add(to, me, 5, "club_topics", "detail", State.lng(t, "id"),
                    "回复了您：" + State.str(reply, "content"), true);
        }
        return replyOut(reply, State.lng(t, "club_id"));
    }

    /** request_flag 1 marks (like / collect), 0 takes the mark back. */
    private static JsonElement toggle(Req r, String table, String countKey) {
        JsonObject me = r.user();
        JsonObject t = topic(r);
        long id = State.lng(t, "id");
        long meId = State.lng(me, "id");
        boolean on = r.integer("request_flag", 1) == 1;
        boolean was = marked(table, id, meId);
        if (on && !was) {
            JsonObject m = new JsonObject();
            m.addProperty("topic_id", id);
            m.addProperty("user_id", meId);
            State.insert(table, m, null);
            if (table.equals(LIKES) && State.lng(t, "user_id") != meId) {
                Messages.add(State.lng(t, "user_id"), me, 6, "club_topics", "detail", id,
                        "赞了您的话题", true);
            }
        } else if (!on) {
            State.table(table).values().removeIf(x -> State.lng(x, "topic_id") == id && State.lng(x, "user_id") == meId);
        }
        JsonObject data = new JsonObject();
        data.addProperty(countKey, State.rows(table, State.eq("topic_id", id)).size());
        return data;
    }
}
